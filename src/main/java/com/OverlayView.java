/*
 * An indicator that reports zero offset and does nothing in drawFrame or refresh, so only
 * BaseIndicator's own behavior remains.
 */
package com;

import android.content.Context;
import android.graphics.Canvas;

public class OverlayView extends BaseIndicator<OverlayView> {
    public OverlayView(Context context) {
        super(context);
    }

    @Override
    public float getOffset() {
        return 0;
    }

    @Override
    public void drawFrame(Canvas canvas, float progress) {

    }

    @Override
    public void refresh() {

    }
}
