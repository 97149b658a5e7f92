/*
 * Singleton ValueProvider2 whose getValue reads FlagSources.current and returns zzpg.zzl().
 */
package com;

import com.google.android.gms.internal.measurement.zzpg;

public final class ConfigSupplier implements ValueProvider2 {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object getValue() {
        FlagSource source = FlagSources.current;
        return zzpg.zzl();
    }
}
