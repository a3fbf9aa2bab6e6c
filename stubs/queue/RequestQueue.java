// Stands in for Volley's RequestQueue: the queues, dispatchers, cache and network that its caller wires up.
package queue;

import delivery.ResponseDelivery;

import http.DiskCache;
import http.SearchRequest;

import java.util.Comparator;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import network.NetworkClient;

public final class RequestQueue {
    /**
     * Sequence alone sets the order; Volley's requests order by priority first.
     */
    private static final Comparator<SearchRequest> ORDER = Comparator.comparingInt(request -> request.sequence);

    public final PriorityBlockingQueue<SearchRequest> cacheQueue = new PriorityBlockingQueue<>(11, ORDER);
    public final PriorityBlockingQueue<SearchRequest> networkQueue = new PriorityBlockingQueue<>(11, ORDER);
    public final HashSet<SearchRequest> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceNumber = new AtomicInteger();
    public final NetworkDispatcher[] networkDispatchers = new NetworkDispatcher[4];
    public final ResponseDelivery delivery = new ResponseDelivery();
    public final DiskCache cache;
    public final NetworkClient network;
    public Thread cacheDispatcher;

    public RequestQueue(DiskCache cache, NetworkClient network) {
        this.cache = cache;
        this.network = network;
    }

    /** Starts the dispatchers that were made but not started yet. */
    public void start() {
        // Unlike Volley's start, which stops the old dispatchers and makes new ones, this only
        // starts the threads the caller placed here.
        if (cacheDispatcher != null && cacheDispatcher.getState() == Thread.State.NEW) {
            cacheDispatcher.start();
        }
        for (NetworkDispatcher dispatcher : networkDispatchers) {
            if (dispatcher != null && dispatcher.getState() == Thread.State.NEW) {
                dispatcher.start();
            }
        }
    }

    void finish(SearchRequest request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
    }
}
