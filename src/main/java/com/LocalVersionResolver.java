package com;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * {@link DynamiteModule.b.a} that returns 0 from {@link #a} and the supplied version from {@link #b}.
 */
public final class LocalVersionResolver implements DynamiteModule.b.a {


    public final int remoteVersion;

    /**
     * Create a resolver, specifying the version returned by {@link #b}.
     */
    public LocalVersionResolver(int remoteVersion) {
        this.remoteVersion = remoteVersion;
    }

    /**
     * Both methods ignore their arguments; results depend only on the value given at construction.
     */
    @Override
    public final int b(Context context, String name) {
        return remoteVersion;
    }

    @Override
    public final int a(Context context, String name, boolean b) {
        return 0;
    }
}
