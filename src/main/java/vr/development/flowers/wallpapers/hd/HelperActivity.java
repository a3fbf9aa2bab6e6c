/*
 * Settings screen: each row opens its own editor through a click listener, and the favourites grid
 * is filled once from the database in onCreate. finish turns settingsChanged into the result code
 * that MainActivity checks to rebuild its grid.
 */
package vr.development.flowers.wallpapers.hd;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.grid.ActionClickListener;
import app.search.grid.FavoritesDbHelper;
import app.search.grid.ResultAdapter;
import app.search.grid.SpanOrientationDialog;

import host.FragmentHost;

/**
 * The settings screen: the default search word, the grid's columns, the photo orientation, and the
 * favourites. Closing it reports whether a setting changed.
 */
public class HelperActivity extends FragmentHost {
    /**
     * Starts false; it must be set true for MainActivity to receive RESULT_OK.
     */
    public boolean settingsChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper);
        TextView defaultSearch = findViewById(R.id.default_search);
        // An empty string when no default word has been saved yet.
        String word = getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getString("DefaultWord", "");
        defaultSearch.setText("Choose the default search. (current: " + word + ")");
        defaultSearch.setOnClickListener(new ActionClickListener(this, 0, defaultSearch));
        findViewById(R.id.span_count).setOnClickListener(new SpanOrientationDialog(this, 0));
        findViewById(R.id.orientation).setOnClickListener(new SpanOrientationDialog(this, 1));
        RecyclerView favorites = findViewById(R.id.favorites);
        favorites.setLayoutManager(new GridLayoutManager(3));
        // getFavorites builds the whole list first, so the helper can be closed before the adapter
        // uses the items.
        try (FavoritesDbHelper favoritesDb = new FavoritesDbHelper(this)) {
            favorites.setAdapter(new ResultAdapter(favoritesDb.getFavorites(), this, favorites));
        }
    }

    @Override
    public void finish() {
        // Has to come before super.finish() for the result to reach MainActivity.
        setResult(settingsChanged ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }
}
