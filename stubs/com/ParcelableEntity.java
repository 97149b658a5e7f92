// Stand-in for the Play services internal parcelable entity read from a data buffer, only the members the decompiled islands call.
package com;

import android.os.Parcelable;

public interface ParcelableEntity extends Parcelable {
}
