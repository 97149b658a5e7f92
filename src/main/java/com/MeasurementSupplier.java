/*
 * Singleton supplier whose getValue reads FlagConfig.flag and then returns the Long from the
 * measurement library call zzoo.zzc.
 */
package com;

import com.google.android.gms.internal.measurement.zzoo;

public final class MeasurementSupplier implements FlagSupplier<Long> {

    public static final MeasurementSupplier INSTANCE = new MeasurementSupplier();

    @Override
    public final Long getValue() {
        FlagProvides flag = FlagConfig.flag;
        return zzoo.zzc();
    }
}
