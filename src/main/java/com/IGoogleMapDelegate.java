/*
 * Binder interface to a remote map. Every call may throw RemoteException if the remote side fails.
 * It covers the camera, markers, UI settings, and display options such as padding, map type and
 * buildings. It also takes listeners and callbacks for clicks, camera idle, map load and
 * snapshots.
 */
package com;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.model.CameraPosition;

public interface IGoogleMapDelegate extends IInterface {
	CameraPosition getCameraPosition() throws RemoteException;
	zzt addMarker(MarkerOptions options) throws RemoteException;
	UiSettingsDelegate getUiSettings() throws RemoteException;
	void setOnMapClickListener(MapClickListener listener) throws RemoteException;
	/**
	 * The camera update arrives wrapped in an ObjectWrapper. moveCamera takes the same wrapped
	 * update.
	 */
	void animateCamera(ObjectWrapper update) throws RemoteException;
	void setMyLocationEnabled(boolean enabled) throws RemoteException;
	void setOnMapLoadedCallback(MapLoadedCallback callback) throws RemoteException;
	/**
	 * Padding values are passed in the order left, top, right, bottom.
	 */
	void setPadding(int left, int top, int right, int bottom) throws RemoteException;
	void setOnMarkerClickListener(MarkerClickListener listener) throws RemoteException;
	void setOnCameraIdleListener(CameraIdleListener listener) throws RemoteException;
	void moveCamera(ObjectWrapper update) throws RemoteException;
	/**
	 * Same as animateCamera, but with an explicit duration in milliseconds and a callback.
	 */
	void animateCameraWithDuration(ObjectWrapper update, int durationMs, CancelableCallback callback) throws RemoteException;
	/**
	 * The bitmap is passed in wrapped, and the result is delivered to the callback.
	 */
	void snapshot(SnapshotReadyCallback callback, ObjectWrapper bitmap) throws RemoteException;
	MapDelegate getMapDelegate() throws RemoteException;
	void setBuildingsEnabled(boolean enabled) throws RemoteException;
	void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException;
	void setMapType(int type) throws RemoteException;
}
