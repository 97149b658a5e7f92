// Stand-in for the Google Maps SDK internal camera move listener binder, only the members the decompiled islands call.
package com;

public class CameraMoveListenerWrapper extends OnCameraMoveListenerStub {
    public final MapInstance.CompassListener listener;

    public CameraMoveListenerWrapper(MapInstance.CompassListener listener) {
        this.listener = listener;
    }
}
