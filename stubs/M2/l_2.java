// Stands in for Play's Task: finished by f (an exception) or g (a result); j hands it to the queued listeners.
package M2;

import java.util.ArrayList;

public final class l_2 {
    public final Queue b = new Queue();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized void f(Exception error) {
        exception = error;
        complete = true;
        j();
    }

    public synchronized void g(Object value) {
        result = value;
        complete = true;
        j();
    }

    public synchronized void j() {
        if (complete) {
            for (j_2 entry : b.drain()) {
                entry.executor.execute(() -> entry.listener.onComplete(this));
            }
        }
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        // Gives the stored value even when the task failed or is unfinished, where a Play Task
        // throws.
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public static final class Queue {
        private final ArrayList<j_2> entries = new ArrayList<>();

        public synchronized void f(j_2 entry) {
            entries.add(entry);
        }

        synchronized ArrayList<j_2> drain() {
            ArrayList<j_2> drained = new ArrayList<>(entries);
            entries.clear();
            return drained;
        }
    }
}
