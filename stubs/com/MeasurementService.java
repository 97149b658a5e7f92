// Stand-in for the Play services internal measurement service binder interface, only the members the decompiled islands call.
package com;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    void registerApp(Record record) throws RemoteException;

    List getConditionalUserProperties(String origin, String propertyName, Record record) throws RemoteException;

    void resetAnalyticsData(Record record) throws RemoteException;

    void setConditionalUserProperty(UserProperty userProperty, Record record) throws RemoteException;

    byte[] runEventsBatch(EventParcel event, String appId) throws RemoteException;

    void setDefaultEventParameters(Record record) throws RemoteException;

    void logTimedEvent(long timestamp, String name, String origin, String packageName) throws RemoteException;

    List getUserProperties(String origin, String propertyName, boolean includeInternal, Record record) throws RemoteException;

    void storeEvent(EventParcel event, Record record) throws RemoteException;

    void setConsentBundle(Bundle bundle, Record record) throws RemoteException;

    void setUserPropertyRecord(EventRequest userPropertyRecord, Record record) throws RemoteException;

    List getUserPropertiesFiltered(String appId, String origin, String propertyName, boolean includeInternal) throws RemoteException;

    void resetDatabase(Record record) throws RemoteException;

    String getAppInstanceId(Record record) throws RemoteException;

    List getConditionalUserPropertiesFiltered(String appId, String origin, String propertyName) throws RemoteException;
}
