/*
 * Shared FlagSupplier instance whose getValue returns the result of zzpg.zzk() as the flag value.
 */
package com;

import com.google.android.gms.internal.measurement.zzpg;

public final class MeasurementPgSupplier implements FlagSupplier {
    public static final MeasurementPgSupplier INSTANCE = new MeasurementPgSupplier();

    @Override
    public final Object getValue() {
        FlagState state = FlagConfig.instance;
        return zzpg.zzk();
    }
}
