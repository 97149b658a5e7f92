// Stand-in for the Play services measurement initialization parameters, only the members the decompiled islands call.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzcl {
    public long zzb;
    public boolean zzc;
    public String zzd;
    public String zze;
    public String zzf;
    public Bundle zzg;
    public String zzh;
}
