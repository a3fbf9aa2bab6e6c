/*
 * Tests the actions on the photo viewer's overlay: setting a wallpaper for one screen, sharing the
 * photo as a file, toggling a favourite, and opening the photographer's page. Each test launches
 * MainActivity and taps a grid photo to open the viewer. It then clicks overlay buttons and checks
 * the dialog, the ShadowWallpaperManager bitmaps, the started intents, the favourites rows or the
 * toasts.
 */
package vr.development.flowers.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import app.search.grid.FavoritesDbHelper;
import app.search.grid.ImageItem;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import vr.development.flowers.wallpapers.hd.ImageViewer.ImageViewerState;

import work.WorkManagerHelper;

public class ViewerActionsTest extends AppTestBase {
    /**
     * Runs the whole wallpaper flow for one choice, R.id.home_screen or R.id.lock_screen, and
     * returns the wallpaper shadow so callers can see which bitmap was set.
     */
    static ShadowWallpaperManager setWallpaper(MainActivity activity, ImageViewerState viewer, int choice) {
        viewer.findViewById(R.id.wallpaper_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The bitmap loads in the background; idle() then lets the dialog lay out, so the option
        // has a measured width.
        waitFor(() -> viewer.bitmap != null);
        idle();
        TextView option = dialog.findViewById(choice);
        // The choice has the room for its word.
        assertTrue(option.getWidth() - option.getTotalPaddingLeft() - option.getTotalPaddingRight() >= option.getPaint().measureText(option.getText().toString()));
        option.performClick();
        // The chosen option must turn red.
        assertEquals(activity.getColor(R.color.red), option.getCurrentTextColor());
        // The dialog's fav_button applies the wallpaper; that happens off the main thread, hence
        // the wait for either bitmap.
        dialog.findViewById(R.id.fav_button).performClick();
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(activity));
        waitFor(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null || wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        dialog.findViewById(R.id.close_dialog_wallpaper).performClick();
        assertFalse(dialog.isShowing());
        return wallpapers;
    }

    @Test
    public void setWallpaperSetsOnlyTheChosenScreenOrTellsOfAFailure() {
        MainActivity activity = launch();
        ImageViewerState viewer = tapPhoto(activity, 0);
        ShadowWallpaperManager wallpapers = setWallpaper(activity, viewer, R.id.home_screen);
        // state ends at 2 after a home-screen choice and at 3 after a lock-screen one, as the two
        // assertions show.
        assertEquals(2, viewer.state);
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        // reset clears the stored wallpapers so the next check sees only the new bitmap; the same
        // shadow keeps reading them.
        ShadowWallpaperManager.reset();
        setWallpaper(activity, viewer, R.id.lock_screen);
        assertEquals(3, viewer.state);
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        // A photo smaller than the display is set whole.
        ShadowWallpaperManager.reset();
        // The qualifiers make the display larger than the served photo, whose width must then come
        // through as 320.
        RuntimeEnvironment.setQualifiers("w640dp-h960dp");
        setWallpaper(activity, viewer, R.id.home_screen);
        assertEquals(320, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        // A photo that does not load clears the preview, and setting it is told to have failed.
        viewer.item = new ImageItem(viewer.item.url.replace("/img", "/none"), "x", "x", R.color.card1);
        viewer.findViewById(R.id.wallpaper_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A failed load sets bitmap to null, and the preview then holds a drawable with a null
        // bitmap rather than the earlier photo.
        waitFor(() -> viewer.bitmap == null);
        idle();
        assertNull(((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.wallpaper_preview)).getDrawable()).getBitmap());
        dialog.findViewById(R.id.fav_button).performClick();
        // The failure is reported by toast asynchronously, so the test waits for it.
        waitFor(() -> "Could not set the wallpaper.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareSendsThePhotoThroughTheFileProvider() throws Exception {
        MainActivity activity = launch();
        tapPhoto(activity, 0).findViewById(R.id.share_button).performClick();
        Intent[] chooser = new Intent[1];
        // The assignment inside the condition keeps the first started intent; the share file is
        // prepared in the background, so this can take several passes.
        waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Uri uri = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The URI comes from the app's FileProvider under the share path, with a wallpaper_share_
        // prefix.
        assertTrue(uri.toString(), uri.toString().startsWith("content://vr.development.flowers.wallpapers.hd.fileprovider/share/wallpaper_share_"));
        try (InputStream png = activity.getContentResolver().openInputStream(uri)) {
            // Reading one byte proves the provider serves the file; 0x89 is the first byte of the
            // PNG signature.
            assertEquals(0x89, png.read());
        }
    }

    @Test
    public void favouriteButtonAddsAndRemovesThePhoto() {
        MainActivity activity = launch();
        ImageViewerState viewer = tapPhoto(activity, 2);
        // Item 2 matches grid child 2 because the grid is still at the top after launch.
        ImageItem item = (ImageItem) activity.fragment.items.get(2);
        FavoritesDbHelper favorites = new FavoritesDbHelper(activity);
        viewer.favoriteButton.performClick();
        assertTrue(favorites.isFavorite(item.url));
        // The first favourite row keeps the photographer page URL.
        assertEquals(item.pixaUrl, ((ImageItem) favorites.getFavorites().get(0)).pixaUrl);
        // getCreatedFromResId shows which drawable resource the button now displays.
        assertEquals(R.drawable.icon_heart_active, shadowOf(viewer.favoriteButton.getDrawable()).getCreatedFromResId());
        viewer.favoriteButton.performClick();
        assertFalse(favorites.isFavorite(item.url));
        assertEquals(R.drawable.icon_heart, shadowOf(viewer.favoriteButton.getDrawable()).getCreatedFromResId());
        // Removing a favourite also cancels the AutoChange work and turns AutoChangeWallpaper off;
        // the default of true makes a missing write fail.
        assertTrue(WorkManagerHelper.getInstance(activity).cancelledWork.contains("AutoChange"));
        assertFalse(activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getBoolean("AutoChangeWallpaper", true));
        favorites.close();
    }

    @Test
    public void photographerAlertVisitsThePageOrCancels() {
        MainActivity activity = launch();
        ImageViewerState viewer = tapPhoto(activity, 0);
        viewer.findViewById(R.id.info_button).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        idle();
        // The alert's title names the current item's photographer.
        assertEquals("Photo by " + viewer.item.userName, shadowOf(alert).getTitle());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent visit = shadowOf(activity).getNextStartedActivity();
        // The positive button opens the item's pixaUrl.
        assertEquals(viewer.item.pixaUrl, visit.getDataString());
        assertFalse(alert.isShowing());
        viewer.findViewById(R.id.info_button).performClick();
        alert = ShadowAlertDialog.getLatestAlertDialog();
        idle();
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(alert.isShowing());
        // The negative button only dismisses the alert and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
