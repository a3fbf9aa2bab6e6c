/*
 * Clears the adapter's overlay and builder references when the viewer dialog is dismissed, so
 * neither keeps pointing at the closed dialog and its views.
 */
package app.search.grid;

import android.content.DialogInterface;

/**
 * Mode 4, the viewer's dismiss listener: the adapter lets go of the closed viewer.
 */
public final class ViewerDismissListener implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int mode;

    public ViewerDismissListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ResultAdapter adapter = (ResultAdapter) owner;
        adapter.imageViewerView = null;
        adapter.viewerBuilder = null;
    }
}
