/*
 * Plain view holding what the overlay's buttons share while a viewer is open. Its fields are
 * filled in from outside: item by the image change listener, callback by ImageViewerBuilder.show.
 */
package vr.development.flowers.wallpapers.hd.ImageViewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.FrameLayout;

import app.search.grid.ImageItem;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import host.FragmentHost;

/**
 * The viewer's overlay, into which the overlay layout is inflated, and the state of the viewer: the photo
 * shown, its bitmap, the chosen wallpaper target and the loaded interstitial.
 */
public final class ImageViewerState extends FrameLayout {
    public FragmentHost activity;
    public ImageItem item;
    public Bitmap bitmap;
    /** The wallpaper target chosen in the set-wallpaper dialog: 1 both, 2 home screen, 3 lock screen. */
    public int state;
    public int wallpaperFlag;
    public Button closeButton;
    /** The favourite button, whose heart shows whether the photo is a favourite. */
    public FloatingActionButton favoriteButton;
    public c2.a_2 interstitialAd;
    /**
     * Null until ImageViewerBuilder.show assigns it.
     */
    public ViewerCallback callback;

    public ImageViewerState(Context context) {
        super(context);
    }
}
