// Stand-in for the Play services lifecycle fragment state (c state, d saved bundle), only the members the decompiled islands call.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class zzd {
    public int c;
    public Bundle d;
}
