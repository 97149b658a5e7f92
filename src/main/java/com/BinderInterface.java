/*
 * Marker interface over IInterface that adds no methods of its own.
 */
package com;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
