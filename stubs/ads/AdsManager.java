// Stands in for the ad SDK's request configuration holder.
package ads;

import requests.TestDeviceConfig;

public final class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();
    public final Object lock = new Object();
    public TestDeviceConfig testDeviceConfig;

    public static AdsManager getInstance() {
        return INSTANCE;
    }
}
