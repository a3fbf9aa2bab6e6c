// Stands in for the ad SDK's response holder: o keeps the latest response info.
package P0;

public final class r_2 {
    public X1.x0_2 responseInfo;

    public void o(X1.x0_2 info) {
        responseInfo = info;
    }
}
