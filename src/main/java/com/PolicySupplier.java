/*
 * Singleton supplier whose getValue reads FlagConfig.flag and then returns the String from the
 * measurement library call zznw.zze.
 */
package com;

import com.google.android.gms.internal.measurement.zznw;

public final class PolicySupplier implements FlagSupplier<String> {

    public static final PolicySupplier INSTANCE = new PolicySupplier();

    @Override
    public final String getValue() {
        FlagProvides flag = FlagConfig.flag;
        return zznw.zze();
    }
}
