// Stands in for AppCompat's AlertController.AlertParams.
package dialogs;

import android.content.DialogInterface;
import android.view.View;

public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
