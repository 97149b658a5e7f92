// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.s;

import java.util.Map;

public class c {
    public void d(String adId, Map<String, String> params) {
    }

    public void q(String adId, Map<String, String> params) {
    }

    public void r(String adId, Map<String, String> params) {
    }
}
