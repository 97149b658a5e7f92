// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.adapters.b;

public class h {
}
