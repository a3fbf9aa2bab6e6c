// Stands in for AndroidX's RecyclerView: shows the adapter's rows through its GridLayoutManager, scrolls by
// touch or scrollBy and calls the scroll listeners. Rows are made once per data change and not recycled.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import recycler.ScrollListener;

public class RecyclerView extends ViewGroup {
    public RecyclerAdapter adapter;
    public GridLayoutManager layoutManager;
    public final ArrayList<ScrollListener> scrollListeners = new ArrayList<>();
    final SparseArray<RecyclerHolder> holders = new SparseArray<>();
    /** How far the content is scrolled up, in pixels. */
    public int offset;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    public void setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        dataChanged();
    }

    /** Adds a scroll listener. */
    public void j(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls to a position; the app asks only for the top (0). */
    public void h0(int position) {
        // The position is ignored and the list always goes to the top; RecyclerView's
        // scrollToPosition brings that position into view.
        offset = 0;
        requestLayout();
    }

    public void dataChanged() {
        holders.clear();
        requestLayout();
        invalidate();
    }

    RecyclerHolder holderAt(int position) {
        RecyclerHolder holder = holders.get(position);
        if (holder == null) {
            int viewType = adapter.getItemViewType(position);
            holder = adapter.onCreateViewHolder(this, viewType);
            holder.itemViewType = viewType;
            adapter.onBindViewHolder(holder, position);
            holders.put(position, holder);
        }
        return holder;
    }

    void addRow(View row) {
        addViewInLayout(row, -1, row.getLayoutParams(), true);
    }

    @Override
    public void scrollBy(int dx, int dy) {
        offset = Math.max(0, offset + dy);
        layoutRows();
        for (ScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private void layoutRows() {
        if (layoutManager != null && adapter != null) {
            layoutManager.fill(this);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutRows();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        lastY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Rows follow the finger only, with no fling after the touch lifts, unlike RecyclerView.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (lastY - event.getY()));
        }
        lastY = event.getY();
        return true;
    }
}
