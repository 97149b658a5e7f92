package com;

import androidx.annotation.BinderThread;

/**
 * Handles the outcome of a service connection attempt. Success is reported to the client's zzc. On
 * failure, it calls GmsClientBase.zzk with 16 when the client enables local fallback and zzo
 * holds; otherwise it reports the result to zzc and tells the client the connection failed.
 */
public final class LocalFallbackConnectionCallbacks extends ServiceResultCallback {
    public final GmsClientBase client;

    @BinderThread
    public LocalFallbackConnectionCallbacks(GmsClientBase client, int localFallbackTargetSdkVersion) {
        super(client, localFallbackTargetSdkVersion, null);
        this.client = client;
    }

    @Override
    public final void onServiceFailure(ConnectionResult result) {
        if (this.client.enableLocalFallback() && GmsClientBase.zzo(this.client)) {
            GmsClientBase.zzk(this.client, 16);
        } else {
            this.client.zzc.reportResult(result);
            this.client.onConnectionFailed(result);
        }
    }

    @Override
    public final boolean onServiceSuccess() {
        this.client.zzc.reportResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
