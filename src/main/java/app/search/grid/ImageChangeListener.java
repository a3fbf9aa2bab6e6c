/*
 * Keeps the viewer overlay in step with the pager. On each page change it looks the page's URL up
 * in the adapter, stores the matching grid item as the overlay's item, and sets the heart from the
 * favourites database.
 */
package app.search.grid;

import vr.development.flowers.wallpapers.hd.ImageViewer.ImageViewerBuilder;
import vr.development.flowers.wallpapers.hd.ImageViewer.ImageViewerState;
import vr.development.flowers.wallpapers.hd.R;

/**
 * Mode 3, the viewer's image change listener: points the overlay at the photo now shown and shows its heart
 * full or empty.
 */
public final class ImageChangeListener implements ImageViewerBuilder.OnImageChangeListener {
    public final Object owner;
    public final int mode;

    public ImageChangeListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onImageChange(int position) {
        ResultAdapter adapter = (ResultAdapter) owner;
        ImageViewerState overlay = adapter.imageViewerView;
        // position indexes imageUrls, the viewer's own list, not items; indexOfImage gives that
        // URL's index in items.
        String url = (String) adapter.imageUrls.get(position);
        overlay.item = (ImageItem) adapter.items.get(ResultAdapter.indexOfImage(adapter, url));
        boolean favorite;
        // The helper is closed as soon as the query is done; only the boolean is kept.
        try (FavoritesDbHelper favorites = new FavoritesDbHelper(overlay.activity)) {
            favorite = favorites.isFavorite(url);
        }
        overlay.favoriteButton.setImageResource(favorite ? R.drawable.icon_heart_active : R.drawable.icon_heart);
    }
}
