// Stands in for the ad SDK's ad view internals: the response holder c and the remote ad service i.
package U0;

public final class h_2 {
    public final P0.r_2 c = new P0.r_2();
    public X1.K_2 i;
}
