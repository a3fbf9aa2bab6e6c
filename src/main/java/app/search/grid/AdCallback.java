/*
 * Receives ad lifecycle events and handles them by mode. Mode 0 serves ads stored on a
 * ResultAdapter, and values other than 0 and 1 serve ads stored on an ImageActionListener's
 * viewer. When the ad is shown, both clear the stored ad, so the next show has to wait for a new
 * load. Mode 1 forwards close and open events to the listener held in target.
 */
package app.search.grid;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.Oq;

import vr.development.flowers.wallpapers.hd.ImageViewer.ImageActionListener;

public final class AdCallback extends Q1.s_2 {
    public final int mode;
    /**
     * Holds the creating AdLoadCallback in modes 0 and 2, and the adapter response in mode 1.
     */
    public final Object target;

    public AdCallback(c2.b_2 loadCallback, int mode) {
        super();
        this.mode = mode;
        this.target = loadCallback;
    }

    public AdCallback(AbstractAdViewAdapter adapter, d2.j_2 adapterResponse) {
        super();
        this.mode = 1;
        this.target = adapterResponse;
    }

    @Override
    public final void a() {
        switch (this.mode) {
            case 0:
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 1:
                final Oq adapterListener = (Oq) ((d2.j_2) this.target);
                t2.y_2.c("#008 Must be called on the main UI thread.");
                b2.i_2.d("Adapter called onAdClosed.");
                // A RemoteException from the forwarded call is logged and swallowed, so a()
                // returns normally.
                try {
                    ((La) adapterListener.r).b();
                    return;
                } catch (RemoteException e) {
                    b2.i_2.k("#007 Could not call remote method.", e);
                    return;
                }
            default:
                Log.d("TAG", "The ad was dismissed.");
                return;
        }
    }

    @Override
    public void c() {
        // Only modes 0 and 2 log a failed show; mode 1 ignores it.
        switch (this.mode) {
            case 0:
                Log.d("TAG", "The ad failed to show.");
                return;
            case 2:
                Log.d("TAG", "The ad failed to show.");
                return;
            default:
                return;
        }
    }

    @Override
    public final void e() {
        switch (this.mode) {
            case 0:
                // target is the AdLoadCallback that created this callback, and that callback's own
                // target is the ResultAdapter.
                ResultAdapter adapter = (ResultAdapter) ((AdLoadCallback) this.target).target;
                // With the field null, ActionClickListener skips showing until a later load stores
                // a new ad.
                adapter.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
                return;
            case 1:
                final Oq adapterListener = (Oq) ((d2.j_2) this.target);
                t2.y_2.c("#008 Must be called on the main UI thread.");
                b2.i_2.d("Adapter called onAdOpened.");
                try {
                    ((La) adapterListener.r).r();
                    return;
                } catch (RemoteException e) {
                    b2.i_2.k("#007 Could not call remote method.", e);
                    return;
                }
            default:
                // The default branch covers mode 2, whose AdLoadCallback target is an
                // ImageActionListener.
                ImageActionListener actionListener = (ImageActionListener) ((AdLoadCallback) this.target).target;
                actionListener.viewer.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
                return;
        }
    }
}
