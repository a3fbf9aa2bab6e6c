// Stands in for Fresco's controller-builder supplier: downloads and decodes images off the main thread and
// sets them on their views on the main thread.
package fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FrescoContext {
    public final Context context;
    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "image-fetch");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FrescoContext(Context context) {
        this.context = context;
    }

    public void fetch(Uri uri, ImageView view) {
        executor.execute(() -> {
            try (InputStream input = new URL(uri.toString()).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                // An undecodable stream yields a null bitmap, which is still set and leaves the
                // view blank; nothing is cached for the next fetch, unlike Fresco's pipeline.
                mainHandler.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.w("FrescoContext", "Could not fetch " + uri, e);
            }
        });
    }
}
