// Stand-in for the Play services internal BaseGmsClient, only the members the decompiled islands call.
package com;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * onPostServiceBinding here posts nothing to the handler, whereas BaseGmsClient sends the binding
 * result to its handler.
 */
public abstract class GmsClientBase {
    public final Object serviceBrokerLock = new Object();
    public GmsServiceBroker serviceBroker;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ProgressCallbacks zzc;

    /** Told the outcome of a connection attempt. */
    public interface ProgressCallbacks {
        void reportResult(ConnectionResult result);
    }

    public static Object getServiceBrokerLock(GmsClientBase client) {
        return client.serviceBrokerLock;
    }

    public static void setServiceBroker(GmsClientBase client, GmsServiceBroker broker) {
        client.serviceBroker = broker;
    }

    public static void onBindingFailed(GmsClientBase client, int code) {
    }

    public static void zzk(GmsClientBase client, int code) {
    }

    public static boolean zzo(GmsClientBase client) {
        return false;
    }

    public boolean enableLocalFallback() {
        return false;
    }

    public void onPostServiceBinding(int result, Bundle extras, int serviceId) {
    }

    public void onConnectionFailed(ConnectionResult result) {
    }
}
