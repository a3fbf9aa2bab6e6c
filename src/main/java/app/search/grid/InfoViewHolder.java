/*
 * Holds the title, subtitle and icon views of an info row, looked up once when the holder is built
 * so binding code doesn't search the row each time. A view whose id is missing from the layout
 * leaves its field null.
 */
package app.search.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerHolder;

import vr.development.flowers.wallpapers.hd.R;

public final class InfoViewHolder extends RecyclerHolder {
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView iconView;

    public InfoViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
        this.iconView = (ImageView) view.findViewById(R.id.icon);
    }
}
