/*
 * Drives HelperActivity through its dialogs and checks what each choice writes to the sharedpref
 * preferences. It also checks the favourites grid, and that MainActivity applies changed settings
 * once the helper's result comes back. A dialog is opened by clicking its row, running the main
 * looper, and then taking the latest AlertDialog that Robolectric recorded.
 */
package vr.development.flowers.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.grid.FavoritesDbHelper;
import app.search.grid.ResultAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HelperTest extends AppTestBase {
    static HelperActivity helper() {
        return Robolectric.buildActivity(HelperActivity.class).setup().get();
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
    }

    static AlertDialog open(HelperActivity activity, int row) {
        // idle() runs the work the click posted so that the dialog exists and is showing before it
        // is fetched.
        activity.findViewById(row).performClick();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void defaultWordIsSavedOnlyWhenLongEnough() {
        HelperActivity activity = helper();
        TextView row = activity.findViewById(R.id.default_search);
        // Before anything is saved the stored word is empty, so the label ends in an empty pair of
        // brackets.
        assertEquals("Choose the default search. (current: )", row.getText().toString());
        AlertDialog dialog = open(activity, R.id.default_search);
        EditText word = (EditText) shadowOf(dialog).getView();
        // A two-letter word is refused with a toast and the dialog stays open, so the length check
        // runs before any dismiss; the five-letter word is accepted, saved and shown in the label.
        word.setText("ro");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Too short", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        word.setText("roses");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("roses", prefs(activity).getString("DefaultWord", ""));
        assertEquals("Choose the default search. (current: roses)", row.getText().toString());
        dialog = open(activity, R.id.default_search);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void columnsAndOrientationDialogsSaveTheChoice() {
        HelperActivity activity = helper();
        // clickOnItem(2) picks the third entry and spanCount becomes 3, so the stored value is the
        // index plus one; the default of 2 would show only if nothing was written.
        shadowOf(open(activity, R.id.span_count)).clickOnItem(2);
        assertEquals(3, prefs(activity).getInt("spanCount", 2));
        AlertDialog orientation = open(activity, R.id.orientation);
        shadowOf(orientation).clickOnItem(2);
        // Index 2 is stored both as orientationId and as the word vertical under KeyOrientation,
        // the value that later appears in the search request.
        assertEquals(2, prefs(activity).getInt("orientationId", 0));
        assertEquals("vertical", prefs(activity).getString("KeyOrientation", "all"));
        assertFalse(orientation.isShowing());
        // settingsChanged records that MainActivity has something to rebuild when the helper
        // returns.
        assertTrue(activity.settingsChanged);
    }

    @Test
    public void favouritesShowInAGridThatOpensTheViewer() {
        Context context = RuntimeEnvironment.getApplication();
        // Removing /api/? from the resource leaves the server's base URL, from which an image URL
        // that the local server serves is built.
        String server = context.getString(R.string.search_api).replace("/api/?", "");
        try (FavoritesDbHelper favorites = new FavoritesDbHelper(context)) {
            // The values go into the table's columns in order: image URL, user name, profile URL.
            favorites.getWritableDatabase().execSQL("INSERT INTO favwalls VALUES (?, ?, ?)",
                    new Object[]{server + "/img?id=4&h=470&w=320", "greta", server + "/users/greta"});
        }
        HelperActivity activity = helper();
        RecyclerView grid = activity.findViewById(R.id.favorites);
        // idle() lets the grid load and lay out the favourites before its children are counted.
        idle();
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        // Tapping the cell opens the viewer on that favourite, so its user name comes from the
        // inserted row.
        assertEquals("greta", ((ResultAdapter) grid.adapter).imageViewerView.item.userName);
    }

    @Test
    public void changedSettingsRebuildTheMainGridOnReturn() {
        MainActivity main = launch();
        main.findViewById(R.id.settings).performClick();
        // The settings button starts HelperActivity for a result; the request intent is kept so
        // that same request can be answered later.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(HelperActivity.class.getName(), request.getComponent().getClassName());
        // Robolectric does not start the requested activity, so a helper is built directly and its
        // settings are changed on it.
        HelperActivity activity = helper();
        // Item 0 gives one column, and DefaultWord is written straight into the shared file.
        shadowOf(open(activity, R.id.span_count)).clickOnItem(0);
        prefs(activity).edit().putString("DefaultWord", "daisy").commit();
        // Finishing must report RESULT_OK to the caller.
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Feeding the result back must make the main grid re-read the span count and the default
        // word, and then search for daisy.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(1, main.fragment.recyclerView.layoutManager.spanCount);
        assertEquals("daisy", main.fragment.query);
        waitFor(() -> hasPhotos(main.fragment));
        assertTrue(searchapi.SearchServer.lastQuery.contains("q=daisy"));
    }
}
