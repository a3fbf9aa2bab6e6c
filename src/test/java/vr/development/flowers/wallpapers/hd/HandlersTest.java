/*
 * Exercises click and callback handlers one at a time, mostly through ClickDispatcher, whose int
 * mode selects which action runs on the target it wraps. Each test builds its target directly,
 * often with a freshly set-up MainActivity as the context, fires the dispatcher or callback, and
 * checks the visible effect. That effect is a started intent, a field value, a dialog's showing
 * state, or events collected in a list. Tests share no state, because every call to activity()
 * builds a new activity.
 */
package vr.development.flowers.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.search.grid.AdCallback;
import app.search.grid.AdListenerProxy;
import app.search.grid.ClickDispatcher;
import app.search.grid.DialogClickListener;
import app.search.grid.ResultAdapter;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.Oq;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import vr.development.flowers.wallpapers.hd.ImageViewer.OptionClickListener;

public class HandlersTest extends AppTestBase {
    /**
     * A new dispatcher is built for every click, so only what the target itself holds carries over
     * between clicks; view may be null where the chosen mode does not read it.
     */
    static void click(Object target, int mode, View view) {
        new ClickDispatcher(target, mode).onClick(view);
    }

    static MainActivity activity() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void downloadIconOverlayAndActionModeClicks() {
        MainActivity activity = activity();
        ResultAdapter adapter = new ResultAdapter(new ArrayList(), activity, null);
        // A holder is created for view type 3, and clicking its download view must start an
        // ACTION_VIEW intent, read from the shadow activity's queue of started activities.
        adapter.onCreateViewHolder(new FrameLayout(activity), 3).itemView.findViewById(R.id.download).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // Mode 1 on this target is expected to leave M at 2 and to finish the activity it was
        // built with.
        Z1.d overlay = new Z1.d(activity);
        click(overlay, 1, null);
        assertEquals(2, overlay.M);
        assertTrue(activity.isFinishing());
        // A one-element array serves as a counter that the lambda can capture and change.
        int[] finished = new int[1];
        i.a_2 actionMode = new i.a_2(() -> finished[0]++);
        // Two mode-6 clicks but one count: a second click must not run the callback again.
        click(actionMode, 6, null);
        click(actionMode, 6, null);
        assertEquals(1, finished[0]);
    }

    @Test
    public void datePickerTogglesItsInputModeAndToolbarCollapsesItsActionView() {
        com.google.android.material.datepicker.j_2 picker = new com.google.android.material.datepicker.j_2();
        // Mode 2 toggles o0 between 1 and 2: from its initial value it becomes 2, then 1, while
        // from 0 it stays 0.
        click(picker, 2, null);
        assertEquals(2, picker.o0);
        click(picker, 2, null);
        assertEquals(1, picker.o0);
        picker.o0 = 0;
        click(picker, 2, null);
        assertEquals(0, picker.o0);
        Toolbar toolbar = new Toolbar(activity());
        // Mode 7 before f0 is set must simply return without throwing.
        click(toolbar, 7, null);
        // Once an expanded action view is in place, mode 7 is expected to clear
        // actionViewExpanded.
        toolbar.f0 = new k.f1_2();
        toolbar.f0.r = new j.m_2(null, false);
        toolbar.f0.r.actionViewExpanded = true;
        click(toolbar, 7, null);
        assertFalse(toolbar.f0.r.actionViewExpanded);
    }

    @Test
    public void navigationItemIsPerformedAndCheckedOnlyWhenCheckable() {
        Context context = activity();
        d3.q_2 presenter = new d3.q_2();
        int[] performed = new int[1];
        // The three items are a checkable one with a runnable, a plain one with a runnable, and a
        // checkable one with none; performed counts runnables that ran.
        j.m_2 checkable = new j.m_2(() -> performed[0]++, true);
        j.m_2 plain = new j.m_2(() -> performed[0]++, false);
        j.m_2 inert = new j.m_2(null, true);
        click(presenter, 3, new NavigationMenuItemView(context, checkable));
        assertTrue(checkable.checked);
        assertEquals(1, presenter.updates);
        click(presenter, 3, new NavigationMenuItemView(context, plain));
        click(presenter, 3, new NavigationMenuItemView(context, inert));
        // Only the checkable item with a runnable is checked and counted as an update; the plain
        // one runs but stays unchecked, and the one without a runnable neither runs nor is
        // checked. That leaves performed at 2 and updates at 1.
        assertFalse(plain.checked || inert.checked);
        assertEquals(2, performed[0]);
        assertEquals(1, presenter.updates);
        assertFalse(presenter.u.f);
    }

    @Test
    public void drawerToggleOpensAndClosesAsTheLockModesAllow() {
        DrawerLayout layout = new DrawerLayout(activity());
        f.b_2 toggle = new f.b_2(layout);
        // With no child at START gravity the toggle throws, and the exception message is matched
        // word for word.
        assertEquals("No drawer view found with gravity START",
                assertThrows(IllegalArgumentException.class, () -> click(toggle, 4, null)).getMessage());
        View drawer = new View(layout.getContext());
        drawer.setVisibility(View.GONE);
        layout.addView(drawer, new FrameLayout.LayoutParams(100, 100, Gravity.START));
        click(toggle, 4, null);
        assertTrue(DrawerLayout.p(drawer));
        // In androidx, lock modes 0, 1 and 2 are unlocked, locked closed and locked open. The
        // toggles here show them obeyed: under 2, p stays true; under 0, it flips to false; under
        // 1, it stays false.
        layout.setDrawerLockMode(2, Gravity.START);
        click(toggle, 4, null);
        assertTrue(DrawerLayout.p(drawer));
        layout.setDrawerLockMode(0, Gravity.START);
        click(toggle, 4, null);
        assertFalse(DrawerLayout.p(drawer));
        layout.setDrawerLockMode(1, Gravity.START);
        click(toggle, 4, null);
        assertFalse(DrawerLayout.p(drawer));
    }

