// Stands in for AndroidX's FileProvider: reads the roots that the provider's FILE_PROVIDER_PATHS meta-data
// names, and opens the files below them for content URIs of the form content://authority/root/path.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import files.FileRootConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

import org.xmlpull.v1.XmlPullParser;

public class FileProvider extends ContentProvider {
    public static FileRootConfig c(Context context, String authority) {
        FileRootConfig config = new FileRootConfig(authority);
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        try (XmlResourceParser paths = info.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS")) {
            for (int type = paths.next(); type != XmlPullParser.END_DOCUMENT; type = paths.next()) {
                File base = type != XmlPullParser.START_TAG ? null : switch (paths.getName()) {
                    case "external-cache-path" -> context.getExternalCacheDir();
                    case "cache-path" -> context.getCacheDir();
                    case "files-path" -> context.getFilesDir();
                    // Only these three tags become roots; AndroidX's FileProvider also reads
                    // external-path and external-files-path.
                    default -> null;
                };
                if (base != null) {
                    File root = new File(base, paths.getAttributeValue(null, "path")).getCanonicalFile();
                    config.rootsByName.put(paths.getAttributeValue(null, "name"), root);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return config;
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        File root = (File) c(getContext(), uri.getAuthority()).rootsByName.get(uri.getPathSegments().get(0));
        if (root == null) {
            throw new FileNotFoundException("No root for " + uri);
        }
        return new File(root, uri.getPath().substring(uri.getPathSegments().get(0).length() + 2));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored and the file always opens read-only, where AndroidX's FileProvider
        // opens it in the mode asked for.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Returns null, where AndroidX's FileProvider returns a cursor with the file's name and
        // size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("No external updates");
    }
}
