// Stands in for Play's logger: a is its tag.
package X1;

import android.util.Log;

import java.util.Locale;

public final class H0_2 {
    public final String a;

    public H0_2(String tag) {
        this.a = tag;
    }

    public static String c(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }

    public void a(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", c(a, format, args));
        }
    }
}
