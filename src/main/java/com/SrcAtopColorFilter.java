package com;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

/**
 * SrcAtopColorFilter là color filter dùng PorterDuff.Mode.SRC_ATOP để tô màu, tint...
 * Dùng để nhuộm màu icon/nút theo ý muốn.
 */
public class SrcAtopColorFilter extends PorterDuffColorFilter {
    /**
     * Tạo filter với màu color.
     * @param color Màu muốn nhuộm.
     * Sẽ áp dụng SRC_ATOP mode khi vẽ.
     */
    public SrcAtopColorFilter(@ColorInt int color) {
        // SRC_ATOP paints the color only over pixels already drawn, so the icon's transparent
        // areas stay transparent.
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
