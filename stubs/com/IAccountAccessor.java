// Stand-in for the Play services internal IAccountAccessor, only the members the decompiled islands call.
package com;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAccountAccessor extends IInterface {
    Account zzb() throws RemoteException;

    abstract class Stub {
        /** Only a same-process accessor is returned; no remote accessor exists here. */
        public static IAccountAccessor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            return local instanceof IAccountAccessor ? (IAccountAccessor) local : null;
        }
    }
}
