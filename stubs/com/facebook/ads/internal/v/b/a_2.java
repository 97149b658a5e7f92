// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.v.b;

public class a_2 {
    public int a() throws l {
        return 0;
    }

    public void a(byte[] data, int length) throws l {
    }

    public void b() throws l {
    }

    public void c() throws l {
    }
}
