/*
 * Shared FlagSupplier instance whose getValue returns the result of zznq.zzq() as the flag value.
 */
package com;

import com.google.android.gms.internal.measurement.zznq;

public final class MeasurementCountSupplier implements FlagSupplier {
    public static final MeasurementCountSupplier INSTANCE = new MeasurementCountSupplier();

    @Override
    public final Object getValue() {
        FlagState state = FlagConfig.instance;
        return zznq.zzq();
    }
}
