// Stands in for a two-field holder of the libraries: the cache's context and directory, or the review
// service and its handler.
package network;

public final class ReviewManager {
    public Object q;
    public Object r;
}
