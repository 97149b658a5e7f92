// Stand-in for the Play services class DynamiteModule, only the members the decompiled islands call.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    private DynamiteModule() {
    }

    /** VersionPolicy. */
    public interface b {
        /** The local and remote module versions (IVersions). */
        interface a {
            int a(Context context, String name, boolean b);

            int b(Context context, String name);
        }
    }
}
