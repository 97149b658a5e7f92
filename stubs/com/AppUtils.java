// Stand-in for the Google Maps SDK static helpers the code calls (CameraUpdateFactory and
// BitmapDescriptorFactory methods under these names).
package com;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public final class AppUtils {
    private static final CameraUpdateFactory CAMERA_UPDATE_FACTORY = new CameraUpdateFactory();

    private AppUtils() {
    }

    public static CameraUpdateFactory getCameraUpdateFactory() {
        return CAMERA_UPDATE_FACTORY;
    }

    public static ObjectWrapper newLatLngZoom(LatLng target, float zoom) {
        return CameraUpdate.newLatLngZoom(target, zoom);
    }

    public static ObjectWrapper newLatLngCameraUpdate(LatLng target) {
        return CameraUpdate.newLatLng(target);
    }

    /**
     * Builds the descriptor straight from the resource id, with no check that the maps library is
     * ready. The Maps SDK's BitmapDescriptorFactory.fromResource instead throws when the maps
     * library has not been initialized. iconFromResource below behaves the same way as this
     * method.
     */
    public static BitmapDescriptor resourceToDescriptor(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    public static BitmapDescriptor iconFromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    // Gradient colour blend used by the decompiled animation islands (channel-wise linear blend).
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        int a = (int) (((startColor >> 24) & 0xff) + fraction * (((endColor >> 24) & 0xff) - ((startColor >> 24) & 0xff)));
        int r = (int) (((startColor >> 16) & 0xff) + fraction * (((endColor >> 16) & 0xff) - ((startColor >> 16) & 0xff)));
        int g = (int) (((startColor >> 8) & 0xff) + fraction * (((endColor >> 8) & 0xff) - ((startColor >> 8) & 0xff)));
        int b = (int) ((startColor & 0xff) + fraction * ((endColor & 0xff) - (startColor & 0xff)));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    // Argument and state checks used by the decompiled media islands.
    public static void checkArgumentFlag(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Preconditions.checkState with a message. */
    public static void checkStateObject(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    // Safe-parcel helpers and checks used by the decompiled Play services islands (same format as
    // ParcelUtils, which does the work).
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkArgumentNullable(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkStateFlag(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int beginObjectHeader(android.os.Parcel parcel, int id) {
        return ParcelUtils.beginField(parcel, id);
    }

    public static void finishObjectHeader(android.os.Parcel parcel, int start) {
        ParcelUtils.finishField(parcel, start);
    }

    public static int beginHeader(android.os.Parcel parcel, int id) {
        return ParcelUtils.beginField(parcel, id);
    }

    public static void finishHeader(android.os.Parcel parcel, int start) {
        ParcelUtils.finishField(parcel, start);
    }

    public static int readObjectHeader(android.os.Parcel parcel) {
        return ParcelUtils.readObjectHeader(parcel);
    }

    public static int validateHeader(android.os.Parcel parcel) {
        return ParcelUtils.readObjectHeader(parcel);
    }

    public static void checkNoOverread(android.os.Parcel parcel, int end) {
        ParcelUtils.checkNoOverread(parcel, end);
    }

    public static void ensureAtEnd(android.os.Parcel parcel, int end) {
        ParcelUtils.checkNoOverread(parcel, end);
    }

    public static void skipField(android.os.Parcel parcel, int header) {
        ParcelUtils.skipField(parcel, header);
    }

    public static int readIntField(android.os.Parcel parcel, int header) {
        return ParcelUtils.readIntField(parcel, header);
    }

    public static int readInt(android.os.Parcel parcel, int header) {
        return ParcelUtils.readIntField(parcel, header);
    }

    public static long readLong(android.os.Parcel parcel, int header) {
        return ParcelUtils.readLongField(parcel, header);
    }

    public static float readFloat(android.os.Parcel parcel, int header) {
        return ParcelUtils.readFloatField(parcel, header);
    }

    public static boolean readBoolean(android.os.Parcel parcel, int header) {
        return ParcelUtils.readBooleanField(parcel, header);
    }

    public static String readString(android.os.Parcel parcel, int header) {
        return ParcelUtils.readStringField(parcel, header);
    }

    public static String readStringField(android.os.Parcel parcel, int header) {
        return ParcelUtils.readStringField(parcel, header);
    }

    public static android.os.IBinder readBinder(android.os.Parcel parcel, int header) {
        return ParcelUtils.readBinderField(parcel, header);
    }

    public static <T> T readParcelableField(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        return ParcelUtils.readParcelableField(parcel, header, creator);
    }

    public static <T> T unmarshall(byte[] bytes, android.os.Parcelable.Creator<T> creator) {
        return ParcelUtils.unmarshall(bytes, creator);
    }

    public static void writeStringField(android.os.Parcel parcel, int id, String value, boolean writeNull) {
        ParcelUtils.writeStringField(parcel, id, value, writeNull);
    }

    public static void writeParcelableField(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags, boolean writeNull) {
        ParcelUtils.writeParcelableField(parcel, id, value, flags, writeNull);
    }

    public static void writeIntegerListField(android.os.Parcel parcel, int id, java.util.List<Integer> value, boolean writeNull) {
        ParcelUtils.writeIntegerListField(parcel, id, value, writeNull);
    }

    public static <T extends android.os.Parcelable> void writeParcelableListField(android.os.Parcel parcel, int id, java.util.List<T> value, boolean writeNull) {
        ParcelUtils.writeParcelableListField(parcel, id, value, writeNull);
    }
}
