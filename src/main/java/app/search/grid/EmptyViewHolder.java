package app.search.grid;

import android.view.View;

import q0.V_2;

/**
 * Holder with no looked-up child views; only the inflated layout shows.
 */
public final class EmptyViewHolder extends V_2 {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
