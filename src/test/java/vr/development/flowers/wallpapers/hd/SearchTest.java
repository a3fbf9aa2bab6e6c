/*
 * Tests how SearchFragment asks SearchServer for pages and caches answers in sharedCachePref. It
 * also covers how it fills its items list with photos, loading strings and info rows, and how it
 * pages as the grid scrolls. Most tests launch MainActivity, run a search through the UI or by
 * calling search or parseResults, then wait on items or read SearchServer.lastQuery to see what
 * was requested.
 */
package vr.development.flowers.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.search.grid.ImageItem;
import app.search.grid.InfoItem;
import app.search.grid.SearchFragment;

import errors.SearchErrorListener;

import java.util.ArrayList;

import org.junit.Test;

import searchapi.SearchServer;

public class SearchTest extends AppTestBase {
    static long photos(SearchFragment fragment) {
        return fragment.items.stream().filter(item -> item instanceof ImageItem).count();
    }

    /**
     * Counts live threads named network-dispatcher, so request queues that are started and never
     * stopped can be noticed.
     */
    static long networkDispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().equals("network-dispatcher")).count();
    }

    /**
     * Asserts that the list holds exactly one item before casting it, so a leftover loading row or
     * photo fails the test here.
     */
    static InfoItem onlyInfoRow(SearchFragment fragment) {
        assertEquals(1, fragment.items.size());
        return (InfoItem) fragment.items.get(0);
    }

    @Test
    public void requestReachesTheApiAndItsAnswerIsCached() {
        MainActivity activity = launch();
        // The first request asks for 200 results per page.
        assertTrue(SearchServer.lastQuery, SearchServer.lastQuery.contains("per_page=200"));
        String cached = activity.getSharedPreferences("sharedCachePref", Context.MODE_PRIVATE)
                .getString("KeySearchData1true", "null");
        assertTrue(cached, cached.contains("\"total\":230"));
    }

    @Test
    public void searchFieldRunsANewSearchWithTheSavedSettings() {
        MainActivity activity = launch();
        activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit()
                .putString("KeyOrientation", "vertical").putBoolean("KeySafeMode", false).commit();
        EditText field = activity.findViewById(R.id.search_field);
        field.setText("rose");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The loading string is placed first synchronously, before any answer arrives.
        assertEquals("Loading...", activity.fragment.items.get(0));
        waitFor(() -> hasPhotos(activity.fragment));
        assertTrue(SearchServer.lastQuery.contains("orientation=vertical") && SearchServer.lastQuery.contains("safesearch=false"));
        // The answer for rose holds 13 photos.
        assertEquals(13, photos(activity.fragment));
        assertEquals("rose", activity.fragment.query);
    }

    @Test
    public void aFetchedPageIsReadBackFromTheCache() {
        MainActivity activity = launch();
        activity.fragment.search(1, "tulip", true);
        waitFor(() -> hasPhotos(activity.fragment));
        ArrayList first = new ArrayList(activity.fragment.items);
        // lastQuery stays null after the second search, so that page came from the cache with no
        // request, and synchronously, since no wait comes before the check.
        SearchServer.lastQuery = null;
        activity.fragment.search(1, "tulip", true);
        assertNull(SearchServer.lastQuery);
        assertEquals(first.size(), activity.fragment.items.size());
        assertEquals(((ImageItem) first.get(0)).url, ((ImageItem) activity.fragment.items.get(0)).url);
    }

    @Test
    public void offlineShowsTheNoConnectionRow() {
        MainActivity activity = launch();
        SearchFragment fragment = activity.fragment;
        // Clearing the active network makes the fragment treat the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // For page 2 the last row becomes the no-connection row and earlier items remain; for page
        // 1 with true the list is only that row.
        fragment.items.add("Loading...");
        fragment.search(2, "lily", false);
        assertEquals("No internet connection", ((InfoItem) fragment.items.get(fragment.items.size() - 1)).title);
        fragment.search(1, "lily", true);
        assertEquals("No internet connection", onlyInfoRow(fragment).title);
    }

    @Test
    public void invalidAnswerShowsTheErrorRowAndNoMatchTheNoResultRow() {
        MainActivity activity = launch();
        // Text that is not JSON yields the generic error row.
        activity.fragment.parseResults("<html>", 1, "x", false);
        assertTrue(onlyInfoRow(activity.fragment).subtitle.startsWith("Something went wrong. We are working"));
        // A network error reported through the listener leaves the same error row as the single
        // item, with the loading string gone.
        activity.fragment.items.add(0, "Loading...");
        new SearchErrorListener(activity.fragment, 1).onErrorResponse(new java.io.IOException("refused"));
        assertTrue(onlyInfoRow(activity.fragment).subtitle.startsWith("Something went wrong. We are working"));
        // For cactus the list ends up as one info row whose subtitle is exactly Something went
        // wrong, unlike the two cases above.
        activity.fragment.search(1, "cactus", true);
        waitFor(() -> activity.fragment.items.get(0) instanceof InfoItem);
        assertEquals("Something went wrong", onlyInfoRow(activity.fragment).subtitle);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageUntilThePagesEnd() {
        // Counted before launch so that threads left by earlier tests are not charged to this one.
        long dispatchers = networkDispatchers();
        MainActivity activity = launch();
        SearchFragment fragment = activity.fragment;
        // Scrolling far past the end loads the next page: 200 plus 30 gives the server's whole
        // total of 230.
        fragment.recyclerView.scrollBy(0, 1000000);
        waitFor(() -> photos(fragment) == 230);
        // skip(209) selects the 210th photo, whose colorRes must be card10.
        ImageItem tenth = (ImageItem) fragment.items.stream().filter(item -> item instanceof ImageItem).skip(209).findFirst().get();
        assertEquals(R.color.card10, tenth.colorRes);
        // Another scroll still asks for page 3 even though all 230 photos are shown.
        fragment.recyclerView.scrollBy(0, 1000000);
        waitFor(() -> SearchServer.lastQuery.contains("page=3"));
        // After that, further scrolling sends no request and adds no photos.
        SearchServer.lastQuery = "";
        fragment.recyclerView.scrollBy(0, 1000000);
        fragment.recyclerView.scrollBy(0, 1000000);
        assertEquals("", SearchServer.lastQuery);
        assertEquals(230, photos(fragment));
        // An empty page past the last asks for no further page.
        fragment.parseResults("{\"total\":230,\"hits\":[]}", 4, fragment.query, false);
        // page stays at 3.
        assertEquals(3, fragment.page);
        // The three pages' searches leave one set of network dispatchers running.
        waitFor(() -> networkDispatchers() <= dispatchers + 4);
    }
}
