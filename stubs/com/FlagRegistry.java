// Stand-in for the Play services internal measurement flag holder, only the members the decompiled islands call.
package com;

public final class FlagRegistry {
    public static ConfigHolder3 configHolder = new ConfigHolder3();

    private FlagRegistry() {
    }
}
