// Stand-in for the Play services internal measurement flag holder, only the members the decompiled islands call.
package com;

public final class FlagContexts {
    public static FlagContext current = new FlagContext();

    private FlagContexts() {
    }
}
