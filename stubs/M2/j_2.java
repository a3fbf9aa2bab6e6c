// Stands in for Play's completion listener entry: the listener and the executor it runs on.
package M2;

import java.util.concurrent.Executor;

public final class j_2 {
    public final Executor executor;
    public final OnCompleteListener listener;

    public j_2(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
