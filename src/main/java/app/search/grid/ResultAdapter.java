/*
 * Renders the fragment's shared items list as a grid. The class of each element picks its row
 * kind: photo card, banner ad, info message, or a shimmer placeholder for anything else, such as
 * the "Loading..." string. getItemViewType maps each element to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it from the same element. The list is
 * held by reference, so SearchFragment changes it in place and then notifies the adapter.
 * indexOfImage searches that same list for a photo URL.
 */
package app.search.grid;

import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import banner.BannerView;

import com.facebook.drawee.view.SimpleDraweeView;

import host.FragmentHost;

import java.util.ArrayList;

import network.ReviewManager;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import vr.development.flowers.wallpapers.hd.HelperActivity;
import vr.development.flowers.wallpapers.hd.R;

public final class ResultAdapter extends RecyclerAdapter {
    public final ArrayList imageUrls = new ArrayList<>();
    public final FragmentHost activity;
    public final RecyclerView recyclerView;
    public final boolean isHelperMode;
    public c2.a_2 interstitialAd;
    public vr.development.flowers.wallpapers.hd.ImageViewer.ImageViewerState imageViewerView;
    public vr.development.flowers.wallpapers.hd.ImageViewer.ImageViewerBuilder viewerBuilder;
    public int selectedIndex;
    public s3.a_2 reviewInfo;
    public ReviewManager reviewManager;
    /**
     * This is the caller's own list object, not a copy, so changes the caller makes appear here
     * directly.
     */
    public final ArrayList items;
    public final int adClickThreshold;
    public int adClicks;
    public final int reviewClickThreshold;
    public int reviewClicks;

    /**
     * Used with a FragmentHost; helper mode stays off.
     */
    public ResultAdapter(ArrayList items, FragmentHost activity, RecyclerView recyclerView) {
        this.isHelperMode = false;
        this.adClickThreshold = 10;
        this.reviewClickThreshold = 7;
        this.items = items;
        this.activity = activity;
        this.recyclerView = recyclerView;
    }
    /**
     * Same ad and review thresholds as above, but marks helper mode.
     */
    public ResultAdapter(ArrayList items, HelperActivity activity, RecyclerView recyclerView) {
        this.adClickThreshold = 10;
        this.reviewClickThreshold = 7;
        this.items = items;
        this.activity = activity;
        this.recyclerView = recyclerView;
        isHelperMode = true;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Every row reports the same id, -1.
     */
    @Override
    public final long getItemId(int position) {
        return -1;
    }

    /**
     * ImageItem, BannerView and InfoItem map to types 1, 2 and 4. Anything else, such as the
     * "Loading..." string, yields 0, which onCreateViewHolder turns into a shimmer row.
     */
    @Override
    public final int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ImageItem) {
            return 1;
        }
        if (item instanceof BannerView) {
            return 2;
        }
        if (item instanceof InfoItem) {
            return 4;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        ViewGroup container;
        // Switches on the holder's stored view type, then casts the element at position to the
        // class that type was chosen from.
        switch (holder.itemViewType) {
            case 1:
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                ImageItem imageItem = (ImageItem) items.get(position);
                String res = imageItem.url;
                // The card's background comes from the item's color resource; the image is drawn
                // from the URL on top of it.
                int color = activity.getResources().getColor(imageItem.colorRes);
                photoViewHolder.card.setCardBackgroundColor(color);
                Uri parse = Uri.parse(res);
                SimpleDraweeView simpleDraweeView = photoViewHolder.image;
                simpleDraweeView.setImageURI(parse);
                simpleDraweeView.setOnClickListener(new ActionClickListener(this, 1, res));
                return;
            case 2:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                BannerView bannerItem = (BannerView) items.get(position);
                container = (ViewGroup) emptyViewHolder.itemView;
                // A recycled container may still hold an earlier banner, so it is emptied before
                // the new one goes in.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                View adView = bannerItem;
                // A View can have only one parent, and addView fails on a child that already has
                // one. So a banner that scrolls back into view is first detached from its old
                // container.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                container.addView(adView);
                return;
            case 4:
                InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
                InfoItem infoItem = (InfoItem) items.get(position);
                int iconRes = infoItem.iconRes;
                infoViewHolder.iconView.setImageResource(iconRes);
                String title = infoItem.title;
                // Title and subtitle are HTML strings parsed into Spanned text with
                // FROM_HTML_MODE_COMPACT. The item's gravity is applied to the subtitle only.
                Spanned htmlTitle = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT);
                infoViewHolder.titleView.setText(htmlTitle);
                String subtitle = infoItem.subtitle;
                Spanned htmlSubtitle = Html.fromHtml(subtitle, Html.FROM_HTML_MODE_COMPACT);
                TextView subtitleView = infoViewHolder.subtitleView;
                subtitleView.setText(htmlSubtitle);
                int alignment = infoItem.gravity;
                subtitleView.setGravity(alignment);
                return;
            // Type 0 placeholder rows carry no data to bind.
            default:
                return;
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts by type: 1 is a photo card, 2 an empty ad container, 4 an info row, and any type
        // not matched here becomes a shimmer placeholder.
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        return new PlainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shimmer_grid_row, parent, false));
                    }
                    return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_info, parent, false));
                }
                return new ItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false));
            }
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ad_view, parent, false));
        }
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_photo, parent, false));
    }

    /**
     * Scans the list in order and returns the first ImageItem whose url equals targetUrl, skipping
     * banners, info rows and placeholders. It returns -1 when nothing matches or targetUrl is
     * null, since String.equals(null) is false. Example: [photo a, banner, photo b] searched with
     * b's URL gives 2.
     */
    public static int indexOfImage(ResultAdapter adapter, String targetUrl) {
        int index = 0;

        while (true) {
            ArrayList list = adapter.items;
            if (index >= list.size()) {
                return -1;
            }
            Object result = list.get(index);
            if (result instanceof ImageItem) {
                ImageItem imageItem = (ImageItem) list.get(index);
                if (imageItem.url.equals(targetUrl)) {
                    return index;
                }
            }
            index++;
        }
    }
}
