/*
 * Span sizes for the grid's layout manager. They are read from the fragment's live item list, so
 * that list must be the one the adapter shows.
 */
package app.search.grid;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A photo takes one cell; every other row (banner, info or loading) takes the full width.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;
    public final int mode;
    public final SearchFragment fragment;

    public GridSpanLookup(int spanCount, int mode, SearchFragment fragment) {
        this.spanCount = spanCount;
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // With spanCount 3, three photos fill a row, while any other entry takes all three cells
        // alone.
        return fragment.items.get(position) instanceof ImageItem ? 1 : spanCount;
    }
}
