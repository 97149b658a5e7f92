// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.internal.view.component.a.e;

public class i_2 extends LinearLayout {
    public static int a_4;

    public i_2(Context context, Object owner, a style) {
        super(context);
    }

    public void setCloseButtonStyle(a style) {
    }

    public void a(e.AdInfo info, String adId, int color) {
    }

    public void a(com.facebook.ads.internal.adapters.b.h adInterface, boolean showPageDetails) {
    }

    public void b(boolean visible) {
    }

    public void setToolbarListener(b listener) {
    }

    public enum a {
        CROSS, DOWN_ARROW
    }

    public interface b {
        void a();
    }
}
