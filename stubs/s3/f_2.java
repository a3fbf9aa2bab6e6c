// Stands in for Play's review service: there is no Play Store on this machine, so there is no connection (a).
package s3;

import android.content.Context;

import X1.H0_2;

public final class f_2 {
    public static final H0_2 c = new H0_2("ReviewService");
    public final t3.j_2 a = null;
    public final String b;

    public f_2(Context context) {
        this.b = context.getPackageName();
    }
}
