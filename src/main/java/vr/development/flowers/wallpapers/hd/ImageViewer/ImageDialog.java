/*
 * Builds the viewer from an ImageViewerBuilder's settings. The constructor creates the pager and
 * stacks the overlay on it in a black frame inside a Dialog. It also wires page changes and
 * dismissal back to the builder's listeners, and show() opens the dialog and moves to the start
 * page.
 */
package vr.development.flowers.wallpapers.hd.ImageViewer;

import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The viewer's full-screen dialog: a pager with one image page per URL of the builder's data set, and the
 * overlay on top.
 */
public final class ImageDialog extends PagerAdapter {
    public final ImageViewerBuilder builder;
    public final Dialog dialog;
    public final MultiTouchViewPager pager;

    public ImageDialog(ImageViewerBuilder builder) {
        this.builder = builder;
        pager = new MultiTouchViewPager(builder.context, null);
        int[] padding = builder.containerPadding;
        // containerPadding must hold four values, in setPadding's left, top, right, bottom order.
        pager.setPadding(padding[0], padding[1], padding[2], padding[3]);
        pager.setAdapter(this);
        // A mode-1 PageListener forwards each selected page to the builder's image change
        // listener.
        pager.k0.add(new PageListener(builder, 1));
        FrameLayout root = new FrameLayout(builder.context);
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager);
        // Added after the pager, so FrameLayout draws the overlay on top of the images.
        root.addView(builder.overlayView);
        dialog = new Dialog(builder.context, builder.hideStatusBar ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(root);
        dialog.setOnDismissListener(builder.onDismissListener);
    }

    public void show() {
        dialog.show();
        // The pager moves to startPosition only once the dialog is showing.
        pager.setCurrentItem(builder.startPosition);
    }

    @Override
    public int getCount() {
        return builder.dataSet.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new SimpleDraweeView is made for each page and returned as that page's key object.
        SimpleDraweeView image = new SimpleDraweeView(container.getContext());
        image.setImageURI(Uri.parse((String) builder.dataSet.images.get(position)));
        container.addView(image);
        return image;
    }
}
