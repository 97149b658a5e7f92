// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.v.b.a;

import java.io.File;

import com.facebook.ads.internal.v.b.a_2;

public class b extends a_2 {
    public final File a;

    public b(File file, Object cacheConfig) {
        this.a = file;
    }
}
