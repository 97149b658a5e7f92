// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public a_2(Context context) {
        super(context);
    }

    public com.facebook.ads.internal.view.component.a.m getSwipeUpCtaButton() {
        return null;
    }

    public interface a {
        void a();
    }
}
