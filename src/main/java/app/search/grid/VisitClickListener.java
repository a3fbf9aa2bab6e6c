/*
 * Dialog button listener reached through the viewer's ImageActionListener. It reads the photo from
 * owner.viewer.item, so it acts on whatever item the overlay last stored.
 */
package app.search.grid;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import vr.development.flowers.wallpapers.hd.ImageViewer.ImageActionListener;

/**
 * The photographer alert's Visit button: opens the photo's page and closes the alert.
 */
public final class VisitClickListener implements DialogInterface.OnClickListener {
    public final ImageActionListener owner;
    public final int mode;

    public VisitClickListener(ImageActionListener owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // startActivity throws ActivityNotFoundException if nothing handles the link, and then the
        // dismiss below is not reached.
        owner.viewer.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.viewer.item.pixaUrl)));
        dialog.dismiss();
    }
}
