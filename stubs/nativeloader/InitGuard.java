// Stands in for SoLoader's NativeLoader: holds the one delegate that loads native libraries.
package nativeloader;

public final class InitGuard {
    public static Object delegate;

    public static synchronized void init(Object loader) {
        if (delegate != null) {
            throw new IllegalStateException("Cannot re-initialize NativeLoader.");
        }
        delegate = loader;
    }
}
