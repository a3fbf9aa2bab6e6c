// Stands in for Volley's DiskBasedCache: its directory is the holder's r, or "volley" in the holder's context's
// cache directory.
package http;

import android.content.Context;

import java.io.File;

import network.ReviewManager;

public final class DiskCache {
    public final File directory;

    public DiskCache(ReviewManager holder) {
        // Only names the directory; unlike Volley's DiskBasedCache, nothing is ever stored in it.
        directory = holder.r != null ? (File) holder.r : new File(((Context) holder.q).getCacheDir(), "volley");
    }
}
