/*
 * When an animation ends, waits 2000 ms and then calls d.c on the d held by the owner, but only if
 * that d's g flag is clear and its k flag is set.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.facebook.ads.internal.view.i.c.d;

public class AnimationEndListener extends AnimatorListenerAdapter {
    public final d.e owner;

    public AnimationEndListener(d.e this_) {
        super();
        this.owner = this_;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.this$0.e.postDelayed(new Runnable() {

            @Override
            public void run() {
                d c = AnimationEndListener.this.owner.this$0;
                // The flags are read when the delayed runnable runs, not when the animation ends,
                // so changes made during the two-second wait decide the outcome.
                if (!c.g && c.k) {
                    d.c(c);
                }

            }
        }, 2000L);
    }

}
