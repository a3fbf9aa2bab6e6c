/*
 * Holder for one GET. The URL and its two listeners are fixed at construction, while the retry
 * policy, queue and sequence number are filled in afterwards.
 */
package http;

import android.util.Log;

import callbacks.SearchResponseListener;

import errors.SearchErrorListener;

import queue.RequestQueue;

import retry.TimeoutRetryPolicy;

/**
 * A GET of the image-search API whose body goes to the response listener, or its failure to the error
 * listener.
 */
public final class SearchRequest {
    public final String url;
    public final SearchResponseListener listener;
    public final SearchErrorListener errorListener;
    public TimeoutRetryPolicy retryPolicy;
    public RequestQueue requestQueue;
    public int sequence;
    /**
     * volatile, so a cancel set on one thread is seen by another thread reading the flag.
     */
    public volatile boolean canceled;

    public SearchRequest(String url, SearchResponseListener listener, SearchErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void addMarker(String marker) {
        // Verbose log line carrying the sequence number, which is 0 until assigned.
        Log.v("SearchRequest", marker + " #" + sequence + " " + url);
    }
}
