// Stands in for AndroidX's DrawerLayout: children with a start or end gravity are drawers that open and
// close, each side with its lock mode (0 unlocked, 1 locked closed, 2 locked open).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private int lockModeStart;
    private int lockModeEnd;

    public DrawerLayout(Context context) {
        super(context);
    }

    public void setDrawerLockMode(int lockMode, int gravity) {
        if (absolute(gravity) == Gravity.LEFT) {
            lockModeStart = lockMode;
        } else {
            lockModeEnd = lockMode;
        }
    }

    /** The lock mode of the drawer at this gravity. */
    public int h(int gravity) {
        return absolute(gravity) == Gravity.LEFT ? lockModeStart : lockModeEnd;
    }

    /** The drawer at this gravity, or null. */
    public View e(int gravity) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (absolute(((LayoutParams) child.getLayoutParams()).gravity) == absolute(gravity)) {
                return child;
            }
        }
        return null;
    }

    /** Whether the drawer is open. */
    public static boolean p(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Closes the drawer. */
    public void c(View drawer, boolean animate) {
        // The animate flag is ignored and the drawer is hidden at once; AndroidX's DrawerLayout
        // slides it shut.
        drawer.setVisibility(GONE);
    }

    /** Opens the drawer. */
    public void q(View drawer) {
        // Shown at once, with no slide-in animation.
        drawer.setVisibility(VISIBLE);
    }

    public static String k(int gravity) {
        if ((gravity & Gravity.START) == Gravity.START) {
            return "START";
        }
        return (gravity & Gravity.END) == Gravity.END ? "END" : Integer.toHexString(gravity);
    }

    private int absolute(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }
}
