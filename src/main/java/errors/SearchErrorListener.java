/*
 * Error callback for one results page: it logs the failure, edits the fragment's item list in
 * place, and refreshes the adapter.
 */
package errors;

import android.util.Log;
import android.view.Gravity;

import app.search.grid.InfoItem;
import app.search.grid.SearchFragment;

import java.util.ArrayList;

import vr.development.flowers.wallpapers.hd.R;

/**
 * A failed page 1 shows the error row; a later page only drops the trailing loading row.
 */
public final class SearchErrorListener {
    public final SearchFragment fragment;
    public final int page;

    public SearchErrorListener(SearchFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    public void onErrorResponse(Exception error) {
        Log.e("FATAL", " <" + page + "> ====> ERROR: " + error);
        ArrayList items = fragment.items;
        if (page == 1) {
            // The whole list is replaced by one centred info row, so any earlier results
            // disappear.
            items.clear();
            items.add(new InfoItem(R.drawable.ic_emoji, Gravity.CENTER, "Something went wrong", "Something went wrong. We are working on getting this fixed as soon as we can. Please check your internet connection or try again later."));
        } else if (!items.isEmpty() && items.get(items.size() - 1) instanceof String) {
            items.remove(items.size() - 1);
        }
        // Runs in every case, including when nothing was removed.
        fragment.adapter.notifyDataSetChanged();
    }
}
