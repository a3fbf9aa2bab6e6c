// Stands in for the ad SDK's logger.
package b2;

import android.util.Log;

public final class i_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
