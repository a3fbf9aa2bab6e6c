/*
 * Click listener for the two setting rows. Each click reads the current choice from the
 * "sharedpref" file and builds a titled single-choice AlertDialog with that choice checked. The
 * answer goes to a DialogClickListener that receives the options and the mode.
 */
package app.search.grid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import vr.development.flowers.wallpapers.hd.HelperActivity;

/**
 * Opens the single-choice dialog of a setting row: mode 0 the grid's columns, mode 1 the photo orientation.
 */
public final class SpanOrientationDialog implements View.OnClickListener {
    public static final int[] SPAN_COUNTS = {1, 2, 3, 4};
    public static final String[] ORIENTATIONS = {"All", "Horizontal", "Vertical"};
    public final HelperActivity activity;
    public final int mode;

    public SpanOrientationDialog(HelperActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (mode == 0) {
            String[] labels = new String[SPAN_COUNTS.length];
            // Stays -1, which checks no item, when the saved spanCount is not one of 1 to 4; with
            // nothing saved, the default 2 checks index 1.
            int checked = -1;
            for (int index = 0; index < labels.length; index++) {
                labels[index] = String.valueOf(SPAN_COUNTS[index]);
                if (SPAN_COUNTS[index] == prefs.getInt("spanCount", 2)) {
                    checked = index;
                }
            }
            builder.setTitle("Grid columns").setSingleChoiceItems(labels, checked,
                    new DialogClickListener(this, SPAN_COUNTS, 0));
        } else {
            // orientationId is used directly as the checked position, so it is an index into
            // ORIENTATIONS: 0 All, 1 Horizontal, 2 Vertical.
            builder.setTitle("Photo orientation").setSingleChoiceItems(ORIENTATIONS, prefs.getInt("orientationId", 0),
                    new DialogClickListener(this, ORIENTATIONS, 1));
        }
        // show() builds and displays the dialog in one call.
        builder.show();
    }
}
