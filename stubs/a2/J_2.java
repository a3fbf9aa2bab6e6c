// Stands in for the ad SDK's activity starter.
package a2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class J_2 {
    public static void p(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
