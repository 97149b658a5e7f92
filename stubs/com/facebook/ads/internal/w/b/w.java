// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.w.b;

import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

public class w {
    public void a(MotionEvent motionEvent, View source, View target) {
    }

    public Map<String, String> e() {
        return null;
    }
}
