/*
 * Tests opening and driving the full-screen viewer. Tapping a grid photo shows a dialog holding a
 * ViewPager over the loaded items, with an ImageViewerState overlay beside it whose item and heart
 * follow the current page. It also checks the close button, and the in-app review request that
 * taps trigger.
 */
package vr.development.flowers.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.search.grid.FavoritesDbHelper;
import app.search.grid.ImageItem;
import app.search.grid.ResultAdapter;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import vr.development.flowers.wallpapers.hd.ImageViewer.ImageViewerState;

public class ViewerTest extends AppTestBase {
    /**
     * A depth-first walk of the view tree that returns the first ViewPager found, or null if there
     * is none.
     */
    static ViewPager findPager(ViewGroup group) {
        for (int index = 0; index < group.getChildCount(); index++) {
            View child = group.getChildAt(index);
            ViewPager pager = child instanceof ViewPager ? (ViewPager) child
                    : child instanceof ViewGroup ? findPager((ViewGroup) child) : null;
            if (pager != null) {
                return pager;
            }
        }
        return null;
    }

    @Test
    public void viewerOpensAtTheTappedPhotoUnderTheOverlay() {
        MainActivity activity = launch();
        ImageViewerState overlay = tapPhoto(activity, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewPager pager = findPager((ViewGroup) dialog.getWindow().getDecorView());
        // The pager starts at tapped position 3 and pages over all 200 loaded photos.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(200, pager.adapter.getCount());
        // The overlay and the pager share a parent, so the overlay sits in the same container over
        // the pages.
        assertEquals(pager.getParent(), overlay.getParent());
        for (int id : new int[]{R.id.close_button, R.id.info_button, R.id.wallpaper_button, R.id.favorite_button, R.id.share_button}) {
            assertTrue(overlay.findViewById(id).isShown());
        }
    }

    @Test
    public void overlayFollowsThePageAndShowsItsHeart() {
        MainActivity activity = launch();
        ImageItem fifth = (ImageItem) activity.fragment.items.get(5);
        // Photo 5 is marked as a favourite straight in the table before the viewer opens.
        try (FavoritesDbHelper favorites = new FavoritesDbHelper(activity)) {
            favorites.getWritableDatabase().execSQL("INSERT INTO favwalls VALUES (?, ?, ?)",
                    new Object[]{fifth.url, fifth.userName, fifth.pixaUrl});
        }
        ImageViewerState overlay = tapPhoto(activity, 3);
        assertEquals(activity.fragment.items.get(3), overlay.item);
        // Kept so the end of the test can check that photo 3 showed the empty heart.
        Drawable empty = overlay.favoriteButton.getDrawable();
        // Turning the pager to page 5 must move the overlay's item and switch its heart to active.
        findPager((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()).setCurrentItem(5);
        assertEquals(fifth, overlay.item);
        assertEquals(R.drawable.icon_heart_active, shadowOf(overlay.favoriteButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_heart, shadowOf(empty).getCreatedFromResId());
    }

    @Test
    public void closeButtonDismissesTheViewer() {
        MainActivity activity = launch();
        ImageViewerState overlay = tapPhoto(activity, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        overlay.closeButton.performClick();
        assertFalse(dialog.isShowing());
        // The adapter drops its viewer reference asynchronously after the dismiss, hence the wait.
        waitFor(() -> activity.fragment.adapter.imageViewerView == null);
    }

    @Test
    public void reviewRequestFailsWithoutPlayStoreAndReviewInfoStartsTheFlow() {
        MainActivity activity = launch();
        ResultAdapter adapter = activity.fragment.adapter;
        tapPhoto(activity, 0);
        // Without Play Store the review request fails and logs error -1, leaving reviewInfo null.
        waitFor(() -> logged("Review Error(-1)"));
        assertNull(adapter.reviewInfo);
        // reviewInfo is set by hand and the counter put one below the threshold, so the next tap
        // reaches it.
        adapter.reviewInfo = new s3.b_2(PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE), false);
        adapter.reviewClicks = adapter.reviewClickThreshold - 1;
        tapPhoto(activity, 1);
        // The next tap must start the review flow through PlayCoreDialogWrapperActivity and reset
        // the counter to 0.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, adapter.reviewClicks);
    }
}
