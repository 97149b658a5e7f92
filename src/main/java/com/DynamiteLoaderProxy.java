/*
 * Client-side binder proxy for the remote loader interface named in the constructor. Each method
 * fills the parcel from zza() with its arguments in a fixed order and sends it through zzB with
 * its own transaction code. The parcel that zzB returns goes to readObjectWrapper, which reads a
 * binder from it as an ObjectWrapper and recycles that parcel.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderProxy extends zza implements IInterface {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final ObjectWrapper loadModuleWithFlags(ObjectWrapper wrapper, String moduleId, boolean useNativeLoader, long minModuleVersion) throws RemoteException {
        // The write order below must match the order in which the remote side reads, or its fields
        // are misread.
        Parcel reply = zza();
        zzc.zze(reply, wrapper);
        reply.writeString(moduleId);
        zzc.zzb(reply, useNativeLoader);
        reply.writeLong(minModuleVersion);
        // Each method uses a different code (7, 2, 8 and 4) that selects the remote method, so
        // sending one method's arguments under another's code mismatches the layout.
        Parcel zzB = zzB(7, reply);
        ObjectWrapper result = StringBuilders.readObjectWrapper(zzB);
        return result;
    }

    public final ObjectWrapper loadModule(ObjectWrapper wrapper, String moduleId, int minModuleVersion) throws RemoteException {
        Parcel reply = zza();
        zzc.zze(reply, wrapper);
        reply.writeString(moduleId);
        reply.writeInt(minModuleVersion);
        Parcel zzB = zzB(2, reply);
        ObjectWrapper result = StringBuilders.readObjectWrapper(zzB);
        return result;
    }

    public final ObjectWrapper loadModuleWithFallback(ObjectWrapper wrapper, String moduleId, int minModuleVersion, ObjectWrapper cursor) throws RemoteException {
        Parcel reply = zza();
        zzc.zze(reply, wrapper);
        reply.writeString(moduleId);
        reply.writeInt(minModuleVersion);
        // The second wrapper goes last, after the version.
        zzc.zze(reply, cursor);
        Parcel zzB = zzB(8, reply);
        ObjectWrapper result = StringBuilders.readObjectWrapper(zzB);
        return result;
    }

    public final ObjectWrapper createModuleContext(ObjectWrapper wrapper, String moduleId, int minModuleVersion)
            throws RemoteException {
        Parcel reply = zza();
        zzc.zze(reply, wrapper);
        reply.writeString(moduleId);
        reply.writeInt(minModuleVersion);
        Parcel zzB = zzB(4, reply);
        ObjectWrapper result = StringBuilders.readObjectWrapper(zzB);
        return result;
    }
}
