// Stands in for the ad SDK's FullScreenContentCallback: a dismissed, c failed to show, e shown.
package Q1;

public abstract class s_2 {
    public void a() {
    }

    public void c() {
    }

    public void e() {
    }
}
