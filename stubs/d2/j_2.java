// Stands in for the ad SDK's MediationInterstitialListener.
package d2;

public interface j_2 {
}
