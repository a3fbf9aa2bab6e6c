/*
 * Handles dialog clicks by mode. Modes 0 and 1 save the chosen span count or orientation from a
 * SpanOrientationDialog into the sharedpref store and mark the activity's settings as changed.
 * Mode 2 checks and saves the default search word typed in ActionClickListener's dialog, and mode
 * 3 shares a text through a chooser.
 */
package app.search.grid;

import a2.J_2;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import vr.development.flowers.wallpapers.hd.HelperActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object data;
    public final Object owner;

    public DialogClickListener(View.OnClickListener onClickListener, Object obj, int mode) {
        this.mode = mode;
        this.owner = onClickListener;
        this.data = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                // which is the tapped row and indexes the int array, so with data {2, 3, 4} a tap
                // on row 1 saves 3.
                int spanCount = ((int[]) this.data)[which];
                SpanOrientationDialog spanOrientationDialog = (SpanOrientationDialog) this.owner;
                AppUtils.saveInt("spanCount", spanCount, spanOrientationDialog.activity, "sharedpref");
                spanOrientationDialog.activity.settingsChanged = true;
                dialogInterface.dismiss();
                return;
            case 1:
                SpanOrientationDialog spanOrientationDialog2 = (SpanOrientationDialog) this.owner;
                // Both the row index and the lower-cased, trimmed label are saved, so " Portrait "
                // is stored as "portrait".
                AppUtils.saveInt("orientationId", which, spanOrientationDialog2.activity, "sharedpref");
                String str = ((String[]) this.data)[which].toLowerCase().trim();
                AppUtils.saveString(spanOrientationDialog2.activity, "KeyOrientation", str, "sharedpref");
                spanOrientationDialog2.activity.settingsChanged = true;
                dialogInterface.dismiss();
                return;
            case 2:
                EditText editText = (EditText) this.data;
                int length = editText.length();
                ActionClickListener searchClick = (ActionClickListener) this.owner;
                // A word shorter than 3 characters only shows a toast and never calls dismiss. At
                // 3 or more characters the word is saved, the target label is rewritten, settings
                // are marked changed and the dialog is dismissed.
                if (length >= 3) {
                    AppUtils.saveString((HelperActivity) searchClick.owner, "DefaultWord", editText.getText().toString(), "sharedpref");
                    ((TextView) searchClick.target).setText("Choose the default search. (current: " + editText.getText().toString() + ")");
                    ((HelperActivity) searchClick.owner).settingsChanged = true;
                    dialogInterface.dismiss();
                    return;
                }
                Toast.makeText((HelperActivity) searchClick.owner, "Too short", Toast.LENGTH_SHORT).show();
                return;
            default:
                a2.g appContext = (a2.g) this.data;
                J_2 helper = W1.k_2.B.c;
                String str2 = (String) this.owner;
                Intent type = new Intent("android.intent.action.SEND").setType("text/plain");
                Intent createChooser = Intent.createChooser(type.putExtra("android.intent.extra.TEXT", str2), "Share via");
                J_2.p(appContext.a, createChooser);
                return;
        }
    }

    public DialogClickListener(a2.g appContext, String str) {
        // Mode 3 keeps the context in data and the text to share in owner.
        this.mode = 3;
        this.data = appContext;
        this.owner = str;
    }
}
