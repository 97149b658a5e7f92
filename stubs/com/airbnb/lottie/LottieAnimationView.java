// Stand-in for the Lottie animation view (com.airbnb.lottie.LottieAnimationView): an ImageView
// that draws only its image and keeps whether it plays; a() is playAnimation under the short name the code calls.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LottieAnimationView extends AppCompatImageView {
    public boolean animating;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        animating = true;
    }
}
