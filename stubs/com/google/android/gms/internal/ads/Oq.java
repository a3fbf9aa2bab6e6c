// Stands in for the ad SDK's mediation interstitial listener, which forwards to the remote listener r.
package com.google.android.gms.internal.ads;

public final class Oq implements d2.j_2 {
    public final Object r;

    public Oq(La remoteListener) {
        this.r = remoteListener;
    }
}
