// Stands in for the ad SDK's AdRequest.Builder.
package common;

public final class AdCallbackHolder {
}
