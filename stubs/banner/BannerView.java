// Stands in for the ad SDK's banner view: a load shows a grey "Ad" placeholder of the banner's height and
// tells the listener.
package banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import requests.AdRequest;

public class BannerView extends FrameLayout {
    public BannerSize adSize = BannerSize.DEFAULT;
    public String adUnitId;
    public Q1.c_2 adListener;
    public boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(Q1.c_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored and nothing is fetched from an ad server.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || adSize == BannerSize.INVALID) {
                adListener.c(new Q1.k_2(destroyed ? 0 : 1, destroyed ? "The ad view was destroyed." : "Invalid ad size."));
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.LTGRAY);
            int height = adSize.inlineAdaptive ? adSize.maxHeight : adSize.height;
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (height * getResources().getDisplayMetrics().density)));
            adListener.h();
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
