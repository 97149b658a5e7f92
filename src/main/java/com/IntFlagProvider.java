/*
 * Exposes a singleton whose getValue returns zznq.zzw() cast to int and boxed as an Integer.
 */
package com;

import com.google.android.gms.internal.measurement.zznq;

public final class IntFlagProvider implements ValueProvider2 {
    public static final IntFlagProvider INSTANCE = new IntFlagProvider();

    @Override
    public final Object getValue() {
        ConfigHolder3 configHolder3 = FlagRegistry.configHolder;
        return (int) zznq.zzw();
    }
}
