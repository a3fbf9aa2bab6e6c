// Stands in for AppCompat's action mode: a finishes it, once, and tells its callback.
package i;

public final class a_2 {
    private final Runnable onFinished;
    public boolean finished;

    public a_2(Runnable onFinished) {
        this.onFinished = onFinished;
    }

    public void a() {
        if (!finished) {
            finished = true;
            onFinished.run();
        }
    }
}
