/*
 * Client-side binder proxy for the certificates interface named in the constructor. Each call
 * writes its arguments into the parcel from zza(), sends it through zzB with a transaction code,
 * reads the result from the reply and then recycles the reply.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class GoogleCertificatesApiProxy extends zza implements CertificatesApi {
    public GoogleCertificatesApiProxy(IBinder iBinder) {
        // This descriptor names the remote interface that these calls target.
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean verifyCertificate(CertificateQuery query, RemoteObjectWrapper wrapper) throws RemoteException {
        Parcel data = zza();
        zzc.zzc(data, query);
        zzc.zze(data, wrapper);
        // The codes 5, 6 and 7 each select one remote method and must agree with the service side.
        Parcel reply = zzB(5, data);
        boolean result = zzc.zzf(reply);
        // The result is read before the reply is recycled, because a recycled parcel must not be
        // read.
        reply.recycle();
        return result;
    }

    @Override
    public final CertificateLookupResult fetchCertificate(CertificateLookupRequest request) throws RemoteException {
        Parcel data = zza();
        zzc.zzc(data, request);
        Parcel reply = zzB(6, data);
        CertificateLookupResult result = zzc.zza(reply, CertificateLookupResult.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean zzg() throws RemoteException {
        Parcel reply = zzB(7, zza());
        boolean result = zzc.zzf(reply);
        reply.recycle();
        return result;
    }
}
