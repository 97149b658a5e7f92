/*
 * Binds the client to its remote service broker. On connect, the binder is turned into a broker
 * and stored on the client under the client's broker lock, and the client is then told that
 * binding finished for serviceId. On disconnect, the broker is cleared under the same lock and a
 * message is posted to the client's handler.
 */
package com;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final GmsClientBase client;
    public final int serviceId;

    public GmsServiceConnection(GmsClientBase client, int serviceId) {
        this.client = client;
        this.serviceId = serviceId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder == null) {
            // A null binder counts as a failed bind with code 16, and no broker is stored.
            GmsClientBase.onBindingFailed(this.client, 16);
            return;
        }
        synchronized (GmsClientBase.getServiceBrokerLock(this.client)) {
            GmsClientBase gmsClientBase = this.client;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A same-process implementation is used directly; anything else is wrapped in a proxy
            // that talks over the binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof GmsServiceBroker)) {
                queryLocalInterface = new GmsServiceBrokerProxy(iBinder);
            } else {
                queryLocalInterface = (GmsServiceBroker) queryLocalInterface;
            }
            GmsClientBase.setServiceBroker(gmsClientBase, (GmsServiceBroker) queryLocalInterface);
        }
        GmsClientBase gmsClientBase2 = this.client;
        int i = this.serviceId;
        gmsClientBase2.onPostServiceBinding(0, (Bundle) null, i);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (GmsClientBase.getServiceBrokerLock(this.client)) {
            GmsClientBase.setServiceBroker(this.client, (GmsServiceBroker) null);
        }
        Handler handler = this.client.handler;
        handler.sendMessage(handler.obtainMessage(6, this.serviceId, 1));
    }
}
