/*
 * Reads a TimingOptions from a parcel by walking tagged fields up to the end position from the
 * header. Fields the parcel lacks keep the defaults set before the loop.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimingOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int versionNumbered = AppUtils.validateHeader(parcel);
    // By default maxTime is 50, withinLimit is true and threshold is 0. Expiration and numUpdates
    // default to the largest values of their types.
    long maxTime = 50;
    long expiration = Long.MAX_VALUE;
    boolean withinLimit = true;
    float threshold = 0.0f;
    int numUpdates = Integer.MAX_VALUE;
    while (parcel.dataPosition() < versionNumbered) {
      int extendedValue = parcel.readInt();
      // Example: a header whose low 16 bits are 5 is read as numUpdates. Any id outside 1 to 5 is
      // skipped.
      switch ((char) extendedValue) {
        case 1:
          withinLimit = AppUtils.readBoolean(parcel, extendedValue);
          break;
        case 2:
          maxTime = AppUtils.readLong(parcel, extendedValue);
          break;
        case 3:
          threshold = AppUtils.readFloat(parcel, extendedValue);
          break;
        case 4:
          expiration = AppUtils.readLong(parcel, extendedValue);
          break;
        case 5:
          numUpdates = AppUtils.readInt(parcel, extendedValue);
          break;
        default:
          AppUtils.skipField(parcel, extendedValue);
          break;
      }
    }
    // Checks that reading stopped exactly at the end position from the header.
    AppUtils.ensureAtEnd(parcel, versionNumbered);
    return new TimingOptions(withinLimit, maxTime, threshold, expiration, numUpdates);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TimingOptions[size];
  }
}
