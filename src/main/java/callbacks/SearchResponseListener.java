/*
 * Response callback whose public fields fragment, page and query must all be set before a body
 * arrives.
 */
package callbacks;

import app.search.grid.SearchFragment;

/**
 * Hands an answer's body, with its page and query, to the fragment, which caches it.
 */
public final class SearchResponseListener {
    public SearchFragment fragment;
    public int page;
    public String query;

    public void onResponse(String body) {
        // Every response passes true as the last argument.
        fragment.parseResults(body, page, query, true);
    }
}
