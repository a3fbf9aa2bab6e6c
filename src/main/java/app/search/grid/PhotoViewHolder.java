/*
 * Holds one photo row's image and card views. They are looked up once when the row is created, so
 * ResultAdapter's binding only sets the URL, the color and the click listener.
 */
package app.search.grid;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;

import recycler.RecyclerHolder;

import vr.development.flowers.wallpapers.hd.R;

public final class PhotoViewHolder extends RecyclerHolder {
    public final SimpleDraweeView image;
    public final CardView card;

    public PhotoViewHolder(View view) {
        super(view);
        this.image = (SimpleDraweeView) view.findViewById(R.id.image);
        this.card = (CardView) view.findViewById(R.id.card);
    }
}
