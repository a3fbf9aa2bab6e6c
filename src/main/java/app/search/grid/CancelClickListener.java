/*
 * Dialog button listener: whichever button it is attached to just dismisses the dialog that button
 * belongs to.
 */
package app.search.grid;

import android.content.DialogInterface;

/**
 * A dialog's Cancel button: closes the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public CancelClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
