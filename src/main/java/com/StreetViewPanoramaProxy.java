/*
 * Proxy that turns each panorama call into a binder call on the remote
 * IStreetViewPanoramaDelegate. A setter writes its arguments into the parcel from zza() in a fixed
 * order, then passes that parcel to zzb with a method code. A getter passes its code to zza, reads
 * the reply with the result type's CREATOR, and recycles the reply. The codes and the argument
 * order must match what the remote side reads.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaProxy extends zza implements StreetViewPanoramaDelegate {

  /**
   * Creates a new instance with the IStreetViewPanoramaDelegate specified.
   *
   * @param remote an IBinder referencing a IStreetViewPanoramaDelegate
   */
  public StreetViewPanoramaProxy(IBinder remote) {
    // This descriptor string is handed to the base class and names the remote interface.
    super(remote, "com.google.android.gms.maps.internal"
        + ".IStreetViewPanoramaDelegate");
  }

  @Override
  public final void setPosition(LatLng position) throws RemoteException {
    Parcel first = zza();
    zzc.zza(first, position);
    // Each method has its own fixed code, 12 here, and the remote side dispatches on it. Changing
    // a code calls a different remote method.
    zzb(12, first);
  }

  @Override
  public final void setPositionWithRadius(LatLng position, int radius) throws RemoteException {
    Parcel first = zza();
    zzc.zza(first, position);
    // The radius is written after the position, and the remote reads the two in that order.
    first.writeInt(radius);
    zzb(13, first);
  }

  @Override
  public final void animateTo(StreetViewPanoramaCamera camera, long duration)
      throws RemoteException {
    Parcel first = zza();
    zzc.zza(first, camera);
    first.writeLong(duration);
    zzb(9, first);
  }

  @Override
  public final StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException {
    // The reply parcel is recycled once the camera is read from it, and only the camera object is
    // kept.
    Parcel first = zza(10, zza());
    StreetViewPanoramaCamera returnValue =
        zzc.zza(first, StreetViewPanoramaCamera.CREATOR);
    first.recycle();
    return returnValue;
  }

  @Override
  public final void setPositionById(String panoId) throws RemoteException {
    Parcel first = zza();
    // The panorama id is written as a plain string, not through zzc.
    first.writeString(panoId);
    zzb(11, first);
  }

  @Override
  public final PanoramaLocation getLocation() throws RemoteException {
    Parcel first = zza(14, zza());
    PanoramaLocation returnValue =
        zzc.zza(first, PanoramaLocation.CREATOR);
    first.recycle();
    return returnValue;
  }

  @Override
  public final void setOnChangeListener(PanoramaChangeListener listener)
      throws RemoteException {
    Parcel first = zza();
    // Listeners are written through zzc.zza, the same way as the parcelable arguments.
    zzc.zza(first, listener);
    zzb(15, first);
  }

  @Override
  public final void setOnCameraChangeListener(PanoramaCameraChangeListener listener)
      throws RemoteException {
    Parcel first = zza();
    zzc.zza(first, listener);
    zzb(16, first);
  }

  @Override
  public final void setOnClickListener(PanoramaClickListener listener) throws RemoteException {
    Parcel first = zza();
    zzc.zza(first, listener);
    zzb(17, first);
  }
}
