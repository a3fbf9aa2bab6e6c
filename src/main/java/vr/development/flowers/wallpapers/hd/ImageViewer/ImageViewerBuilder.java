/*
 * Plain settings object for the viewer; context, dataSet, containerPadding and overlayView must
 * all be set before show(), because ImageDialog reads them.
 */
package vr.development.flowers.wallpapers.hd.ImageViewer;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Sets up the full-screen viewer over dataSet's image URLs; show() opens it at startPosition under the
 * overlay.
 */
public final class ImageViewerBuilder {
    public Context context;
    public ImageDataSet dataSet;
    public int[] containerPadding;
    public boolean allowSwipeToDismiss;
    public boolean allowZooming;
    public boolean hideStatusBar;
    public OnImageChangeListener onImageChangeListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public int startPosition;
    public ImageViewerState overlayView;

    public void show() {
        ImageDialog imageDialog = new ImageDialog(this);
        // The overlay gets its callback before the dialog shows, so its buttons can reach this
        // dialog from the start.
        overlayView.callback = new ViewerCallback(imageDialog);
        imageDialog.show();
    }

    public interface OnImageChangeListener {
        /**
         * Receives the index into dataSet of the page just selected.
         */
        void onImageChange(int position);
    }
}
