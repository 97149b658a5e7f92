// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.view.component.a;

import android.content.Context;
import android.view.View;

public class e {
    public Context a;
    public com.facebook.ads.internal.s.c b;
    public Object c;
    public AdData d;
    public com.facebook.ads.internal.x.a f;
    public com.facebook.ads.internal.w.b.w g;
    public int i;
    public View k;

    public static class AdData {
        public AdInfo a() {
            return null;
        }

        public String c() {
            return null;
        }
    }

    public static class AdInfo {
        public String d() {
            return null;
        }
    }
}
