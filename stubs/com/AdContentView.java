// Stand-in for an Audience Network internal, only the members the decompiled islands call; shows no ad.
package com;

import android.widget.FrameLayout;

import com.facebook.ads.internal.view.component.a.e;
import com.facebook.ads.internal.view.component.a_2;

public class AdContentView extends FrameLayout {
    public final a_2 adLayout;

    public AdContentView(e config, com.facebook.ads.internal.adapters.b.h adInterface, int layoutId, int xmlLayoutId,
            a_2.a listener) {
        super(config.a);
        adLayout = new a_2(config.a);
    }
}
