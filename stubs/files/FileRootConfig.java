// Stands in for AndroidX FileProvider's path strategy: the configured roots by name, for one authority.
package files;

import java.util.HashMap;

public final class FileRootConfig {
    public final String authority;
    public final HashMap rootsByName = new HashMap();

    public FileRootConfig(String authority) {
        this.authority = authority;
    }

    /** Whether the path is the root or lies below it. */
    public static boolean isUnder(String path, String root) {
        return path.equals(root) || path.startsWith(root.endsWith("/") ? root : root + "/");
    }
}
