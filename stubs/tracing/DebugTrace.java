// Stands in for Fresco's systrace helper.
package tracing;

import android.os.Trace;

public final class DebugTrace {
    public static boolean isTracing() {
        return Trace.isEnabled();
    }
}
