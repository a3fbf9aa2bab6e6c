// Stands in for the ad SDK's thread check.
package t2;

import android.os.Looper;

public final class y_2 {
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
