/*
 * Shared singleton whose getValue calls zznq.zzv() each time and returns it narrowed to int, boxed
 * as an Integer.
 */
package com;

import com.google.android.gms.internal.measurement.zznq;

public final class ValueFlagProvider implements ValueProvider2 {
    public static final ValueFlagProvider INSTANCE = new ValueFlagProvider();

    @Override
    public final Object getValue() {
        return (int) zznq.zzv();
    }
}
