// Stands in for AppCompat's AlertDialog.Builder. Its buttons call their listeners and leave closing the dialog
// to them.
package alerts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import dialogs.AlertParams;

public final class AlertDialogBuilder {
    public final AlertParams params = new AlertParams();
    private final Context context;
    private final int theme;

    public AlertDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public AlertDialog create() {
        // Returns a framework android.app.AlertDialog, whereas AppCompat's Builder returns its own
        // AlertDialog class.
        AlertDialog dialog = new AlertDialog.Builder(context, theme).setTitle(params.title).setMessage(params.message)
                .setView(params.view).setPositiveButton(params.positiveButtonText, null)
                .setNegativeButton(params.negativeButtonText, null).create();
        dialog.setOnShowListener(shown -> {
            bind(dialog, DialogInterface.BUTTON_POSITIVE, params.positiveButtonListener);
            bind(dialog, DialogInterface.BUTTON_NEGATIVE, params.negativeButtonListener);
        });
        return dialog;
    }

    private static void bind(AlertDialog dialog, int which, DialogInterface.OnClickListener listener) {
        Button button = dialog.getButton(which);
        if (button != null && listener != null) {
            button.setOnClickListener(view -> listener.onClick(dialog, which));
        }
    }
}
