// Stands in for Volley's DefaultRetryPolicy: the request's timeout.
package retry;

public final class TimeoutRetryPolicy {
    /**
     * Only the timeout: no retry count or backoff as in DefaultRetryPolicy.
     */
    public final int timeoutMs;

    public TimeoutRetryPolicy(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
