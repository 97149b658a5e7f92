/*
 * Shared FlagSupplier instance whose getValue casts zznq.zzE() to int and boxes it as an Integer.
 */
package com;

import com.google.android.gms.internal.measurement.zznq;

public final class MeasurementIntSupplier implements FlagSupplier {
    public static final MeasurementIntSupplier INSTANCE = new MeasurementIntSupplier();

    @Override
    public final Object getValue() {
        FlagState state = FlagConfig.instance;
        return Integer.valueOf((int) zznq.zzE());
    }
}
