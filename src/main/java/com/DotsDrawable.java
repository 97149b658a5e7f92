/*
 * Nine-dot loading drawable. createDots builds nine dots with staggered start delays,
 * onBoundsChange lays them out as a 3x3 grid inside the adjusted bounds, and each dot pulses its
 * scale over 1300 ms.
 */
package com;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public class DotsDrawable extends DotsDrawableBase {
    @Override
    public AnimationProperty[] createDots() {
        // Delay equals 100 times (2 - row + col), so the wave starts at the bottom-left dot (0 ms)
        // and ends at the top-right dot (400 ms).
        int[] delays = {200, 300, 400, 100, 200, 300, 0, 100, 200};
        Dot[] result = new Dot[9];
        for (int i = 0; i < 9; i++) {
            result[i] = new Dot();
            result[i].delay = delays[i];
        }
        return result;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect result = adjustBounds(bounds);
        // Each cell is a third of the side, truncated to whole pixels; for example, a width of 100
        // gives 33-pixel cells, leaving one pixel unused at the right.
        int squareSideW = (int) (result.width() * 0.33F);
        int squareSideH = (int) (result.height() * 0.33F);
        for (int i = 0; i < getDotCount(); ++i) {
            int col = i % 3;
            int row = i / 3;
            int left = result.left + col * squareSideW;
            int top = result.top + row * squareSideH;
            getDot(i).setDrawBounds(left, top, left + squareSideW, top + squareSideH);
        }
    }

    public class Dot extends DotBase {
        @Override
        public ValueAnimator createAnimator() {
            // Key frames: scale 1 at the start, 0 at 35% (about 455 ms), back to 1 at 70%, then
            // holding at 1 until the cycle ends.
            float[] fractions = new float[]{0.0F, 0.35F, 0.7F, 1.0F};
            AnimatorBuilder builder = new AnimatorBuilder(this);
            builder.addValues(fractions, AnimationProperty.scale, new Float[]{1.0F, 0.0F, 1.0F, 1.0F});
            builder.duration = 1300L;
            builder.setFractions(fractions);
            return builder.build();
        }
    }
}
