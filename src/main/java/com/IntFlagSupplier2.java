/*
 * Stateless singleton flag supplier; every getValue call casts the static zznq.zzF() result to int
 * and returns it boxed as an Integer.
 */
package com;

import com.google.android.gms.internal.measurement.zznq;

public final class IntFlagSupplier2 implements FlagSupplier {

    public static final IntFlagSupplier2 INSTANCE = new IntFlagSupplier2();

    @Override
    public final Object getValue() {
        FlagValue base = FlagConfig.flagValue;
        return (int) zznq.zzF();
    }
}
