/*
 * Handles clicks in one of two ways, chosen by mode at construction. Mode 0 treats owner as a
 * HelperActivity and opens a dialog with a text field for the default search word. Its Done button
 * is a DialogClickListener in mode 2, which reads this listener's owner and target back. Any other
 * mode treats owner as a ResultAdapter, and each click then loads an ad, may show a stored one,
 * opens a full-screen image viewer on the adapter's image items starting at target, and requests
 * review info, which may launch the review flow. The ad prompt and the review prompt are each
 * throttled by a click counter on the adapter, and the counter is reset when its prompt is shown.
 */
package app.search.grid;

import J2.I0_2;

import X1.H0_2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.Status;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import vr.development.flowers.wallpapers.hd.HelperActivity;
import vr.development.flowers.wallpapers.hd.ImageViewer.ImageActionListener;
import vr.development.flowers.wallpapers.hd.ImageViewer.ImageDataSet;
import vr.development.flowers.wallpapers.hd.ImageViewer.ImageViewerBuilder;
import vr.development.flowers.wallpapers.hd.ImageViewer.ImageViewerState;
import vr.development.flowers.wallpapers.hd.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the default-search dialog, and any other value takes
     * the image-open path.
     */
    public final int mode;
    /**
     * A HelperActivity in mode 0 and a ResultAdapter otherwise. onClick casts it without a check,
     * so a mode that doesn't match its owner throws ClassCastException.
     */
    public final Object owner;
    /**
     * In mode 0 this is the TextView that DialogClickListener rewrites with the chosen word.
     * Otherwise it is the clicked image's url, which is looked up in imageUrls to pick the
     * viewer's first page.
     */
    public final Object target;

    public ActionClickListener(Object obj, int mode, Object obj2) {
        this.mode = mode;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    HelperActivity helperActivity = (HelperActivity) this.owner;
                    alerts.AlertDialogBuilder dialogBuilder = new alerts.AlertDialogBuilder(helperActivity, R.style.AlertDialogTheme);
                    EditText editText = new EditText(helperActivity);
                    editText.setGravity(Gravity.START);
                    editText.setHint("example: nature");
                    editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    dialogs.AlertParams params = dialogBuilder.params;
                    params.view = editText;
                    params.title = "Set default search";
                    // Mode 2 makes Done check the typed text, save it and update target. Passing
                    // this lets that listener reach owner and target.
                    DialogClickListener doneListener = new DialogClickListener(this, editText, 2);
                    params.positiveButtonText = "Done";
                    params.positiveButtonListener = doneListener;
                    CancelClickListener cancelListener = new CancelClickListener(3);
                    params.negativeButtonText = "Cancel";
                    params.negativeButtonListener = cancelListener;
                    dialogBuilder.create().show();
                    return;
                }
            default:
                {
                    ResultAdapter adapter = (ResultAdapter) this.owner;
                    common.AdCallbackHolder requestBuilder = new common.AdCallbackHolder();
                    requests.AdRequest adRequest = new requests.AdRequest(requestBuilder);
                    AdLoadCallback loadCallback = new AdLoadCallback(adapter, 0);
                    host.FragmentHost activity = adapter.activity;
                    // A new interstitial load starts on every click. The ad shown below is the one
                    // an earlier load stored in interstitialAd, so early clicks can find nothing to
                    // show.
                    c2.a_2.a(activity, "ca-app-pub-0000000000000000/0000000000", adRequest, loadCallback);
                    // The pre-increment writes the new count back to the adapter. With a threshold
                    // of 3, clicks one and two only log, and click three shows the stored ad if
                    // there is one and then resets the count to 0.
                    int adClicks = ++adapter.adClicks;
                    c2.a_2 interstitialAd = adapter.interstitialAd;
                    // With no stored ad the count is not reset, so it keeps rising past the
                    // threshold, and the first later click that finds a loaded ad shows it at
                    // once.
                    if (interstitialAd != null && adClicks >= adapter.adClickThreshold) {
                        interstitialAd.c(activity);
                        adapter.adClicks = 0;
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                    // With no items the viewer is skipped, but the ad and review steps below still
                    // run.
                    ArrayList items = adapter.items;
                    if (items != null) {
                        ArrayList imageUrls = adapter.imageUrls;
                        // imageUrls is rebuilt on every click so the viewer's page list matches
                        // the current items. Entries that are not ImageItem are left out, so
                        // viewer positions can differ from item positions.
                        imageUrls.clear();
                        for (Object item : items) {
                            if (item instanceof ImageItem) {
                                imageUrls.add(((ImageItem) item).url);
                            }
                        }
                        ImageViewerState viewerState = new ImageViewerState(activity);
                        viewerState.wallpaperFlag = 1;
                        viewerState.activity = activity;
                        // Inflating with viewerState as root attaches the overlay to it. The
                        // buttons are then looked up in the returned view, and each
                        // ImageActionListener shares viewerState, with mode 0 for close, 1
                        // wallpaper, 2 share, 3 favorite and 4 info.
                        View overlay = View.inflate(viewerState.getContext(), R.layout.view_image_overlay, viewerState);
                        (viewerState.closeButton = overlay.findViewById(R.id.close_button))
                                .setOnClickListener(new ImageActionListener(viewerState, 0));
                        FloatingActionButton infoButton = overlay.findViewById(R.id.info_button);
                        FloatingActionButton wallpaperButton = overlay.findViewById(R.id.wallpaper_button);
                        viewerState.favoriteButton = overlay.findViewById(R.id.favorite_button);
                        FloatingActionButton shareButton = overlay.findViewById(R.id.share_button);
                        wallpaperButton.setOnClickListener(new ImageActionListener(viewerState, 1));
                        shareButton.setOnClickListener(new ImageActionListener(viewerState, 2));
                        viewerState.favoriteButton.setOnClickListener(new ImageActionListener(viewerState, 3));
                        infoButton.setOnClickListener(new ImageActionListener(viewerState, 4));
                        adapter.imageViewerView = viewerState;
                        ImageViewerBuilder viewerBuilder = new ImageViewerBuilder();
                        viewerBuilder.containerPadding = new int[4];
                        viewerBuilder.context = activity;
                        ImageDataSet dataSet = new ImageDataSet();
                        dataSet.images = imageUrls;
                        viewerBuilder.dataSet = dataSet;
                        adapter.viewerBuilder = viewerBuilder;
                        viewerBuilder.allowSwipeToDismiss = true;
                        viewerBuilder.allowZooming = true;
                        viewerBuilder.hideStatusBar = true;
                        viewerBuilder.onImageChangeListener = new ImageChangeListener(adapter, 3);
                        viewerBuilder.onDismissListener = new ViewerDismissListener(adapter, 4);
                        // indexOf returns -1 when target is not among the urls. When the same url
                        // appears twice, the first occurrence gives the start page.
                        viewerBuilder.startPosition = imageUrls.indexOf(this.target);
                        // The builder is read back from the adapter field just set, and the
                        // overlay view is attached before show() is called.
                        ImageViewerBuilder storedBuilder = adapter.viewerBuilder;
                        storedBuilder.overlayView = adapter.imageViewerView;
                        storedBuilder.show();
                    }
                    Context applicationContext = activity.getApplicationContext();
                    // The application context is used, and the activity is used only when that
                    // context is null.
                    Context context = applicationContext == null ? activity : applicationContext;
                    Object[] logArgs = new Object[1];
                    s3.f_2 reviewServiceImpl = new s3.f_2(context);
                    network.ReviewManager reviewManager = new network.ReviewManager();
                    Looper mainLooper = Looper.getMainLooper();
                    reviewManager.r = new Handler(mainLooper);
                    reviewManager.q = reviewServiceImpl;
                    // A new review manager replaces adapter.reviewManager on every click. Its
                    // main-looper handler is later given to the result receiver of the review
                    // intent.
                    adapter.reviewManager = reviewManager;
                    s3.f_2 reviewService = (s3.f_2) reviewManager.q;
                    logArgs[0] = reviewService.b;
                    H0_2 logger = s3.f_2.c;
                    logger.a("requestInAppReview (%s)", logArgs);
                    t3.j_2 connection = reviewService.a;
                    M2.l_2 task;
                    // With no connection, the task is failed at once with a Status of code -1.
                    // Otherwise the request is posted through connection.a() and the task is taken
                    // from the completion source.
                    if (connection == null) {
                        Object[] emptyArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore",
                                    H0_2.c(logger.a, "Play Store app is either not installed or not the official version",
                                    emptyArgs));
                        }
                        Locale locale = Locale.getDefault();
                        Integer errorCode = -1;
                        HashMap errorNames = u3.a_2.a;
                        Integer errorKey = -1;
                        // When -1 is not a key of the error-name map, the detail part is empty and
                        // the message reads "Review Error(-1): ".
                        String errorMessage = String.format(locale, "Review Error(%d): %s", errorCode,
                                !errorNames.containsKey(errorKey) ? ""
                                : (String) errorNames.get(errorKey)
                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                + (String) u3.a_2.b.get(errorKey) + ")");
                        Status status = new Status(-1, errorMessage, null, null);
                        r2.j_2 exception = new r2.j_2(status);
                        task = new M2.l_2();
                        task.f(exception);
                    } else {
                        M2.h_2 completionSource = new M2.h_2();
                        s3.d requestCall = new s3.d(reviewService, completionSource, completionSource);
                        t3.g request = new t3.g(connection, completionSource, completionSource, requestCall);
                        connection.a().post(request);
                        task = completionSource.a;
                    }
                    ReviewCompleteListener completeListener = new ReviewCompleteListener(adapter, 2);
                    I0_2 executor = M2.i_2.a;
                    M2.j_2 listenerEntry = new M2.j_2(executor, completeListener);
                    // The completion listener, mode 2 on the executor from M2.i_2.a, is registered
                    // on the task before task.j() runs.
                    task.b.f(listenerEntry);
                    task.j();
                    // The review prompt uses the same throttle as the ad. reviewInfo is read from
                    // the adapter rather than from the task just started, so it must have been set
                    // before this click.
                    int reviewClicks = ++adapter.reviewClicks;
                    s3.a_2 reviewInfo = adapter.reviewInfo;
                    if (reviewInfo != null && reviewClicks >= adapter.reviewClickThreshold) {
                        network.ReviewManager manager = adapter.reviewManager;
                        s3.b_2 info = (s3.b_2) reviewInfo;
                        if (info.r) {
                            com.facebook.imagepipeline.nativecode.b_2.o(null);
                        } else {
                            // Launches the flow through PlayCoreDialogWrapperActivity. The intent
                            // carries the confirmation intent, the current system UI visibility
                            // flags and a result receiver bound to the manager's main-looper
                            // handler.
                            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                            intent.putExtra("confirmation_intent", info.q);
                            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                            M2.h_2 flowSource = new M2.h_2();
                            Handler handler = (Handler) manager.r;
                            intent.putExtra("result_receiver", new s3.c_2(handler, flowSource));
                            activity.startActivity(intent);
                        }
                        // The count resets in both branches once the review step has been taken.
                        adapter.reviewClicks = 0;
                    }
                    return;
                }
        }
    }
}
