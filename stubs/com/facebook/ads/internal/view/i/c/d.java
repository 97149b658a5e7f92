// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.view.i.c;

import android.os.Handler;

public class d {
    public boolean g;
    public boolean k;
    public Handler e;

    public static void c(d controller) {
    }

    public static class e {
        public d this$0;
    }
}
