// Stands in for the ad SDK's InterstitialAd: every load succeeds with a placeholder ad, which shows as a
// full-screen grey "Ad" dialog.
package c2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import requests.AdRequest;

public final class a_2 {
    public Q1.s_2 callback;

    /** Loads an ad for the unit and hands it to the callback on the main thread. */
    public static void a(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        // The context, unit id and request are ignored, and every load succeeds.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(new a_2()));
    }

    public void b(Q1.s_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(view -> {
            if (callback != null) {
                callback.a();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.e();
        }
    }
}
