/*
 * Shared singleton FlagSupplier; each ObjectType call returns zznk.zzc() from the measurement
 * library, with nothing cached here.
 */
package com;

import com.google.android.gms.internal.measurement.zznk;

public final class NkFlagSupplier implements FlagSupplier {
    public static final NkFlagSupplier INSTANCE = new NkFlagSupplier();

    @Override
    public final Object ObjectType() {
        FlagContext context = FlagContexts.current;
        return zznk.zzc();
    }
}
