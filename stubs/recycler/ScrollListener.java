// Stands in for AndroidX's RecyclerView.OnScrollListener.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
