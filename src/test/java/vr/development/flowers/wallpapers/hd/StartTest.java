/*
 * Checks a cold start end to end: MainActivity runs under MyApplication, the grid fills from
 * SearchServer, and the first cell's image has been set. The wait on the drawable is needed
 * because launch waits only for items, while images load separately.
 */
package vr.development.flowers.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import app.search.grid.ImageItem;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void startsAndShowsFirstPagePhotosFromTheServer() {
        MainActivity activity = launch();
        assertTrue(activity.getApplication() instanceof MyApplication);
        ViewGroup grid = activity.fragment.recyclerView;
        // launch waits only for items, so this waits again until a cell exists and its ImageView
        // has a drawable.
        waitFor(() -> grid.getChildCount() > 0 && ((android.widget.ImageView) grid.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        ImageItem first = (ImageItem) activity.fragment.items.get(0);
        // Photo URLs point at the server's /img path and carry an h parameter.
        assertTrue(first.url, first.url.contains("/img?id=") && first.url.contains("&h="));
        // The first page holds exactly 200 photos, matching per_page.
        assertEquals(200, activity.fragment.items.stream().filter(item -> item instanceof ImageItem).count());
    }
}
