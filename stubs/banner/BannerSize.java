// Stands in for the ad SDK's AdSize.
package banner;

public final class BannerSize {
    public static final BannerSize DEFAULT = new BannerSize(320, 50);
    public static final BannerSize INVALID = new BannerSize(0, 0);
    public final int width;
    public final int height;
    public int maxHeight;
    public boolean inlineAdaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
