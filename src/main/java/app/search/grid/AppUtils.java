/*
 * Static helpers over a Context: settings go through private SharedPreferences files named by the
 * caller. The banner step reads the column count from the "sharedpref" file, so it only follows a
 * spanCount saved there.
 */
package app.search.grid;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import vr.development.flowers.wallpapers.hd.R;

/**
 * The app's shared helpers: settings in named SharedPreferences files, the network state, the step between
 * banner rows and the card colours.
 */
public final class AppUtils {
    /**
     * Ten colour resources; cardColor maps 1 to the first and 10 to the last.
     */
    private static final int[] CARD_COLORS = {R.color.card1, R.color.card2, R.color.card3, R.color.card4,
            R.color.card5, R.color.card6, R.color.card7, R.color.card8, R.color.card9, R.color.card10};
    /** Rows of photos between two banners. */
    private static final int ROWS_BETWEEN_ADS = 4;

    /** The number of grid entries from one banner to the next: the photos of four full rows and the banner. */
    public static int adInterval(Context context) {
        // Columns times four rows, plus one entry for the banner: the default of 2 columns gives
        // 9, four columns give 17.
        return context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("spanCount", 2)
                * ROWS_BETWEEN_ADS + 1;
    }

    public static void saveBoolean(String key, boolean value, Context context, String fileName) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // read right after already sees the new value.
        edit(context, fileName).putBoolean(key, value).apply();
    }

    public static void saveInt(String key, int value, Context context, String fileName) {
        edit(context, fileName).putInt(key, value).apply();
    }

    public static void saveString(Context context, String key, String value, String fileName) {
        edit(context, fileName).putString(key, value).apply();
    }

    private static SharedPreferences.Editor edit(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
    }

    /** Whether a network is connected. */
    public static boolean isOnline(Context context) {
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The card colour resource for an index from 1 to 10. */
    public static int cardColor(int index) {
        // Takes 1 to 10, not a zero-based index; 0 or 11 throws ArrayIndexOutOfBoundsException.
        // FavoritesDbHelper passes size % 10 + 1, which stays in range.
        return CARD_COLORS[index - 1];
    }
}
