// Stands in for AndroidX's RecyclerView.ViewHolder.
package recycler;

import android.view.View;

public class RecyclerHolder {
    public final View itemView;
    public int itemViewType;

    public RecyclerHolder(View itemView) {
        this.itemView = itemView;
    }
}
