/*
 * Row holder that binds nothing and only wraps the given view.
 */
package app.search.grid;

import android.view.View;

import recycler.RecyclerHolder;

public final class PlainViewHolder extends RecyclerHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
