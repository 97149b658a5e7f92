// Stand-in for the Play services internal measurement flag holders, only the members the decompiled islands call.
package com;

public final class FlagConfig {
    public static FlagProvides flag = new FlagProvides();
    public static FlagValue flagValue = new FlagValue();
    public static FlagState instance = new FlagState();

    private FlagConfig() {
    }
}
