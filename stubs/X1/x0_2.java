// Stands in for the ad SDK's response info.
package X1;

public final class x0_2 {
    public final String responseId;

    public x0_2(String responseId) {
        this.responseId = responseId;
    }
}
