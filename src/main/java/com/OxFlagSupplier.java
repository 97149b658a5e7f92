/*
 * Shared singleton FlagSupplier; each ObjectType call returns zzox.zzb() from the measurement
 * library, with nothing cached here.
 */
package com;

import com.google.android.gms.internal.measurement.zzox;

public final class OxFlagSupplier implements FlagSupplier {
    public static final OxFlagSupplier INSTANCE = new OxFlagSupplier();

    @Override
    public final Object ObjectType() {
        FlagContext context = FlagContexts.current;
        return zzox.zzb();
    }
}
