// Stands in for Volley's NetworkDispatcher: performs each request of the network queue and delivers its answer
// or its error.
package queue;

import delivery.ResponseDelivery;

import http.DiskCache;
import http.SearchRequest;

import java.util.concurrent.PriorityBlockingQueue;

import network.NetworkClient;

public final class NetworkDispatcher extends Thread {
    private final PriorityBlockingQueue<SearchRequest> queue;
    private final NetworkClient network;
    private final ResponseDelivery delivery;
    public volatile boolean stopped;

    public NetworkDispatcher(PriorityBlockingQueue<SearchRequest> queue, NetworkClient network, DiskCache cache,
            ResponseDelivery delivery) {
        super("network-dispatcher");
        setDaemon(true);
        this.queue = queue;
        this.network = network;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (!stopped) {
            SearchRequest request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                continue;
            }
            // A canceled request is still performed and delivered, where Volley's
            // NetworkDispatcher discards it here; the cache passed in is not kept, so nothing is
            // cached.
            request.addMarker("network-queue-take");
            try {
                delivery.postResponse(request, network.performRequest(request));
            } catch (Exception e) {
                delivery.postError(request, e);
            }
            request.requestQueue.finish(request);
        }
    }
}
