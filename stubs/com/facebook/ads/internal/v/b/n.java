// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.v.b;

public class n {
    public int a() throws l {
        return 0;
    }

    public void a(int offset) throws l {
    }

    public int a(byte[] buffer) throws l {
        return -1;
    }

    public void b() throws l {
    }
}
