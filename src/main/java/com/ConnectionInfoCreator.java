/*
 * Rebuilds a ConnectionInfo from a parcel. It reads tagged fields until it reaches the end
 * position returned by the header check, then builds the object from whatever fields it found.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The value returned here is the end offset of this object's data. The loop stops there, and
    // ensureAtEnd checks against it.
    int versionNumbered = AppUtils.validateHeader(parcel);
    String reference = null;
    IBinder hubId = null;
    // Fields missing from the parcel keep these defaults: null references and false flags.
    boolean truthySuccess = false;
    boolean legitTruth = false;
    while (parcel.dataPosition() < versionNumbered) {
      int extendedValue = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id. The full header int is
      // passed on to each reader.
      switch ((char) extendedValue) {
        case 1:
          reference = AppUtils.readString(parcel, extendedValue);
          break;
        case 2:
          hubId = AppUtils.readBinder(parcel, extendedValue);
          break;
        case 3:
          truthySuccess = AppUtils.readBoolean(parcel, extendedValue);
          break;
        case 4:
          legitTruth = AppUtils.readBoolean(parcel, extendedValue);
          break;
        default:
          // Unknown field ids are skipped, so a parcel carrying extra fields can still be read.
          AppUtils.skipField(parcel, extendedValue);
          break;
      }
    }
    AppUtils.ensureAtEnd(parcel, versionNumbered);
    return new ConnectionInfo(reference, hubId, truthySuccess, legitTruth);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConnectionInfo[size];
  }
}
