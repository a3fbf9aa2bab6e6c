/*
 * Applies a bitmap as the wallpaper for the destination given at construction. doInBackground
 * crops the bitmap to the display size, then hands it to WallpaperManager as a whole bitmap, or as
 * a PNG stream with a home or lock flag. onPreExecute may first show the viewer's interstitial,
 * and that decides whether onPostExecute also shows the success toast.
 */
package vr.development.flowers.wallpapers.hd.ImageViewer;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Sets the wallpaper off the main thread. The task returns null, or the failure, which is then told
 * to the user.
 */
public final class WallpaperSetTask extends AsyncTask {
    public final Bitmap bitmap;
    // 1: home and lock screen, 2: home screen only, 3: lock screen only
    public final int destination;
    public final ImageViewerState viewer;
    // Set when onPreExecute shows the interstitial in place of the success toast.
    private boolean adShown;

    public WallpaperSetTask(ImageViewerState imageViewerState, Bitmap bitmap, int i) {
        this.viewer = imageViewerState;
        this.bitmap = bitmap;
        this.destination = i;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        ImageViewerState imageViewerState = this.viewer;
        try {
            Activity activity = imageViewerState.activity;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Example: on a 1080x2340 display, a 1920x1080 bitmap is cropped to 1080x1080 from its
            // top-left corner.
            int i = displayMetrics.widthPixels;
            int i2 = displayMetrics.heightPixels;
            Bitmap bitmap = this.bitmap;
            // Crops from the top-left corner to the display size. A bitmap smaller than the
            // display in a dimension keeps its own size there.
            Bitmap cropped_bitmap = Bitmap.createBitmap(bitmap, 0, 0, Math.min(i, bitmap.getWidth()), Math.min(i2, bitmap.getHeight()));
            WallpaperManager instance = WallpaperManager.getInstance(activity);
            int i3 = this.destination;
            // Destinations 2 and 3 encode the crop as PNG and pass it to setStream with flag 1 or
            // 2, WallpaperManager's system and lock flags, so only that screen changes.
            if (i3 == 2) {
                try {
                    instance.suggestDesiredDimensions(i, i2);
                    ByteArrayOutputStream outstr = new ByteArrayOutputStream();
                    cropped_bitmap.compress(Bitmap.CompressFormat.PNG, 100, outstr);
                    byte[] imagedata = outstr.toByteArray();
                    ByteArrayInputStream bs = new ByteArrayInputStream(imagedata);
                    WallpaperManager.getInstance(activity).setStream(bs, null, true, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                    return e;
                }
            } else if (i3 == 3) {
                // An IOException here has no inner catch, so the outer catch returns it.
                instance.suggestDesiredDimensions(i, i2);
                ByteArrayOutputStream outstr = new ByteArrayOutputStream();
                cropped_bitmap.compress(Bitmap.CompressFormat.PNG, 100, outstr);
                byte[] imagedata = outstr.toByteArray();
                ByteArrayInputStream bs = new ByteArrayInputStream(imagedata);
                WallpaperManager.getInstance(activity).setStream(bs, null, true, 2);

            } else {
                try {
                    // Any destination other than 2 or 3 first sets the whole crop with setBitmap;
                    // only destination 1 then also writes the lock screen through a stream.
                    instance.setBitmap(cropped_bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    return e;
                }
                if (i3 == 1) {
                    instance.suggestDesiredDimensions(i, i2);
                    ByteArrayOutputStream outstr = new ByteArrayOutputStream();
                    cropped_bitmap.compress(Bitmap.CompressFormat.PNG, 100, outstr);
                    byte[] imagedata = outstr.toByteArray();
                    ByteArrayInputStream bs = new ByteArrayInputStream(imagedata);
                    WallpaperManager.getInstance(activity).setStream(bs, null, true, 2);
                }
            }
        } catch (Exception e2) {
            // Exceptions are returned rather than thrown, so that onPostExecute can report them on
            // the main thread.
            return e2;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // A failure is always told; success is told when no interstitial was shown.
        if (result != null) {
            // The result here is the exception that doInBackground returned.
            Log.e("FATAL", "ERROR5: " + result);
            Toast.makeText(viewer.activity, "Could not set the wallpaper.", Toast.LENGTH_SHORT).show();
        } else if (!adShown) {
            Toast.makeText(viewer.activity, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before the background work; when viewer.interstitialAd is
        // non-null, its c is called with the activity and adShown is set, which later stops the
        // success toast.
        c2.a_2 interstitialAd = viewer.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.c(viewer.activity);
            adShown = true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
