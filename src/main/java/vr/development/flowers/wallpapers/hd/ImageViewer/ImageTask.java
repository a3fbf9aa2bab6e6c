/*
 * Runs one image download off the main thread in one of two modes, fixed by the constructor used.
 * Mode 0 decodes the url into the shared viewer bitmap and then puts it into an ImageView. Mode 1
 * writes the download as a PNG in the external cache directory, builds a content URI for it and
 * opens a share chooser. The target field holds the ImageView or the ProgressDialog that the mode
 * needs, and onPreExecute, doInBackground and onPostExecute each switch on the same mode to pick
 * their branch.
 */
package vr.development.flowers.wallpapers.hd.ImageViewer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import files.FileRootConfig;

import com.google.android.gms.internal.ads.ZB;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public final class ImageTask extends AsyncTask {
 /**
  * 0 for display, 1 for share; every value other than 0 takes the share branches.
  */
 public final int mode;
    public final ImageViewerState viewer;
    /**
     * Typed as KeyEvent.Callback because both ImageView and ProgressDialog implement it; each
     * branch casts it back, so the mode and the target's type always come from the same
     * constructor.
     */
    public final KeyEvent.Callback target;
    public final String url;

  // download image and share it
    public ImageTask(ImageViewerState viewer, ProgressDialog target, String url) {
        super();
        this.mode = 1;
        this.viewer = viewer;
        this.target = target;
        this.url = url;
    }

    // display image in imageview
    public ImageTask(ImageViewerState viewer, String url,  ImageView target) {
        super();
        this.mode = 0;
        this.viewer = viewer;
        this.url = url;
        this.target = target;
    }


    @Override
    public final Object doInBackground(Object[] voids) {
        switch (this.mode) {
            case 0:
                try {
                    URL imageUrl = new URL(this.url);
                    // A failure, or a stream that cannot be decoded, sets viewer.bitmap to null.
                    try (InputStream stream = imageUrl.openConnection().getInputStream()) {
                        viewer.bitmap = BitmapFactory.decodeStream(stream);
                    }
                } catch (Exception e) {
                    Log.e("FATAL", "ERROR3: " + e);
                    viewer.bitmap = null;
                }
                return null;
            default:
                // Stays null on any failure, including an undecodable stream, whose null bitmap
                // makes compress throw; onPostExecute checks for this null.
                File sharedFile1 = null;
                try {
                    URL input = new URL(url);
                    Bitmap bm;
                    try (InputStream stream = input.openConnection().getInputStream()) {
                        bm = BitmapFactory.decodeStream(stream);
                    }
                    long millis = System.currentTimeMillis();
                    // The millisecond timestamp gives each share its own file, so repeated shares
                    // overwrite one another only if they start in the same millisecond.
                    String fileName = "wallpaper_share_" + millis + ".png";
                    sharedFile1 = new File(viewer.activity.getExternalCacheDir(), fileName);
                    try (FileOutputStream outputStream = new FileOutputStream(sharedFile1)) {
                        bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                    }
                    // Passing false as the second argument makes the file readable by all users,
                    // not just its owner.
                    sharedFile1.setReadable(true, false);
                }
                catch (Exception e) {
                    Log.e("FATAL", "ERROR4: " + e);
                    sharedFile1 = null;
                }
                return sharedFile1;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                // The bitmap may be null after a failed load, and setImageBitmap then clears the
                // view; any exception thrown here is ignored.
                super.onPostExecute((Void) result);
                try {
                    ((ImageView) target).setImageBitmap(viewer.bitmap);
                } catch (Exception e) {
                }
                break;
            default:
                File file = (File) result;
                super.onPostExecute(file);
                ProgressDialog progressDialog = (ProgressDialog) target;
                // Dismissed before the result is checked, so the dialog closes on success and
                // failure alike.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (file != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ImageViewerState imageViewerState = viewer;
                    FileRootConfig fileRoots = FileProvider.c(imageViewerState.getContext(), "vr.development.flowers.wallpapers.hd.fileprovider");
                    String str;
                    // An unresolvable path throws IllegalArgumentException on the main thread
                    // rather than being logged.
                    try {
                        str = file.getCanonicalPath();
                    } catch (IOException e) {
                        StringBuilder sb = new StringBuilder("Failed to resolve canonical path for ");
                        sb.append(file);
                        throw new IllegalArgumentException(sb.toString());
                    }
                    // pick the configured root with the longest path that contains the file
                    Map.Entry entry = null;
                    // If roots /r and /r/cache both pass isUnder for the file, /r/cache wins
                    // because its path is longer; on equal lengths the first one seen is kept.
                    for (Map.Entry entry2 : (Set<Map.Entry>) fileRoots.rootsByName.entrySet()) {
                        String path = ((File) entry2.getValue()).getPath();
                        if (FileRootConfig.isUnder(str, path)) {
                            if (entry == null || path.length() > ((File) entry.getValue()).getPath().length()) {
                                entry = entry2;
                            }
                        }
                    }
                    // When no root matches, this throws on the main thread, and the share chooser
                    // is never opened.
                    if (entry == null) {
                        throw new IllegalArgumentException(ZB.r("Failed to find configured root that contains ", str));
                    }
                    String path2 = ((File) entry.getValue()).getPath();
                    // Drops the root and the separator after it: root /r/cache with file
                    // /r/cache/s.png gives s.png, while a root ending in / has no extra character
                    // to skip.
                    String substring = path2.endsWith("/") ? str.substring(path2.length()) : str.substring(path2.length() + 1);
                    // The root name is encoded whole and the rest keeps its slashes: name cache
                    // and s.png give cache/s.png, served under the configured authority with the
                    // content scheme.
                    String build = Uri.encode((String) entry.getKey()) + '/' + Uri.encode(substring, "/");
                    Uri.Builder builder = new Uri.Builder().scheme("content").authority(fileRoots.authority).encodedPath(build);
                    intent.putExtra(Intent.EXTRA_STREAM, builder.build());

                    // Matches the PNG format the file was written in.
                    String imageType = "image/png";
                    intent.setType(imageType);
                    Intent chooser = Intent.createChooser(intent, "Share image via");
                    imageViewerState.activity.startActivity(chooser);
                } else {
                    // A failed download only logs; the user sees the progress dialog close and no
                    // chooser opens.
                    Log.e("FATAL", "ERROR2: FILE IS NULL");
                }
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                ((ProgressDialog) this.target).show();
                break;
        }
    }
}
