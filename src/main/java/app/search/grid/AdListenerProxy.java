/*
 * Ad listener with two modes that reuse the same fields. Mode 0 is built for MainActivity with a
 * BannerView and a ConstraintLayout and acts only on h(). There it moves the banner into the
 * layout and shows the layout and the close button, or hides both if that fails. Mode 1 wraps a
 * U0.h_2. On c and h it first reads info from that object's service and passes it to its manager.
 * On every event it then forwards to an optional delegate listener, which it reads under a lock.
 */
package app.search.grid;

import X1.K_2;
import X1.x0_2;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import banner.BannerView;

import vr.development.flowers.wallpapers.hd.MainActivity;
import vr.development.flowers.wallpapers.hd.R;

public final class AdListenerProxy extends Q1.c_2 {
    public final int mode;
    /**
     * The MainActivity in mode 0 and the U0.h_2 in mode 1.
     */
    public final Object owner;
    /**
     * In mode 1 this is a private lock object; in mode 0 it holds the BannerView.
     */
    public final Object lock;
    /**
     * In mode 1 this is the listener that events are forwarded to, null until set; in mode 0 it
     * holds the ConstraintLayout.
     */
    public Object delegate;

    public AdListenerProxy(U0.h_2 adView) {
        super();
        this.mode = 1;
        this.owner = adView;
        // delegate starts null here, so events are dropped until it is assigned.
        this.lock = new Object();
    }

    public AdListenerProxy(MainActivity activity, BannerView adView, ConstraintLayout adLayout) {
        super();
        this.mode = 0;
        this.owner = activity;
        this.lock = adView;
        this.delegate = adLayout;
    }

    @Override
    public void a() {
        switch (this.mode) {
            case 1:
                // The delegate is read under the lock and the event is dropped when it is null.
                // Mode 0 ignores this event.
                synchronized (this.lock) {

                    Q1.c_2 adListener = (Q1.c_2) this.delegate;
                    if ((adListener == null)) {
                        return;
                    }
                    adListener.a();
                    return;
                }
            default:

                return;
        }
    }

    @Override
    public void c(Q1.k_2 adError) {
        switch (this.mode) {
            case 1:
                // The manager update runs before the delegate is called. If the service is null or
                // throws RemoteException, info stays null and o(null) is still called.
                P0.r_2 manager = (P0.r_2) ((U0.h_2) this.owner).c;
                x0_2 info = null;
                try {
                    K_2 service = (K_2) ((U0.h_2) this.owner).i;
                    if ((service != null)) {
                        info = service.k();
                    }
                } catch (RemoteException e) {
                    b2.i_2.k("#007 Could not call remote method.", e);
                }
                manager.o(info);
                synchronized (this.lock) {

                    Q1.c_2 adListener = (Q1.c_2) this.delegate;
                    if ((adListener == null)) {
                        return;
                    }
                    adListener.c(adError);
                    return;
                }
            default:

                return;
        }
    }

    @Override
    public void d() {
        switch (this.mode) {
            case 1:
                synchronized (this.lock) {

                    Q1.c_2 adListener = (Q1.c_2) this.delegate;
                    if ((adListener == null)) {
                        return;
                    }
                    adListener.d();
                    return;
                }
            default:

                return;
        }
    }

    @Override
    public void k() {
        switch (this.mode) {
            case 1:
                synchronized (this.lock) {

                    Q1.c_2 adListener = (Q1.c_2) this.delegate;
                    if ((adListener == null)) {
                        return;
                    }
                    adListener.k();
                    return;
                }
            default:

                return;
        }
    }

    @Override
    public void A() {
        switch (this.mode) {
            case 1:
                synchronized (this.lock) {

                    Q1.c_2 adListener = (Q1.c_2) this.delegate;
                    if ((adListener == null)) {
                        return;
                    }
                    adListener.A();
                    return;
                }
            default:

                return;
        }
    }

    @Override
    public final void h() {
        switch (this.mode) {
            case 0:
                MainActivity activity = (MainActivity) this.owner;
                ConstraintLayout adLayout = (ConstraintLayout) this.delegate;
                BannerView adView = (BannerView) this.lock;
                try {
                    // A view can have only one parent, and addView throws IllegalStateException
                    // otherwise, so the banner is detached from any earlier parent first.
                    if ((adView.getParent() != null)) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    adLayout.addView(adView);
                    adLayout.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.close_ad).setVisibility(View.VISIBLE);
                } catch (Exception error) {
                    adLayout.setVisibility(View.GONE);
                    activity.findViewById(R.id.close_ad).setVisibility(View.GONE);
                }
                return;
            default:
                // Mode 1 repeats what c() does: it refreshes the manager's info first, then
                // forwards to the delegate.
                P0.r_2 loadedManager = (P0.r_2) ((U0.h_2) this.owner).c;
                x0_2 loadedInfo = null;
                try {
                    K_2 loadedService = (K_2) ((U0.h_2) this.owner).i;
                    if ((loadedService != null)) {
                        loadedInfo = loadedService.k();
                    }
                } catch (RemoteException e) {
                    b2.i_2.k("#007 Could not call remote method.", e);
                }
                loadedManager.o(loadedInfo);
                synchronized (this.lock) {

                    Q1.c_2 adListener = (Q1.c_2) this.delegate;
                    if ((adListener == null)) {
                        return;
                    }
                    adListener.h();
                    return;
                }
        }
    }
}
