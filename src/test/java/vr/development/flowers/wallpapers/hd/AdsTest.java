/*
 * Robolectric tests of the ads flow on a launched MainActivity. They cover application start-up,
 * the consent-driven bottom banner, the banner rows in the grid, and the interstitials shown on
 * photo taps and when setting a wallpaper. They lean on AppTestBase's launch, waitFor, tapPhoto
 * and logged helpers.
 */
package vr.development.flowers.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import ads.AdsManager;

import app.search.grid.AppUtils;

import app.search.grid.ResultAdapter;

import banner.BannerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.MobileAds;

import fresco.FrescoState;

import java.util.ArrayList;
import java.util.List;

import nativeloader.InitGuard;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vr.development.flowers.wallpapers.hd.ImageViewer.ImageViewerState;

public class AdsTest extends AppTestBase {
    @Test
    public void applicationStartsItsLibrariesAndWarnsOnASecondInitialisation() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(logged("VM has multidex support"));
        assertTrue(InitGuard.delegate instanceof common.InitErrorHandler);
        assertNotNull(SimpleDraweeView.y);
        assertEquals(SimpleDraweeView.y, FrescoState.controllerBuilderSupplier);
        assertEquals(List.of("YOUR_TEST_DEVICE_ID"), AdsManager.getInstance().testDeviceConfig.testDeviceIds);
        assertTrue(MobileAds.initialized);
        // A second onCreate is expected to log a warning rather than throw.
        application.onCreate();
        assertTrue(logged("Fresco has already been initialized!"));
    }

    @Test
    public void consentLoadsTheBottomBannerThatCloseAdHides() {
        MainActivity activity = launch();
        ViewGroup adLayout = activity.findViewById(R.id.ad_layout);
        View closeAd = activity.findViewById(R.id.close_ad);
        // The banner shows asynchronously, so the test polls until the layout is visible before
        // checking.
        waitFor(() -> adLayout.getVisibility() == View.VISIBLE);
        assertTrue(activity.consentInformation.e);
        assertTrue(adLayout.getChildAt(0) instanceof BannerView);
        assertEquals(View.VISIBLE, closeAd.getVisibility());
        closeAd.performClick();
        assertEquals(View.GONE, adLayout.getVisibility());
        assertEquals(View.GONE, closeAd.getVisibility());
    }

    @Test
    public void bannerRowsComeEveryStepAndLoadOneAfterAnother() {
        MainActivity activity = launch();
        ArrayList items = activity.fragment.items;
        int step = AppUtils.adInterval(activity);
        List<BannerView> banners = new ArrayList<>();
        // Banners are expected at step - 1, 2 * step - 1 and so on: with 2 columns, indexes 8, 17,
        // 26.
        for (int index = step - 1; index < items.size(); index += step) {
            banners.add((BannerView) items.get(index));
        }
        // Equal counts prove that no banner sits anywhere but those positions.
        assertEquals(items.stream().filter(item -> item instanceof BannerView).count(), banners.size());
        // A banner counts as loaded once it holds one child view.
        waitFor(() -> banners.stream().allMatch(banner -> banner.getChildCount() == 1));
    }

    @Test
    public void aTapAtTheThresholdShowsTheLoadedInterstitialAndDropsIt() {
        MainActivity activity = launch();
        ResultAdapter adapter = activity.fragment.adapter;
        tapPhoto(activity, 0);
        waitFor(() -> adapter.interstitialAd != null);
        // Puts the counter one short of the threshold, so the next tap reaches it.
        adapter.adClicks = adapter.adClickThreshold - 1;
        tapPhoto(activity, 1);
        // The interstitial was shown and dropped, and the counter restarted at 0.
        assertNull(adapter.interstitialAd);
        assertEquals(0, adapter.adClicks);
        assertTrue(logged("The ad was shown."));
    }

    @Test
    public void settingTheWallpaperShowsTheViewersInterstitialOrItsToast() {
        MainActivity activity = launch();
        ImageViewerState viewer = tapPhoto(activity, 0);
        viewer.findViewById(R.id.wallpaper_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> viewer.bitmap != null && viewer.interstitialAd != null);
        // The first click uses up the viewer's loaded interstitial, which leaves the field null.
        dialog.findViewById(R.id.fav_button).performClick();
        assertNull(viewer.interstitialAd);
        // With no interstitial left, the second click sets the wallpaper; a toast count of exactly
        // one shows the first click produced none.
        dialog.findViewById(R.id.fav_button).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Wallpaper set successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
