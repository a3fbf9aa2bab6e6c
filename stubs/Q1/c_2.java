// Stands in for the ad SDK's AdListener: a closed, c failed to load, d impression, k opened, A clicked, h loaded.
package Q1;

public abstract class c_2 {
    public void a() {
    }

    public void c(k_2 adError) {
    }

    public void d() {
    }

    public void k() {
    }

    public void A() {
    }

    public void h() {
    }
}
