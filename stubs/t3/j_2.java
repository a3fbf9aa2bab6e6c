// Stands in for Play's service connection: requests run on its handler.
package t3;

import android.os.Handler;

public final class j_2 {
    private final Handler handler;

    public j_2(Handler handler) {
        this.handler = handler;
    }

    public Handler a() {
        return handler;
    }
}
