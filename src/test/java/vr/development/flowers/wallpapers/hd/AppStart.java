/*
 * Starts the app as a test and waits until every visible photo cell has its image. It then saves
 * the window as a PNG and prints the grid row by row, filled the way the layout manager fills it.
 */
package vr.development.flowers.wallpapers.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.search.grid.ImageItem;
import app.search.grid.SearchFragment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, outside the test run: starts the app against the stand-in server, saves a
 * screenshot of its window to target/screenshot.png and prints the grid's rows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        SearchFragment fragment = activity.fragment;
        // Done when there is at least one child and no child holding an R.id.image view is still
        // without a drawable; children without such a view are skipped.
        waitFor(() -> {
            for (int index = 0; index < fragment.recyclerView.getChildCount(); index++) {
                View image = fragment.recyclerView.getChildAt(index).findViewById(R.id.image);
                if (image != null && ((android.widget.ImageView) image).getDrawable() == null) {
                    return false;
                }
            }
            return fragment.recyclerView.getChildCount() > 0;
        });
        View window = activity.getWindow().getDecorView();
        // An ARGB_8888 bitmap of the decor view's size; native graphics mode makes draw render
        // real pixels into it.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        try (FileOutputStream output = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        System.out.println("Screenshot saved to target/screenshot.png. The grid's rows:");
        GridLayoutManager layout = fragment.recyclerView.layoutManager;
        StringBuilder row = new StringBuilder();
        int cells = 0;
        int rowNumber = 1;
        for (int position = 0; position < fragment.items.size(); position++) {
            Object item = fragment.items.get(position);
            int span = layout.K.getSpanSize(position);
            // An entry that would overflow the row closes it. With 2 columns, two photos fill 2
            // cells; a banner of span 2 then gives 2 + 2 > 2, so the photo row prints and the
            // banner starts row 2 alone.
            if (cells + span > layout.spanCount) {
                System.out.println("row " + rowNumber++ + ": " + row);
                row.setLength(0);
                cells = 0;
            }
            // Photos are labelled by photographer, String rows by their text, and anything else by
            // class name such as BannerView or InfoItem.
            row.append(cells > 0 ? " | " : "").append(item instanceof ImageItem ? "photo by " + ((ImageItem) item).userName
                    : item instanceof String ? item : item.getClass().getSimpleName());
            cells += span;
        }
        // The last row is never closed inside the loop, so it is printed here; an empty item list
        // prints an empty row 1.
        System.out.println("row " + rowNumber + ": " + row);
    }
}
