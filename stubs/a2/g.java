// Stands in for the ad SDK's context holder.
package a2;

import android.content.Context;

public final class g {
    public final Context a;

    public g(Context context) {
        this.a = context;
    }
}
