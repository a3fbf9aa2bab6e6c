package B1;

import android.content.DialogInterface;

import app.search.grid.ResultAdapter;

/**
 * Mode 4, the viewer's dismiss listener: the adapter lets go of the closed viewer.
 */
public final class r_2 implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int mode;

    public r_2(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ResultAdapter adapter = (ResultAdapter) owner;
        adapter.pendingCallback = null;
        adapter.listener = null;
    }
}
