/*
 * Exposes a singleton whose getValue returns the result of zznw.zzf() unchanged.
 */
package com;

import com.google.android.gms.internal.measurement.zznw;

public final class ObjectFlagProvider implements ValueProvider2 {
    public static final ObjectFlagProvider INSTANCE = new ObjectFlagProvider();

    @Override
    public final Object getValue() {
        ConfigHolder3 configHolder3 = FlagRegistry.configHolder;
        return zznw.zzf();
    }
}
