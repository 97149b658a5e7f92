// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.w.b;

import java.util.Map;

public final class k {
    public static String a(Map<String, String> touchData) {
        return null;
    }
}
