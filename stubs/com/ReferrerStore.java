// Stand-in for the Play services internal measurement install referrer store, only the members the decompiled islands call.
package com;

public final class ReferrerStore {
    private static final ReferrerStore INSTANCE = new ReferrerStore();

    public static ReferrerStore getInstance() {
        return INSTANCE;
    }
}
