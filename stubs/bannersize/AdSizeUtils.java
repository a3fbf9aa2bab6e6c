// Stands in for the ad SDK's inline adaptive size helper: without a context there is no size (-1).
package bannersize;

import android.content.Context;

public final class AdSizeUtils {
    public static int getInlineMaxHeight(Context context, int orientation) {
        return context == null ? -1 : 50;
    }
}
