// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.w.b;

import android.view.View;

public final class x {
    public static float b = 1f;

    public static void a(View view, int color) {
    }
}