    @Test
    public void alertButtonSendsItsMessageThenTheDismissMessage() {
        MainActivity activity = activity();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        // The positive button's Message carries the listener as its payload. The listener asserts
        // that the dialog is still showing, which proves the click message is handled before the
        // dismiss.
        f.f_2 controller = new f.f_2(dialog);
        List<Integer> clicks = new ArrayList<>();
        controller.i = new Button(activity);
        controller.l = new Button(activity);
        controller.k = controller.E.obtainMessage(DialogInterface.BUTTON_POSITIVE, (DialogInterface.OnClickListener) (d, which) -> {
            clicks.add(which);
            assertTrue(dialog.isShowing());
        });
        // Mode 5 works through messages rather than calling the listener directly, so nothing is
        // seen until idle() runs the main looper.
        click(controller, 5, controller.i);
        idle();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(dialog.isShowing());
        dialog.show();
        // Button l has no message of its own, so clicking it only dismisses the dialog, and the
        // click list keeps its single entry.
        click(controller, 5, controller.l);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, clicks.size());
    }

    @Test
    public void mediationCallbacksReachTheListenerAndTheDelegate() {
        List<String> events = new ArrayList<>();
        // One remote method throws so the test can see that a failing remote call is logged and
        // not thrown; the other records an event.
        La remote = new La() {
            public void b() throws RemoteException {
                throw new RemoteException("gone");
            }

            public void r() {
                events.add("opened");
            }
        };
        AdCallback callback = new AdCallback(new AbstractAdViewAdapter(), new Oq(remote));
        // The two calls must yield exactly one opened event plus the logged remote-call failure,
        // with no exception escaping.
        callback.e();
        callback.a();
        assertEquals(List.of("opened"), events);
        assertTrue(logged("#007 Could not call remote method."));
        U0.h_2 adView = new U0.h_2();
        // The supplier hands out response info with id response-1, and h on the proxy is expected
        // to copy it into adView.c.
        adView.i = () -> new X1.x0_2("response-1");
        AdListenerProxy proxy = new AdListenerProxy(adView);
        proxy.h();
        assertEquals("response-1", adView.c.responseInfo.responseId);
        proxy.delegate = new Q1.c_2() {
            public void a() { events.add("closed"); }
            public void c(Q1.k_2 error) { events.add("failed " + error.c); }
            public void d() { events.add("impression"); }
            public void k() { events.add("opened"); }
            public void A() { events.add("clicked"); }
            public void h() { events.add("loaded"); }
        };
        // With the supplier cleared, a failure stores null response info, so the proxy reads it
        // afresh on each callback rather than keeping the earlier value.
        adView.i = null;
        proxy.c(new Q1.k_2(3, "no fill"));
        assertNull(adView.c.responseInfo);
        proxy.a();
        proxy.d();
        proxy.k();
        proxy.A();
        proxy.h();
        // The first entry comes from AdCallback. The rest are the proxy calls forwarded to the
        // delegate in call order, with the error's c field in the failure text.
        assertEquals(List.of("opened", "failed no fill", "closed", "impression", "opened", "clicked", "loaded"), events);
    }

    @Test
    public void shareChooserCarriesTheText() {
        MainActivity activity = activity();
        // The listener is built with the text; the chooser it starts must wrap an intent whose
        // EXTRA_TEXT is that text.
        new DialogClickListener(new a2.g(activity), "See this").onClick(null, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("See this", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * A context that declares onClick-style handler methods, giving the reflective lookup in
     * OptionClickListener something to find when it walks out through context wrappers.
     */
    public static final class ClickHost extends ContextWrapper {
        public int clicks;

        public ClickHost(Context base) {
            super(base);
        }

        public void onPhotoClick(View view) {
            clicks++;
        }

        public void onBrokenClick(View view) {
            throw new IllegalArgumentException("broken");
        }
    }

    @Test
    public void onClickHandlerIsFoundUpTheContextChainOrReported() {
        ClickHost host = new ClickHost(activity());
        // The view's context is one more wrapper around the host, so the handler is found only if
        // the lookup unwraps ContextWrapper base contexts.
        View view = new View(new ContextWrapper(host));
        new OptionClickListener(view, "onPhotoClick").onClick(view);
        assertEquals(1, host.clicks);
        // A handler that throws surfaces as an IllegalStateException with a fixed message, not as
        // the handler's own exception.
        IllegalStateException broken = assertThrows(IllegalStateException.class,
                () -> new OptionClickListener(view, "onBrokenClick").onClick(view));
        assertEquals("Could not execute method for android:onClick", broken.getMessage());
        // Giving the view an id makes the not-found message name it by its resource entry, which
        // the last assertion checks.
        view.setId(R.id.image);
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> new OptionClickListener(view, "onMissingClick").onClick(view));
        assertTrue(missing.getMessage(), missing.getMessage().startsWith("Could not find method onMissingClick(View)")
                && missing.getMessage().endsWith(" with id 'image'"));
    }
}
