// Stands in for the ad SDK's ad overlay: its activity r and its close reason M.
package Z1;

import android.app.Activity;

public final class d {
    public final Activity r;
    public int M;

    public d(Activity activity) {
        this.r = activity;
    }
}
