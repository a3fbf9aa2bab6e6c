/*
 * Created by ImageViewerBuilder.show for each new dialog and kept in the overlay's callback field.
 */
package vr.development.flowers.wallpapers.hd.ImageViewer;

/**
 * Leads the overlay's buttons to the open viewer dialog.
 */
public final class ViewerCallback {
    public final ImageDialog imageDialog;

    public ViewerCallback(ImageDialog imageDialog) {
        this.imageDialog = imageDialog;
    }
}
