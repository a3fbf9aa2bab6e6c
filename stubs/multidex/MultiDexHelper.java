// Stands in for the MultiDex support library: a VM from version 2.1 loads every dex itself.
package multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

public final class MultiDexHelper {
    public static final HashSet installedApks = new HashSet();
    public static final boolean vmHasMultidexSupport = supportsMultidex(System.getProperty("java.vm.version"));

    static boolean supportsMultidex(String version) {
        String[] parts = version == null ? new String[0] : version.split("\\D+");
        try {
            int major = Integer.parseInt(parts[0]);
            return major > 2 || (major == 2 && parts.length > 1 && Integer.parseInt(parts[1]) >= 1);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Records the APK; its classes are already on the class path here, so there are no secondary dexes. */
    public static void install(Context context, File sourceApk, File dataDir) {
        synchronized (installedApks) {
            installedApks.add(sourceApk);
        }
    }
}
