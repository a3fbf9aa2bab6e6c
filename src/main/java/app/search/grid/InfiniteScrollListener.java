/*
 * Starts loading the next page of the search grid as the user scrolls. previousItemCount and
 * isLoadingAllowed work as a latch: when the item count grows, the latch closes. Once
 * lastVisiblePosition, plus ten, passes the item count, the listener asks SearchFragment for the
 * next page and reopens the latch.
 */
package app.search.grid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ScrollListener;

public final class InfiniteScrollListener extends ScrollListener {
    public final SearchFragment fragment;
    public int previousItemCount;
    public boolean isLoadingAllowed = true;
    public final GridLayoutManager layoutManager;

    public InfiniteScrollListener(SearchFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.previousItemCount = 0;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int itemCount = layoutManager.B();
        int lastVisiblePosition = layoutManager.M0() + 10;
        // A list that has shrunk, for example after a reset, lowers the baseline. An empty list
        // also reopens the latch.
        if (itemCount < previousItemCount) {
            previousItemCount = itemCount;
            if (itemCount == 0) {
                isLoadingAllowed = true;
            }
        }

        // Example: 40 items against a baseline of 20 close the latch and record 40 as the new
        // baseline.
        if (isLoadingAllowed && itemCount > previousItemCount) {
            isLoadingAllowed = false;
            previousItemCount = itemCount;
        }

        // With 40 items, a position of 31 plus 10 gives 41 > 40. After the latch reopens, the same
        // 40 items no longer exceed the baseline, so no second request is made until more rows
        // arrive.
        if (!isLoadingAllowed && lastVisiblePosition > itemCount) {
            SearchFragment fragment = this.fragment;
            if (fragment.isEndReached) {
                int nextPage = fragment.page;
                nextPage = nextPage + 1;
                fragment.page = nextPage;
                fragment.search(nextPage, fragment.query, false);
            }
            isLoadingAllowed = true;
        }
    }

}
