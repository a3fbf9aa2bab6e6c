// Stands in for SoLoader's system loader delegate, the fallback when the native initializer can't run.
package common;

public final class InitErrorHandler {
    public final int mode;

    public InitErrorHandler(int mode) {
        this.mode = mode;
    }
}
