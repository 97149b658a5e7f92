// Stand-in for the Play services internal measurement flag holder, only the members the decompiled islands call.
package com;

public final class FlagSources {
    public static FlagSource current = new FlagSource();

    private FlagSources() {
    }
}
