// Stand-in for the Play services internal AccountAccessor, only the members the decompiled islands call.
package com;

public final class AccountAccessor {
    public static int flags;

    private AccountAccessor() {
    }
}
