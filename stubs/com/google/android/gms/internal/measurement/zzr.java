// Stand-in for the Play services measurement logger interface, only the members the decompiled islands call.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzr {
    void zza(int level, String message, List list, boolean service, boolean external);
}
