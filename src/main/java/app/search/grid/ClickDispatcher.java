/*
 * Routes view clicks by mode, each mode acting on one target: it starts a VIEW intent from an item
 * row, ends a Z1.d's r, switches a picker's mode, performs a navigation menu item, toggles the
 * start drawer, handles alert buttons, runs i.a_2.a(), collapses a toolbar's expanded action view,
 * or starts a wallpaper task. The default dismisses a Dialog. The mode fixes the type that target
 * is cast to, so the two must be given together.
 */
package app.search.grid;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.NavigationMenuItemView;

import k.f1_2;

import vr.development.flowers.wallpapers.hd.ImageViewer.ImageActionListener;
import vr.development.flowers.wallpapers.hd.ImageViewer.ImageViewerState;
import vr.development.flowers.wallpapers.hd.ImageViewer.WallpaperSetTask;

public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    /**
     * Cast in onClick to the type its mode expects, so a mismatch throws ClassCastException.
     */
    public final Object target;

    public ClickDispatcher(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Uri parse = Uri.parse("");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                ((ItemViewHolder) this.target).owner.activity.startActivity(intent);
                return;
            case 1:
                Z1.d overlay = (Z1.d) this.target;
                // M is set to 2 before finish() is called on r.
                overlay.M = 2;
                overlay.r.finish();
                return;
            case 2:
                com.google.android.material.datepicker.j_2 picker = (com.google.android.material.datepicker.j_2) this.target;
                int selectorMode = picker.o0;
                // Flips o0 between 1 and 2 through L. Any other value is left alone.
                if (selectorMode == 2) {
                    picker.L(1);
                    return;
                } else if (selectorMode == 1) {
                    picker.L(2);
                    return;
                } else {
                    return;
                }
            case 3:
                NavigationMenuItemView menuItemView = (NavigationMenuItemView) view;
                d3.q_2 presenter = (d3.q_2) this.target;
                d3.i_2 menuAdapter = presenter.u;
                if (menuAdapter != null) {
                    // The adapter's f flag stays raised while the item is performed and is lowered
                    // afterwards, even when the item is not checkable.
                    menuAdapter.f = true;
                }
                j.m_2 itemData = menuItemView.getItemData();
                boolean performed = presenter.s.q(itemData, presenter, 0);
                boolean checkedChanged = true;
                // The checked item changes only when the item exists, is checkable and was
                // performed. Only then does presenter.f() run.
                if (!(itemData == null || !itemData.isCheckable() || !performed)) {
                    presenter.u.i(itemData);
                } else {
                    checkedChanged = false;
                }
                d3.i_2 menuAdapterAfter = presenter.u;
                if (menuAdapterAfter != null) {
                    menuAdapterAfter.f = false;
                }
                if (checkedChanged) {
                    presenter.f();
                    return;
                }
                return;
            case 4:
                f.b_2 drawerToggle = (f.b_2) this.target;
                DrawerLayout drawerLayout = drawerToggle.b;
                // An open drawer closes unless locked open (2), and a
                // closed one opens unless locked closed (1).
                int lockMode = drawerLayout.h(Gravity.START);
                View drawerView = drawerLayout.e(Gravity.START);
                if ((drawerView != null ? DrawerLayout.p(drawerView) : false) && lockMode != 2) {
                    View openDrawer = drawerLayout.e(Gravity.START);
                    if (openDrawer != null) {
                        drawerLayout.c(openDrawer, true);
                        return;
                    }
                    StringBuilder sb = new StringBuilder("No drawer view found with gravity ");
                    sb.append(DrawerLayout.k(Gravity.START));
                    throw new IllegalArgumentException(sb.toString());
                } else if (lockMode != 1) {
                    View closedDrawer = drawerLayout.e(Gravity.START);
                    if (closedDrawer != null) {
                        drawerLayout.q(closedDrawer);
                        return;
                    }
                    // With no start drawer, the first test is false and control lands here, so a
                    // missing drawer throws unless it is locked closed.
                    StringBuilder sb2 = new StringBuilder("No drawer view found with gravity ");
                    sb2.append(DrawerLayout.k(Gravity.START));
                    throw new IllegalArgumentException(sb2.toString());
                } else {
                    return;
                }
            case 5:
                f.f_2 alertController = (f.f_2) this.target;
                Message message = null;
                // The clicked view is matched against the three button views. A matching button's
                // stored message is copied with Message.obtain so the stored one can be sent again
                // later.
                if (view == alertController.i && (message = alertController.k) != null) {
                    message = Message.obtain(message);
                } else if (view == alertController.l && (message = alertController.n) != null) {
                    message = Message.obtain(message);
                } else if (view == alertController.o && (message = alertController.q) != null) {
                    message = Message.obtain(message);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Runs after any button click, whether or not that button had a message.
                alertController.E.obtainMessage(1, alertController.b).sendToTarget();
                return;
            case 6:
                ((i.a_2) this.target).a();
                return;
            case 7:
                f1_2 menuPresenter = ((Toolbar) this.target).f0;
                j.m_2 expandedItem = menuPresenter == null ? null : menuPresenter.r;
                // Does nothing when the toolbar has no presenter or no expanded item.
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 8:
                ImageViewerState imageViewerState = ((ImageActionListener) this.target).viewer;
                // An AsyncTask can execute only once, so each click builds a new task with the
                // viewer's current bitmap and the chosen target (viewer.state).
                new WallpaperSetTask(imageViewerState, imageViewerState.bitmap, imageViewerState.state).execute(new Void[0]);
                return;
            default:
                ((Dialog) this.target).dismiss();
                return;
        }
    }

    public ClickDispatcher(ImageActionListener imgActionListener, Dialog dialog) {
        // Fixed to mode 8, so onClick starts the wallpaper task for this listener's viewer.
        this.mode = 8;
        this.target = imgActionListener;
    }
}
