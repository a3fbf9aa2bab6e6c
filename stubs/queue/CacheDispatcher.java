// Stands in for Volley's CacheDispatcher: drops canceled requests and hands the others to the network queue.
package queue;

import delivery.ResponseDelivery;

import http.DiskCache;
import http.SearchRequest;

import java.util.concurrent.PriorityBlockingQueue;

public final class CacheDispatcher extends Thread {
    private final PriorityBlockingQueue<SearchRequest> cacheQueue;
    private final PriorityBlockingQueue<SearchRequest> networkQueue;
    private volatile boolean quit;

    public CacheDispatcher(PriorityBlockingQueue<SearchRequest> cacheQueue, PriorityBlockingQueue<SearchRequest> networkQueue,
            DiskCache cache, ResponseDelivery delivery) {
        super("cache-dispatcher");
        setDaemon(true);
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
    }

    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!quit) {
            try {
                SearchRequest request = cacheQueue.take();
                if (request.canceled) {
                    request.addMarker("cache-discard-canceled");
                    request.requestQueue.finish(request);
                } else {
                    // The cache and delivery passed in are not kept, so every live request goes to
                    // the network and no cached answer is served, unlike Volley's CacheDispatcher.
                    networkQueue.add(request);
                }
            } catch (InterruptedException e) {
                // quit() interrupts the wait
            }
        }
    }
}
