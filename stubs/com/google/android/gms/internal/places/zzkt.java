// Stand-in for the Play services protobuf parse exception (places package), only the members the decompiled islands call.
package com.google.android.gms.internal.places;

import java.io.IOException;

public class zzkt extends IOException {
    public zzkt(String message) {
        super(message);
    }
}
