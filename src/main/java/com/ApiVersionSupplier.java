/*
 * Stateless singleton flag supplier; every getValue call returns the current result of the static
 * zzor.zzc() call.
 */
package com;

import com.google.android.gms.internal.measurement.zzor;

public final class ApiVersionSupplier implements FlagSupplier {

    public static final ApiVersionSupplier INSTANCE = new ApiVersionSupplier();

    @Override
    public final Object getValue() {
        FlagValue base = FlagConfig.flagValue;
        return zzor.zzc();
    }
}
