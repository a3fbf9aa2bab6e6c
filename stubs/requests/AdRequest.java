// Stands in for the ad SDK's AdRequest, made from its builder.
package requests;

import common.AdCallbackHolder;

public final class AdRequest {
    public final AdCallbackHolder builder;

    public AdRequest(AdCallbackHolder builder) {
        this.builder = builder;
    }
}
