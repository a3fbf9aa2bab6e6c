// Stands in for AppCompat's AlertController: buttons i, l, o with their messages k, n, q for the handler E,
// which calls a button's listener (what -1, -2, -3) or dismisses the dialog b (what 1).
package f;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

public final class f_2 {
    public final DialogInterface b;
    public final Handler E;
    public Button i;
    public Button l;
    public Button o;
    public android.os.Message k;
    public android.os.Message n;
    public android.os.Message q;

    public f_2(DialogInterface dialog) {
        this.b = dialog;
        this.E = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 1) {
                ((DialogInterface) message.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) message.obj).onClick(b, message.what);
            }
            return true;
        });
    }
}
