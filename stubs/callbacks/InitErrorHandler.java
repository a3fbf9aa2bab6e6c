// Stands in for Volley's HurlStack, the HTTP stack that NetworkClient is built with.
package callbacks;

/**
 * Only keeps the number; NetworkClient opens the connections itself, where Volley's HurlStack
 * would.
 */
public final class InitErrorHandler {
    public final int mode;

    public InitErrorHandler(int mode) {
        this.mode = mode;
    }
}
