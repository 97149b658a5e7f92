// Stand-in for the Play services internal proxy of IGmsServiceBroker, only the members the decompiled islands call.
package com;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class GmsServiceBrokerProxy extends zza implements GmsServiceBroker {
    public GmsServiceBrokerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IGmsServiceBroker");
    }
}
