/*
 * Client-side Binder proxy for a remote measurement service. Each method gets a data Parcel from
 * zza(), writes its arguments in a fixed order and sends it under a fixed transaction code.
 * Methods without a result pass the Parcel to zzc, while methods with a result call zzb, read the
 * reply Parcel, recycle it and return what was read. Parcelable arguments are written through
 * zzbo.zze and booleans through zzbo.zzd. The remote side must read the same codes in the same
 * argument order, so reordering writes or changing a code breaks the call.
 */
package com;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbm;
import com.google.android.gms.internal.measurement.zzbo;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends zzbm implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor names the remote interface the binder is expected to implement, and it
        // must match the service's descriptor exactly.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void registerApp(Record record) throws RemoteException {
        Parcel data = zza();
        zzbo.zze(data, record);
        // Each method in this proxy uses a distinct transaction code (here 4), so reusing a code
        // would send the call to another remote method.
        zzc(4, data);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String propertyName, Record record) throws RemoteException {
        Parcel data = zza();
        data.writeString(origin);
        data.writeString(propertyName);
        zzbo.zze(data, record);
        Parcel reply = zzb(16, data);
        // Reply entries are built with EventRequest.CREATOR, so the remote side must write
        // EventRequest parcelables.
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventRequest.CREATOR);
        // The reply is recycled only after the typed list has been built from it, because a
        // recycled Parcel must not be read again.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetAnalyticsData(Record record) throws RemoteException {
        Parcel data = zza();
        zzbo.zze(data, record);
        zzc(6, data);
    }

    @Override
    public final void setConditionalUserProperty(UserProperty userProperty, Record record) throws RemoteException {
        Parcel data = zza();
        zzbo.zze(data, userProperty);
        zzbo.zze(data, record);
        zzc(2, data);
    }

    @Override
    public final byte[] runEventsBatch(EventParcel event, String appId) throws RemoteException {
        Parcel data = zza();
        zzbo.zze(data, event);
        data.writeString(appId);
        Parcel reply = zzb(9, data);
        // The raw byte array from the reply is returned as is, with no decoding here.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void setDefaultEventParameters(Record record) throws RemoteException {
        Parcel data = zza();
        zzbo.zze(data, record);
        zzc(20, data);
    }

    @Override
    public final void logTimedEvent(long timestamp, String name, String origin, String packageName) throws RemoteException {
        Parcel data = zza();
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(packageName);
        zzc(10, data);
    }

    @Override
    public final List getUserProperties(String origin, String propertyName, boolean includeInternal, Record record) throws RemoteException {
        Parcel data = zza();
        data.writeString(origin);
        data.writeString(propertyName);
        // The boolean sits between the two strings and the Record, which matches the order in
        // which the remote side reads them.
        zzbo.zzd(data, includeInternal);
        zzbo.zze(data, record);
        Parcel reply = zzb(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void storeEvent(EventParcel event, Record record) throws RemoteException {
        Parcel data = zza();
        zzbo.zze(data, event);
        zzbo.zze(data, record);
        zzc(1, data);
    }

    @Override
    public final void setConsentBundle(Bundle bundle, Record record) throws RemoteException {
        Parcel data = zza();
        zzbo.zze(data, bundle);
        zzbo.zze(data, record);
        zzc(19, data);
    }

    @Override
    public final void setUserPropertyRecord(EventRequest userPropertyRecord, Record record) throws RemoteException {
        Parcel data = zza();
        zzbo.zze(data, userPropertyRecord);
        zzbo.zze(data, record);
        zzc(12, data);
    }

    @Override
    public final List getUserPropertiesFiltered(String appId, String origin, String propertyName, boolean includeInternal) throws RemoteException {
        Parcel data = zza();
        // The first string slot is always sent as null, and the appId argument is not written.
        data.writeString(null);
        data.writeString(origin);
        data.writeString(propertyName);
        zzbo.zzd(data, includeInternal);
        Parcel reply = zzb(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetDatabase(Record record) throws RemoteException {
        Parcel data = zza();
        zzbo.zze(data, record);
        zzc(18, data);
    }

    @Override
    public final String getAppInstanceId(Record record) throws RemoteException {
        Parcel data = zza();
        zzbo.zze(data, record);
        Parcel reply = zzb(11, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List getConditionalUserPropertiesFiltered(String appId, String origin, String propertyName) throws RemoteException {
        Parcel data = zza();
        // As in getUserPropertiesFiltered, null takes the first string slot and appId is not sent;
        // no Record follows the strings.
        data.writeString(null);
        data.writeString(origin);
        data.writeString(propertyName);
        Parcel reply = zzb(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventRequest.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}
