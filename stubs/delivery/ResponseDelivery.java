// Stands in for Volley's ExecutorDelivery: hands answers and errors to the request's listeners on the main thread.
package delivery;

import android.os.Handler;
import android.os.Looper;

import http.SearchRequest;

public final class ResponseDelivery {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postResponse(SearchRequest request, String body) {
        // Delivers even when the request was canceled meanwhile, where Volley's ExecutorDelivery
        // skips it.
        handler.post(() -> request.listener.onResponse(body));
    }

    public void postError(SearchRequest request, Exception error) {
        handler.post(() -> request.errorListener.onErrorResponse(error));
    }
}
