// Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in its methods; SDK 35 lacks it, so the
// tests supply an empty one for the shadow to load.
package android.app.wallpaper;

/**
 * Declares no members; its name and package are all the loading needs.
 */
public final class WallpaperDescription {
}
