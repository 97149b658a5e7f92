/*
 * Binder proxy built on zaa that passes the given IBinder and the telemetry service interface
 * descriptor to its superclass.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.base.zaa;

public final class ClientTelemetryProxy extends zaa implements IInterface {

    public ClientTelemetryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
