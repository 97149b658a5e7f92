/*
 * Static helpers: most join strings and numbers by concatenation or by appending to a
 * StringBuilder, a few do small arithmetic, and others read a binder from a reply parcel, fetch a
 * checked list item or fill a map. No helper keeps state.
 */
package com;

import android.net.Uri;
import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.HashMap;
import java.util.List;

public class StringBuilders {
    public static void concatException(String str, Exception ex) {
        String msg = str + ex;
    }

    public static void concatThrowable(String str, Throwable e) {
        String msg = str + e;
    }

    public static void appendStringCharString(StringBuilder sb, String part1, char ch, String part2) {
        // Appends in place, and the builder is not returned.
        sb.append(part1);
        sb.append(ch);
        sb.append(part2);
    }

    public static void appendFourStrings(StringBuilder sb, String part1, String part2, String part3, String part4) {
        // Chained appends leave the builder holding all four parts after anything it held before.
        sb.append(part1)
            .append(part2)
            .append(part3)
            .append(part4);
    }

    public static int hashCodeScaled(String value, int offset, int multiplier) {
        // Overflow wraps silently; for example, "ab" hashes to 3105, so offset 1 and multiplier 31
        // give 96286.
        return (value.hashCode() + offset) * multiplier;
    }

    public static com.facebook.ads.internal.s.a.a_2 newAdRequest(String placementId) {
        return new com.facebook.ads.internal.s.a.a_2().a(placementId);
    }

    public static ObjectWrapper readObjectWrapper(Parcel reply) {
        // The reply is recycled after reading, so the caller must not touch it afterwards.
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public static Object getValidatedListItem(zzbl dataType, int numComponents, List objects, int position) {
        // The type name, component count and list go to zzh.zzh before indexing, and a bad
        // position throws from List.get.
        zzh.zzh(dataType.name(), numComponents, objects);
        return objects.get(position);
    }

    public static String buildStringInt(int initialCapacity, String prefix, int value) {
        // The capacity only sizes the buffer; for example, (10, "id=", 5) gives "id=5".
        return new StringBuilder(initialCapacity)
            .append(prefix)
            .append(value)
            .toString();
    }

    public static String buildStringIntStringInt(int initialCapacity, String part1, int value1,
        String part2, int value2) {
        return new StringBuilder(initialCapacity)
            .append(part1)
            .append(value1)
            .append(part2)
            .append(value2)
            .toString();
    }

    public static double interpolate(double value, double inMin, double scale, double outMax) {
        // Example: value 5, inMin 2, scale 3 and outMax 1 give (5 - 2) * 3 + 1 = 10.
        return (value - inMin) * scale + outMax;
    }

    public static double multiplyChecked(double baseValue, double maxVal, double factor1, double factor2, double c, double o) {
        Double.isNaN(baseValue);
        Double.isNaN(maxVal);
        Double.isNaN(factor1);
        Double.isNaN(factor2);
        // Only o and c affect the result.
        return o * c;
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // Starts with a space and returns the builder's whole content, including anything it held
        // before.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatStringInt(String prefix, int value) {
        // Plain concatenation turns null into "null", so (null, 3) gives "null3"; the same holds
        // for the concat helpers below.
        return prefix + value;
    }

    public static String concatStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStringIntStringInt(String part1, int value1, String part2, int value2) {
        return part1 + value1 + part2 + value2;
    }

    public static String concatStringLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatStringLongString(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStringUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatStringFragmentString(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwoStrings(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String part1, String part2, String part3) {
        return part1 + part2 + part3;
    }

    public static float interpolateFloat(float value, float inMin, float scale, float outMax) {
        // The same formula as interpolate, in float precision.
        return (value - inMin) * scale + outMax;
    }

    public static String concatFourStrings(String part1, String part2, String part3, String part4) {
        return part1 + part2 + part3 + part4;
    }

    public static String concatFiveStrings(String part1, String part2, String part3, String part4, String part5) {
        return part1 + part2 + part3 + part4 + part5;
    }

    public static String appendUrl(String rawUrl, StringBuilder sb) {
        // The URL is passed through makeUrl before it is appended.
        String str = UMLogUtils.makeUrl(rawUrl);
        sb.append(str);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int number, String text) {
        sb.append(number);
        sb.append(text);
        // Like the other append helpers, this returns everything the builder holds, not only the
        // new parts.
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String initial) {
        // These newBuilder helpers return the builder so that callers can keep appending.
        return new StringBuilder().append(initial);
    }

    public static StringBuilder newBuilderStringIntString(String part1, int number, String part2) {
        return new StringBuilder().append(part1).append(number).append(part2);
    }

    public static StringBuilder newBuilderStringIntStringIntString(String part1, int number1, String part2, int number2, String part3) {
        return new StringBuilder().append(part1).append(number1).append(part2).append(number2).append(part3);
    }

    public static StringBuilder newBuilderTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static int scaleAndOffset(int value, int scale, int divisor, int offset) {
        // Multiplies before the integer division, which truncates: (7, 3, 2, 1) gives 21 / 2 = 10,
        // plus 1 is 11. A large product can overflow before the division.
        return value * scale / divisor + offset;
    }

    public static StringBuilder newBuilderFiveStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void putIntEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        // The ints are boxed as values; if two keys are equal the later put wins, so key1 equal to
        // key3 keeps value3.
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * Pixels per map unit at the given map size (tile size times map scale); the tile size comes
     * in once per axis and corner, only the first is used.
     */
    public static double computeScale(double tileSize, double tileSizeY, double tileSizeX2, double tileSizeY2,
                                      double tileSizeZ, double mapSize) {
        return tileSize * mapSize;
    }
}
