/*
 * Singleton ValueProvider2 whose getValue reads FlagSources.current, then returns zznq.zzx()
 * narrowed to int and boxed.
 */
package com;

import com.google.android.gms.internal.measurement.zznq;

public final class IntFlagSupplier implements ValueProvider2 {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object getValue() {
        FlagSource source = FlagSources.current;
        return Integer.valueOf((int) zznq.zzx());
    }
}
