// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.v.b;

public class i extends l {
    public i(String message) {
        super(message);
    }
}
