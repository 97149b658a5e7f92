/*
 * Wraps one ImageView in a component view from the ads library; the image adjusts its bounds to
 * keep its aspect ratio, wraps its width and fills its parent's height.
 */
package com;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class BuildingImageView extends com.facebook.ads.internal.view.component.g {
    public final ImageView imageView;

    public BuildingImageView(Context context) {
        super(context);
        ImageView imageView = new ImageView(context);
        this.imageView = imageView;
        imageView.setAdjustViewBounds(true);
        addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}
