// Stands in for Fresco's image-pipeline configuration builder.
package builders;

import android.content.Context;

public final class AppConfig {
    public final Context context;
    public final int mode;

    public AppConfig(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }
}
