/*
 * Marker for binder interfaces; it adds nothing to IInterface.
 */
package com;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
