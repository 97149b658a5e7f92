// Stand-in for the Play services internal IGmsServiceBroker, only the members the decompiled islands call.
package com;

import android.os.IInterface;

public interface GmsServiceBroker extends IInterface {
}
