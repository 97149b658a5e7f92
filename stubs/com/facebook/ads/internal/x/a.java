// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.x;

import java.util.Map;

public class a {
    public void a(Map<String, String> params) {
    }
}
