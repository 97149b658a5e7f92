// Stand-in for the Play services internal wrapped service connection marker, only the members the decompiled islands call.
package com;

import android.content.ServiceConnection;

public interface WrappedServiceConnection extends ServiceConnection {
}
