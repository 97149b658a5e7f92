// Stand-in for a media player library internal, only the members the decompiled islands call.
package com;

import java.util.Arrays;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** Index of the first element not below value (the last equal one when inclusive), or array length. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else {
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
            if (inclusive) {
                return index;
            }
            index++;
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    /** A failed Play services status as an exception (ApiExceptionUtil.fromStatus). */
    public static Exception toApiException(com.google.android.gms.common.api.Status status) {
        return new Exception(status.code + ": " + status.h);
    }
}
