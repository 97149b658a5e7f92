package com;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * The look of a view before a shimmer replaced it: image, background, compound drawables and text
 * colours.
 */
public class SavedViewState {
    public Drawable imageDrawable;
    public Drawable background;
    public Drawable leftDrawable;
    public Drawable topDrawable;
    public Drawable rightDrawable;
    public Drawable bottomDrawable;
    public ColorStateList textColors;
}
