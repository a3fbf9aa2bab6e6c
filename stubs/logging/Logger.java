// Stands in for Fresco's FLog.
package logging;

import android.util.Log;

public final class Logger {
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
