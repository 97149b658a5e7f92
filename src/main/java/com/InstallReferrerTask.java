/*
 * Runnable that, on the host's worker thread, asks a remote referrer service for the install
 * referrer data of one package. It sends the package name in a Bundle and logs a warning when the
 * reply is null or the call throws.
 */
package com;

import android.content.ServiceConnection;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzbr;

public final class InstallReferrerTask implements Runnable {
    public final ServiceConnection connection;
    public final ReferrerRequest pendingConnection;
    public final zzbr referrerService;

    public InstallReferrerTask(ReferrerRequest request, zzbr service, ServiceConnection serviceConnection) {
        this.pendingConnection = request;
        this.referrerService = service;
        this.connection = serviceConnection;
    }

    @Override
    public final void run() {
        InstallReferrerReporter reporter = this.pendingConnection.reporter;
        String packageName = this.pendingConnection.packageName;
        zzbr service = this.referrerService;
        // run expects to execute on the host's worker thread, and the check is repeated after the
        // remote call returns.
        reporter.host.getWorker().checkOnWorkerThread();
        Bundle bundle = new Bundle();
        bundle.putString("package_name", packageName);
        try {
            if (service.zzd(bundle) == null) {
                reporter.host.zzaz().warnLog.log("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            // Any exception from the service call is caught here and logged with its message only,
            // so run carries on past it.
            reporter.host.zzaz().warnLog.logWithValue("Exception occurred while retrieving the Install Referrer", e.getMessage());
        }
        reporter.host.getWorker().checkOnWorkerThread();
        ReferrerStore.getInstance();
        throw null;
    }
}
