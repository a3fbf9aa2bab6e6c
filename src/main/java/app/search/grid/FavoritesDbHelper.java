/*
 * SQLite store of favourite photos in favorites.db at schema version 1. onCreate builds the single
 * table, isFavorite checks one image URL, and getFavorites turns every row into an ImageItem for
 * the grids.
 */
package app.search.grid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


import java.util.ArrayList;

/**
 * The favourite photos, in the table favwalls(img_url, user_name, pixa_url).
 */
public final class FavoritesDbHelper extends SQLiteOpenHelper {
    public FavoritesDbHelper(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favwalls (img_url TEXT, user_name TEXT, pixa_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavorite(String url) {
        // Try-with-resources closes the cursor; a URL stored more than once still just counts as a
        // favourite.
        try (Cursor cursor = getReadableDatabase().query("favwalls", null, "img_url=?", new String[]{url},
                null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    /** The favourites in the order they were added, their cards coloured in turn. */
    public ArrayList getFavorites() {
        ArrayList favorites = new ArrayList<>();
        // Ordered by rowid, the number SQLite gave each row when it was inserted.
        try (Cursor cursor = getReadableDatabase().query("favwalls", new String[]{"img_url", "user_name", "pixa_url"},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // Columns are read by position, matching the projection above. The colour index is
                // taken before the add: the first favourite gets 0 % 10 + 1 = 1, the tenth 10, and
                // the eleventh wraps back to 1.
                favorites.add(new ImageItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        AppUtils.cardColor(favorites.size() % 10 + 1)));
            }
        }
        return favorites;
    }
}
