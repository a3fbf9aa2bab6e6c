// Stands in for Play's ReviewInfo: the confirmation intent q, and r when no review flow is to show.
package s3;

import android.app.PendingIntent;

public final class b_2 extends a_2 {
    public final PendingIntent q;
    public final boolean r;

    public b_2(PendingIntent confirmationIntent, boolean isNoOp) {
        this.q = confirmationIntent;
        this.r = isNoOp;
    }
}
