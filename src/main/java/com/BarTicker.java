/*
 * Builds twelve bar frames that share one 1200 ms fade pulse, each started 100 ms after the
 * previous one so the bars light in turn.
 */
package com;

import android.animation.ValueAnimator;
import android.os.Build;

public class BarTicker extends BaseTicker {

    @Override
    public AnimationProperty[] createBars() {
        BarFrame[] frames = new BarFrame[12];
        for (int i = 0; i < 12; i++) {
            frames[i] = new BarFrame();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                frames[i].startDelay = i * 100;
            } else {
                // Below Android N the delays are negative instead: bar 0 gets -1200 ms and bar 11
                // gets -100 ms.
                frames[i].startDelay = (i - 12) * 100;
            }
        }
        return frames;
    }

    public class BarFrame extends BaseFrame {
        {
            x = 0;
            initialize();
        }

        @Override
        public ValueAnimator createFadeAnimator() {
            // Alpha stays 0 until 39% of the cycle, jumps to 255 by 40%, then fades back to 0 at
            // the end.
            float[] fractions = new float[]{0f, 0.39f, 0.4f, 1.0f};
            AnimatorBuilder builder = new AnimatorBuilder(this);
            builder.setValues(fractions, AnimationProperty.ALPHA, new Integer[]{0, 0, 0xFF, 0});
            builder.duration = 1200;
            builder.setFractions(fractions);
            return builder.build();
        }
    }
}
