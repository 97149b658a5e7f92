// Stand-in for the Play services internal IGoogleCertificatesApi, only the members the decompiled islands call.
package com;

import android.os.IInterface;
import android.os.RemoteException;

public interface CertificatesApi extends IInterface {
    boolean verifyCertificate(CertificateQuery query, RemoteObjectWrapper wrapper) throws RemoteException;

    CertificateLookupResult fetchCertificate(CertificateLookupRequest request) throws RemoteException;

    boolean zzg() throws RemoteException;
}
