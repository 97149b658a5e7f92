/*
 * Singleton supplier whose getValue reads FlagConfig.flag and then returns the Boolean from the
 * measurement library call zznq.zzs.
 */
package com;

import com.google.android.gms.internal.measurement.zznq;

public final class ClientSupplier implements FlagSupplier<Boolean> {

    public static final ClientSupplier INSTANCE = new ClientSupplier();

    @Override
    public final Boolean getValue() {
        FlagProvides flag = FlagConfig.flag;
        return zznq.zzs();
    }
}
