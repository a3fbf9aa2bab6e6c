/*
 * Base class for the app's Robolectric tests. Before each test it starts SearchServer on the port
 * named in the app's own search_api resource, so the requests the app builds reach it. The static
 * helpers step the paused main looper while background threads run in real time. They also launch
 * MainActivity and wait for its first photos, tap a grid cell to open the viewer, and search the
 * captured log. Subclasses call launch or waitFor before asserting anything that depends on a
 * network answer.
 */
package vr.development.flowers.wallpapers.hd;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import app.search.grid.ImageItem;
import app.search.grid.SearchFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import searchapi.SearchServer;

import vr.development.flowers.wallpapers.hd.ImageViewer.ImageViewerState;

/** Starts the stand-in search server and runs the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void startServer() throws Exception {
        // The port is read from the same resource the app builds its request URLs from, so the
        // server and the app always agree on it; a URL with no explicit port would make getPort
        // return -1.
        String api = RuntimeEnvironment.getApplication().getString(R.string.search_api);
        SearchServer.start(Uri.parse(api).getPort());
    }

    /** Runs the main looper until the condition holds, while the app's threads work. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 30 seconds of wall-clock time, not looper time, because the server and
        // the network threads run on the real clock.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Each pass moves the main looper's clock on by 20 ms, which runs posted and delayed
            // work that falls due. It then sleeps 5 ms of real time so worker threads can deliver
            // results before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static boolean hasPhotos(SearchFragment fragment) {
        return fragment.items.stream().anyMatch(item -> item instanceof ImageItem);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a message containing the text was logged. */
    public static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(entry -> entry.msg.contains(text));
    }

    /** Taps the photo at a grid position on screen, which opens the viewer. */
    public static ImageViewerState tapPhoto(MainActivity activity, int position) {
        // getChildAt indexes the laid-out children, not items, so position matches the item index
        // only while the grid is scrolled to the top.
        activity.fragment.recyclerView.getChildAt(position).findViewById(R.id.image).performClick();
        // The click is expected to set the adapter's viewer reference synchronously, so it is read
        // straight after performClick with no wait.
        return activity.fragment.adapter.imageViewerView;
    }

    /** Launches MainActivity and waits for the first page of photos. */
    public static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> hasPhotos(activity.fragment));
        return activity;
    }
}
