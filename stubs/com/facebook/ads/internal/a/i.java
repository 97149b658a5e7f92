// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.a;

import android.net.Uri;

import java.util.Map;

public class i {
    public void a() {
    }

    public void a(Map<String, String> data) {
    }

    public Uri c() {
        return null;
    }
}
