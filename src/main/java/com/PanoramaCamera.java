package com;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Tilt and bearing of a panorama camera.
 */
public class PanoramaCamera extends AbstractSafeParcelable {

  /**
   * The tilt angle of the {@code PanoramaCamera}. Must be between -90 and 90.
   */
  public final float tilt;

  /**
   * The bearing angle of the {@code PanoramaCamera}, measured in degrees.
   */
  public final float bearing;

  public static final Parcelable.Creator<PanoramaCamera> CREATOR = new PanoramaCameraCreator();

  public PanoramaCamera(float tilt, float bearing) {
    // NaN fails this check because every comparison with NaN is false.
    boolean validTilt = -90.0f <= tilt && tilt <= 90.0f;
    StringBuilder sb = new StringBuilder(62);
    sb.append("Tilt needs to be between -90 and 90 inclusive: ");
    sb.append(tilt);
    AppUtils.checkArgumentNullable(validTilt, sb.toString());

    // Adding 0.0f turns -0.0 into +0.0, so equals, which compares bits, treats both zeros alike.
    this.tilt = tilt + 0.0f;
    // Non-positive bearings are shifted up: -30 becomes 330, and 0 becomes 360 and then 0.
    // Positive ones wrap: 450 becomes 90.
    if (bearing <= 0.0) {
      bearing = bearing % 360;
      bearing = bearing + 360;
    }
    this.bearing = bearing % 360;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PanoramaCamera)) {
      return false;
    }
    PanoramaCamera other = (PanoramaCamera) obj;
    // Comparing bits keeps equals consistent with hashCode, including for NaN.
    return Float.floatToIntBits(tilt) == Float.floatToIntBits(other.tilt)
        && Float.floatToIntBits(bearing) == Float.floatToIntBits(other.bearing);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {tilt, bearing});
  }

  @Override
  public String toString() {
    ToStringHelper objectHelper = new ToStringHelper(this);
    objectHelper.add("tilt", tilt);
    objectHelper.add("bearing", bearing);
    return objectHelper.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The header goes first; finishHeader later fills in the length from dataPos.
    int dataPos = AppUtils.beginHeader(dest, 20293);
    // Each field header holds the field id in the low bits and the size (4) in the high bits
    dest.writeInt(262146);
    dest.writeFloat(tilt);
    // 262147 is 4 << 16 | 3, meaning field id 3 of four bytes; the earlier 262146 is field id 2.
    dest.writeInt(262147);
    dest.writeFloat(bearing);
    AppUtils.finishHeader(dest, dataPos);
  }
}
