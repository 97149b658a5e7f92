/*
 * Shared singleton FlagSupplier; each ObjectType call returns zzpg.zzg() from the measurement
 * library, with nothing cached here.
 */
package com;

import com.google.android.gms.internal.measurement.zzpg;

public final class PgFlagSupplier implements FlagSupplier {
    public static final PgFlagSupplier INSTANCE = new PgFlagSupplier();

    @Override
    public final Object ObjectType() {
        FlagContext context = FlagContexts.current;
        return zzpg.zzg();
    }
}
