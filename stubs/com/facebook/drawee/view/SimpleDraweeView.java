// Stands in for Fresco's SimpleDraweeView: an image view that fetches its image URI through the supplier y.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import fresco.FrescoContext;

public class SimpleDraweeView extends ImageView {
    public static FrescoContext y;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageDrawable(null);
        // Fetches anew on every call, with none of the memory or disk caching that Fresco does.
        y.fetch(uri, this);
    }
}
