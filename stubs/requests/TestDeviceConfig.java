// Stands in for the ad SDK's request configuration: the test device ids.
package requests;

import java.util.List;

public final class TestDeviceConfig {
    public final List<String> testDeviceIds;

    public TestDeviceConfig(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
