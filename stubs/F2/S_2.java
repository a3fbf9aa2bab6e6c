// Stands in for the consent SDK's ConsentInformation. No consent server is reached: an update finds that no
// consent form is required, stores that status and allows requests.
package F2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class S_2 {
    public static final int NOT_REQUIRED = 1;
    public final Store a;
    public final Object d = new Object();
    public boolean e;

    public S_2(Context context) {
        a = new Store(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    /** Updates the consent status, then runs onSuccess on the main thread. */
    public void requestConsentInfoUpdate(Runnable onSuccess) {
        a.b.edit().putInt("consent_status", NOT_REQUIRED).apply();
        synchronized (d) {
            e = true;
        }
        new Handler(Looper.getMainLooper()).post(onSuccess);
    }

    public static final class Store {
        public final SharedPreferences b;

        Store(SharedPreferences preferences) {
            this.b = preferences;
        }
    }
}
