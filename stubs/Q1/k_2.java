// Stands in for the ad SDK's LoadAdError: its code and message (c).
package Q1;

public final class k_2 {
    public final int code;
    public final Object c;

    public k_2(int code, String message) {
        this.code = code;
        this.c = message;
    }
}
