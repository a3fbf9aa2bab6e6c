// Stands in for the ad SDK's InterstitialAdLoadCallback: b on a failed load, d with the loaded ad.
package c2;

public abstract class b_2 {
    public void b(Q1.k_2 loadAdError) {
    }

    public void d(Object ad) {
    }
}
