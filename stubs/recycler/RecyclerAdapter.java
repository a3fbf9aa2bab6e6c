// Stands in for AndroidX's RecyclerView.Adapter.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter {
    public RecyclerView recyclerView;

    public abstract int getItemCount();

    public long getItemId(int position) {
        return -1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract void onBindViewHolder(RecyclerHolder holder, int position);

    public abstract RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public final void notifyDataSetChanged() {
        if (recyclerView != null) {
            recyclerView.dataChanged();
        }
    }
}
