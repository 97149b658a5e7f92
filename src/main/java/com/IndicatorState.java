/*
 * Mutable holder for an indicator's colors, margins, size, index range and animation flag, plus
 * its GifFrame tabs and the current one.
 */
package com;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class IndicatorState {
    @ColorInt public int selectedColor;
    @ColorInt public int[] colors = null;
    public int marginStart;
    public int marginEnd;
    public int width;
    public int height;
    public int startIndex = 0;
    public int endIndex = 0;
    public boolean animating;

    public final List<GifFrame> tabs = new ArrayList<>();
    public GifFrame current;

}
