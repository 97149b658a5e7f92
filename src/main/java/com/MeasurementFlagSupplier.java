/*
 * Shared FlagSupplier instance whose getValue returns the result of zznq.zzu() as the flag value.
 */
package com;

import com.google.android.gms.internal.measurement.zznq;

public final class MeasurementFlagSupplier implements FlagSupplier {
    public static final MeasurementFlagSupplier INSTANCE = new MeasurementFlagSupplier();

    @Override
    public final Object getValue() {
        FlagState state = FlagConfig.instance;
        return zznq.zzu();
    }
}
