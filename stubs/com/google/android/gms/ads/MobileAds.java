// Stands in for the ad SDK's entry point; no ad server is reached here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public static boolean initialized;

    /** Initialises the SDK and tells the listener on the main thread. */
    public static void a(Context context, InitializationListener listener) {
        initialized = true;
        // The listener gets no initialization status, while the SDK's listener is handed one.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public interface InitializationListener {
        void onInitializationComplete();
    }
}
