// Stands in for AndroidX's GridLayoutManager: places rows in a grid of spanCount cells, each row as wide as its
// SpanSizeLookup says, and only those on screen are added to the view.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.View.MeasureSpec;

public class GridLayoutManager {
    public final int spanCount;
    public SpanSizeLookup K;
    public RecyclerView recyclerView;
    private int lastVisible = -1;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    /** The adapter's item count. */
    public int B() {
        return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
    }

    /** The last adapter position on screen, or -1. */
    public int M0() {
        return lastVisible;
    }

    void fill(RecyclerView view) {
        view.removeAllViewsInLayout();
        int height = view.getHeight();
        // Integer division leaves the leftover pixels unused; AndroidX spreads them across the
        // columns.
        int cell = view.getWidth() / spanCount;
        int count = B();
        int top = 0;
        int column = 0;
        int rowHeight = 0;
        int position = 0;
        lastVisible = -1;
        for (; position < count; position++) {
            // A span wider than spanCount is cut down to it, where AndroidX's GridLayoutManager
            // throws.
            int span = Math.min(K == null ? 1 : K.getSpanSize(position), spanCount);
            if (column + span > spanCount) {
                top += rowHeight;
                column = 0;
                rowHeight = 0;
            }
            if (top >= view.offset + height) {
                break;
            }
            View row = view.holderAt(position).itemView;
            int rowSpec = row.getLayoutParams().height;
            row.measure(MeasureSpec.makeMeasureSpec(cell * span, MeasureSpec.EXACTLY), rowSpec >= 0
                    ? MeasureSpec.makeMeasureSpec(rowSpec, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int rowTop = top - view.offset;
            if (rowTop + row.getMeasuredHeight() > 0) {
                view.addRow(row);
                row.layout(column * cell, rowTop, (column + span) * cell, rowTop + row.getMeasuredHeight());
                lastVisible = position;
            }
            rowHeight = Math.max(rowHeight, row.getMeasuredHeight());
            column += span;
        }
        // Past the end of the content, scroll back so that the last row ends at the bottom.
        int lastOffset = Math.max(0, top + rowHeight - height);
        if (position == count && view.offset > lastOffset) {
            view.offset = lastOffset;
            fill(view);
        }
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
