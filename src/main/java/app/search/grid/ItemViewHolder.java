/*
 * Holds a ResultAdapter row and wires the row's download icon once, at construction, to
 * ClickDispatcher mode 0. That listener starts a VIEW intent from the owning adapter's activity.
 */
package app.search.grid;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerHolder;

import vr.development.flowers.wallpapers.hd.R;

public final class ItemViewHolder extends RecyclerHolder {
    public final ResultAdapter owner;

    public ItemViewHolder(ResultAdapter resultAdapter, View view) {
        super(view);
        this.owner = resultAdapter;
        ((ImageView) view.findViewById(R.id.download)).setOnClickListener(new ClickDispatcher(this, 0));
    }
}
