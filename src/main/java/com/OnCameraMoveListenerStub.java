/*
 * Binder stub for the camera-move listener interface: transaction code 1 is forwarded to the
 * wrapped listener's onCameraMove and answered with no exception, and every other code returns
 * false, so it is left unhandled.
 */
package com;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;

public abstract class OnCameraMoveListenerStub extends zzb implements CameraMoveListenerInterface
{
    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }
    
    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            // The cast requires this instance to be a CameraMoveListenerWrapper.
            final CameraMoveListenerWrapper wrapper = (CameraMoveListenerWrapper)this;
            wrapper.listener.onCameraMove();
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
