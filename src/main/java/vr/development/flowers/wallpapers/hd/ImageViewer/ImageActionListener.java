/*
 * Handles the click actions of the image viewer, with each listener instance bound to one
 * ImageViewerState and one action code chosen at construction. Action 0 closes the viewer dialog,
 * 1 opens the wallpaper dialog with a preview and three target options, 2 downloads and shares the
 * image, 3 toggles the favourite row in the favwalls table, and any other code shows a credit
 * dialog for the photo's author. Loading and sharing run through ImageTask. OptionClickListener
 * and ClickDispatcher are given this listener, which gives them the same viewer state.
 */
package vr.development.flowers.wallpapers.hd.ImageViewer;

import text.StringUtils;

import common.AdCallbackHolder;

import requests.AdRequest;

import app.search.grid.AdLoadCallback;
import app.search.grid.CancelClickListener;
import app.search.grid.ClickDispatcher;
import app.search.grid.FavoritesDbHelper;
import app.search.grid.ImageItem;
import app.search.grid.VisitClickListener;

import work.WorkManagerHelper;

import dialogs.AlertParams;
import host.FragmentHost;

import alerts.AlertDialogBuilder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.search.grid.AppUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import vr.development.flowers.wallpapers.hd.R;

public final class ImageActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes, so each button needs its own instance with
     * its own code.
     */
    public final int action;
    /**
     * Shared with ImageTask and OptionClickListener, which write its bitmap and its state.
     */
    public final ImageViewerState viewer;

    public ImageActionListener(ImageViewerState viewer, int action) {
        this.action = action;
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View view) {
        ImageViewerState viewer = this.viewer;
        switch (this.action) {
            case 0:
                ViewerCallback callback = viewer.callback;
                if (callback != null) {
                    ImageDialog imageDialog = callback.imageDialog;
                    if (imageDialog != null) {
                        // Dismisses only when the builder still holds images and the dialog is
                        // showing; an empty list or a hidden dialog just logs a warning.
                        ArrayList images = (ArrayList) imageDialog.builder.dataSet.images;
                        if (!images.isEmpty()) {
                            if (imageDialog.dialog.isShowing()) {
                                imageDialog.dialog.dismiss();
                            } else {
                                Log.w("g", "Dialogue is not showing.");
                            }
                        } else {
                            Log.w("g", "Images list cannot be empty! Viewer ignored.");
                        }
                    }
                }
                break;
            case 1:
                final Dialog dialog = new Dialog(viewer.activity, R.style.wpdialog);
                dialog.setContentView(R.layout.wallpaper_dialog);
                dialog.setCancelable(true);
                ImageView imageView = dialog.findViewById(R.id.wallpaper_preview);
                String str = viewer.item.url;
                // Display-mode ImageTask: the download runs in the background and the bitmap is
                // put into the preview when it ends, so the dialog below can appear before the
                // image does.
                new ImageTask(viewer, str, imageView).execute(new Void[0]);
                FloatingActionButton floatingActionButton = dialog.findViewById(R.id.fav_button);
                // Starts at 1 to match the full option, which is highlighted below; the
                // OptionClickListener instances later set it to 2, 3 or 1.
                viewer.state = 1;
                AdRequest adRequest = new AdRequest(new AdCallbackHolder());
                c2.a_2.a(viewer.activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new AdLoadCallback(this, 1));

                // The favourite and close buttons both use ClickDispatcher but with different
                // arguments: this listener plus the dialog, or the dialog plus code 9.
                floatingActionButton.setOnClickListener(new ClickDispatcher(this, dialog));
                dialog.findViewById(R.id.close_dialog_wallpaper).setOnClickListener(new ClickDispatcher(dialog, 9));
                final TextView textView_home = dialog.findViewById(R.id.home_screen);
                final TextView textView_lock = dialog.findViewById(R.id.lock_screen);
                final TextView textView_full = dialog.findViewById(R.id.full);
                // Initial look: full is red at 16sp, home and lock are black at 14sp, the same
                // pattern OptionClickListener applies when an option is picked.
                dialog.findViewById(R.id.layout).setVisibility(View.VISIBLE);
                textView_home.setTextColor(viewer.activity.getResources().getColor(R.color.black));
                textView_lock.setTextColor(viewer.activity.getResources().getColor(R.color.black));
                textView_full.setTextColor(viewer.activity.getResources().getColor(R.color.red));
                textView_home.setTextSize(14.0f);
                textView_lock.setTextSize(14.0f);
                textView_full.setTextSize(16.0f);
                // Each option gets the same three views in the same order plus its own index, and
                // the index decides which of them turns red.
                textView_home.setOnClickListener(new OptionClickListener(this, textView_home, textView_lock, textView_full, 0));
                textView_lock.setOnClickListener(new OptionClickListener(this, textView_home, textView_lock, textView_full, 1));
                textView_full.setOnClickListener(new OptionClickListener(this, textView_home, textView_lock, textView_full, 2));
                dialog.show();
                break;
            case 2:
                String str2 = viewer.item.url;
                ProgressDialog progressDialog = new ProgressDialog(viewer.activity, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("Please wait...");
                // Not cancelable, so the user cannot close it while the share download runs;
                // ImageTask shows it in onPreExecute and dismisses it in onPostExecute.
                progressDialog.setCancelable(false);
                new ImageTask(viewer, progressDialog, str2).execute(new Void[0]);
                break;
            case 3:
                FavoritesDbHelper favoritesDbHelper = new FavoritesDbHelper(viewer.activity);
                // A photo that is not a favourite yet is added; a favourite is removed.
                if (!favoritesDbHelper.isFavorite(viewer.item.url)) {
                    ImageItem imageItem = viewer.item;
                    String str3 = imageItem.url;
                    String str4 = imageItem.userName;
                    String str5 = imageItem.pixaUrl;
                    // Stores the url, author name and author page url; the delete branch below
                    // matches rows by img_url only.
                    SQLiteDatabase writableDatabase = favoritesDbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("img_url", str3);
                    contentValues.put("user_name", str4);
                    contentValues.put("pixa_url", str5);
                    writableDatabase.insert("favwalls", null, contentValues);
                    viewer.favoriteButton.setImageResource(R.drawable.icon_heart_active);
                } else {
                    String str6 = viewer.item.url;
                    SQLiteDatabase writableDatabase2 = favoritesDbHelper.getWritableDatabase();
                    String str7 = String.valueOf(str6);
                    writableDatabase2.delete("favwalls", "img_url=?", new String[]{str7});
                    viewer.favoriteButton.setImageResource(R.drawable.icon_heart);
                    // Counted after the delete: with 2 favourites, removing one leaves size 1, so
                    // the automatic change setting is turned off and the AutoChange unique work is
                    // cancelled.
                    if (favoritesDbHelper.getFavorites().size() < 2) {
                        AppUtils.saveBoolean("AutoChangeWallpaper", false, viewer.activity, "sharedpref");

                        FragmentHost host = viewer.activity;
                        WorkManagerHelper.getInstance(host)
                                .cancelUniqueWork("AutoChange");
                    }
                }
                // Reached from both branches, after the row has been inserted or removed.
                favoritesDbHelper.close();
                break;
            // Every action code other than 0 to 3 lands here and builds a credit dialog for the
            // author.
            default:
                AlertDialogBuilder builder = new AlertDialogBuilder(viewer.activity, R.style.AppCompatAlertDialogStyle);
                String str8 = "Photo by " + viewer.item.userName;
                AlertParams alertParams = builder.params;
                alertParams.title = str8;
                alertParams.message = StringUtils.concatToString(new StringBuilder("You can show more photos by "), viewer.item.userName, " at Pixabay profile.");
                // Visit receives this listener, and with it the same viewer item; Cancel receives
                // only its code.
                VisitClickListener visitClickListener = new VisitClickListener(this, 4);
                alertParams.positiveButtonText = "Visit";
                alertParams.positiveButtonListener = visitClickListener;

                CancelClickListener cancelClickListener = new CancelClickListener(5);
                alertParams.negativeButtonText = "Cancel";
                alertParams.negativeButtonListener = cancelClickListener;
                builder.create().show();
        }
    }
}
