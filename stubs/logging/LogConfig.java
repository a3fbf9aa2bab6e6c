// Stands in for Fresco's FLog delegate, which logs from WARN up.
package logging;

import android.util.Log;

public final class LogConfig {
    public static final LogConfig delegate = new LogConfig(Log.WARN);
    public final int minimumLevel;

    public LogConfig(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    public boolean isLoggable(int level) {
        return level >= minimumLevel;
    }
}
