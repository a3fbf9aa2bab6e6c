// Stands in for Volley's BasicNetwork over HttpURLConnection: a GET whose body is returned for HTTP 2xx.
package network;

import callbacks.InitErrorHandler;

import http.SearchRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class NetworkClient {
    public final InitErrorHandler stack;

    public NetworkClient(InitErrorHandler stack) {
        this.stack = stack;
    }

    public String performRequest(SearchRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        // One attempt only, with none of the retries that Volley's BasicNetwork makes, and any
        // non-2xx status becomes a plain IOException rather than Volley's ServerError or
        // ClientError.
        connection.setConnectTimeout(request.retryPolicy.timeoutMs);
        connection.setReadTimeout(request.retryPolicy.timeoutMs);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("Unexpected response code " + code + " for " + request.url);
            }
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                input.transferTo(body);
                return body.toString(StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
