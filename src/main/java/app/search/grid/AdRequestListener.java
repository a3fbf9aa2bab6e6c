/*
 * Logs one debug line under the "AdMob" tag when initialisation completes and changes no state.
 */
package app.search.grid;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/**
 * Told when the ad SDK has been initialised.
 */
public final class AdRequestListener implements MobileAds.InitializationListener {
    @Override
    public void onInitializationComplete() {
        Log.d("AdMob", "Mobile ads initialized");
    }
}
