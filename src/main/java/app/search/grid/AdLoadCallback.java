/*
 * Receives the result of an ad load for one owner. On failure it logs the error text and clears
 * the owner's stored ad. On success it stores the ad and attaches an AdCallback in the matching
 * mode, 0 for the adapter and 2 otherwise, so that showing the ad clears it again.
 */
package app.search.grid;

import android.util.Log;

import vr.development.flowers.wallpapers.hd.ImageViewer.ImageActionListener;

/**
 * Mode 0 fills ResultAdapter.interstitialAd. Other modes fill viewer.interstitialAd of an
 * ImageActionListener.
 */
public final class AdLoadCallback extends c2.b_2 {
    public final int mode;
    /**
     * A ResultAdapter in mode 0 and an ImageActionListener otherwise, cast without a check.
     */
    public final Object target;

    public AdLoadCallback(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void b(Q1.k_2 loadAdError) {
        switch (this.mode) {
            case 0:
                // The error's c field is logged as the message text.
                Log.i("AdMob", (String) loadAdError.c);
                ResultAdapter adapter = (ResultAdapter) this.target;
                // Clearing on failure also drops any ad left from an earlier load, so a failed
                // reload leaves nothing to show.
                adapter.interstitialAd = null;
                return;
            default:
                Log.i("AdMob", (String) loadAdError.c);
                ImageActionListener actionListener = (ImageActionListener) this.target;
                actionListener.viewer.interstitialAd = null;
                return;
        }
    }

    @Override
    public final void d(Object ad) {
        switch (this.mode) {
            case 0:
                c2.a_2 interstitialAd = (c2.a_2) ad;
                ResultAdapter adapter = (ResultAdapter) this.target;
                adapter.interstitialAd = interstitialAd;
                Log.i("AdMob", "onAdLoaded");
                // The callback receives this callback, not the adapter, and reaches the adapter
                // through this.target when the ad is shown.
                AdCallback delegate = new AdCallback(this, 0);
                adapter.interstitialAd.b(delegate);
                return;
            default:
                c2.a_2 loadedAd = (c2.a_2) ad;
                ImageActionListener actionListener = (ImageActionListener) this.target;
                actionListener.viewer.interstitialAd = loadedAd;
                Log.i("AdMob", "onAdLoaded");
                AdCallback callback = new AdCallback(this, 2);
                actionListener.viewer.interstitialAd.b(callback);
                return;
        }
    }
}
