// Stands in for AppCompat's Toolbar: f0 is its menu presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import k.f1_2;

public class Toolbar extends FrameLayout {
    public f1_2 f0;

    public Toolbar(Context context) {
        super(context);
    }
}
