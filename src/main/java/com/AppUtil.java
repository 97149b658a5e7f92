/*
 * Collects static helpers for an Android map app: colour-string parsing, web-Mercator and tile
 * arithmetic, segment and polygon geometry, storage-volume discovery, preference and saved-place
 * lists, ad-banner and store launching, system-property checks, and OpenGL drawing of linked
 * render buckets. Most methods are independent and stateless. The exceptions are the static shader
 * fields, which the render*Chain methods read and which must be assigned first; lastClickTime,
 * which isDoubleClick both reads and rewrites; and mainThread, which checkMainThread compares
 * against. Storage lookup flows from getBestStorageVolume into getStorageVolumes or
 * getFallbackStorageVolumes and then probes each candidate with isWritable. loadCountryCities
 * decodes its asset through xorString keyed by md5Hex.
 */
package com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.CountriesBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtil {
    public static ConfigStore sdkConfig;
    public static CacheStore sdkCache;
    /**
     * The four shader fields are dereferenced by renderTextureChain, renderSpriteChain,
     * renderMarkerChain and renderPolygonChain without null checks, so each must be assigned
     * before its render method runs.
     */
    public static TextureShader textureProgram;
    public static CircleShader spriteProgram;
    public static MarkerShader lineProgram;
    public static MeshShader polygonProgram;
    /**
     * Time in epoch milliseconds of the previous isDoubleClick call. It starts at 0, so the first
     * call always reports false.
     */
    public static long lastClickTime;
    /**
     * Must be assigned before checkMainThread is used. While it is null, every call to
     * checkMainThread throws, because the current thread is never null.
     */
    public static Thread mainThread;

    /**
     * Uses an absolute tolerance of 1e-6, not a relative one. So 1.0000005 equals 1.0, while two
     * large values that differ only in their last bits still compare unequal.
     */
    public static boolean approxEquals(double first, double second) {
        return Math.abs(first - second) < 1.0E-6d;
    }

    /**
     * Accepts "#RRGGBB", "#AARRGGBB", "rgb(r,g,b)" and "rgba(r,g,b,a)". Every decimal component,
     * alpha included, is an integer from 0 to 255. Anything else throws IllegalArgumentException.
     * Passing an empty string fails at charAt(0) with StringIndexOutOfBoundsException instead.
     */
    public static int parseColor(String str) {
        int red = 0;
        if (str.charAt(0) == '#') {
            // The hex digits are parsed into a long, so eight digits with the top bit set, such as
            // "FF000000", still fit before being narrowed to int.
            long parseLong = Long.parseLong(str.substring(1), 16);
            // Six hex digits get a full alpha byte ORed in. "#FF0000" parses to 0xFF0000, becomes
            // 0xFFFFFFFFFFFF0000L, and narrows to the int 0xFFFF0000. Nine-character strings keep
            // their own alpha, and every other length is rejected.
            if (str.length() == 7) {
                parseLong |= 0xffffffffff000000L;
            } else if (str.length() != 9) {
                throwUnknownColor(str);
                throw null;
            }
            return (int) parseLong;
        }
        if (str.charAt(0) != 'r') {
            throw new IllegalArgumentException("Unknown color");
        }
        // The index starts just after the prefix: four characters for "rgb(" and five for "rgba(".
        // The closing parenthesis is checked separately and left out of the loop.
        int index = 4;
        int componentCount;
        if (str.startsWith("rgb(")) {
            componentCount = 3;
        } else if (!str.startsWith("rgba(")) {
            throwUnknownColor(str);
            throw null;
        } else {
            componentCount = 4;
            index = 5;
        }
        int length = str.length();
        if (str.charAt(length - 1) != ')') {
            throwUnknownColor(str);
            throw null;
        }
        int green = 0;
        int commaCount = 0;
        int blue = 0;
        int alpha = 0;
        // Digits build up the component selected by the number of commas seen so far. No component
        // has to be present, so "rgb(1,2)" leaves blue at 0 and "rgb(,,)" yields opaque black.
        for (; index < length - 1; index++) {
            char charAt = str.charAt(index);
            if (charAt == ',') {
                // A comma that would start a component beyond the expected count is rejected. For
                // example, the third comma in "rgb(1,2,3,4)" throws.
                if (++commaCount >= componentCount) {
                    throwUnknownColor(str);
                    throw null;
                }
            } else {
                // Spaces, signs and decimal points are all rejected, so "rgb(1, 2, 3)" fails at
                // the space.
                if (charAt < '0' || charAt > '9') {
                    throwUnknownColor(str);
                    throw null;
                }
                int digit = charAt - '0';
                if (commaCount == 0) {
                    red = digit + red * 10;
                } else if (commaCount == 1) {
                    green = digit + green * 10;
                } else if (commaCount == 2) {
                    blue = digit + blue * 10;
                } else {
                    alpha = digit + alpha * 10;
                }
            }
        }
        // Alpha is checked against 255 like the colour channels, so "rgba(0,0,0,0.5)" fails at the
        // '.' and alpha must be given as 0 to 255.
        if (red > 255 || green > 255 || blue > 255 || alpha > 255) {
            throwUnknownColor(str);
            throw null;
        }
        // For example, "rgb(255,0,16)" gives red 255, green 0 and blue 16, which becomes
        // 0xFFFF0010 with an implicit opaque alpha. The rgba form passes its parsed alpha to
        // argbToColor.
        return componentCount == 3 ? red << 16 | 0xff000000 | green << 8 | blue : argbToColor(alpha, red, green, blue);
    }

    /**
     * Always throws. The "throw null" lines after each call are never reached.
     */
    public static void throwUnknownColor(String str) {
        throw new IllegalArgumentException("Unknown color: '" + str + '\'');
    }

    /**
     * Even-odd ray-casting test. points holds interleaved x,y pairs, and length counts floats, not
     * vertices, starting at offset. Each polygon edge that a horizontal ray going right from (x,
     * y) crosses flips the result.
     */
    public static boolean pointInPolygon(float x, float y, float[] points, int length, int offset) {
        int end = length + offset;
        boolean inside = false;
        // previous starts at the last vertex, so the first edge tested is the closing edge from
        // the last vertex back to the first.
        int previous = end + -2;
        int current = offset;
        while (current < end) {
            int currentY = current + 1;
            // The edge counts only when its endpoints lie on opposite sides of y. That same
            // condition keeps the division's denominator non-zero. The right-hand part is the x
            // where the edge meets the ray's line, and the ray counts the edge only when x lies
            // left of it.
            if (points[currentY] > y != points[previous + 1] > y && x < (((y - points[currentY]) * (points[previous] - points[current])) / (points[previous + 1] - points[currentY])) + points[current]) {
                inside = !inside;
            }
            current += 2;
            previous = current + -2;
        }
        return inside;
    }

    /**
     * Picks a writable, non-read-only volume, or returns null if none qualifies. Entries are
     * probed with isWritable, which creates and deletes a file in each candidate directory.
     */
    public static StorageEntry getBestStorageVolume(Context context) {
        List<StorageEntry> list;
        // On Android 10 and later, only the app-specific directories are considered when a context
        // is given. The /proc-based scan runs only without a context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (context != null) {
                list = getStorageVolumes(context);
            } else {
                list = getFallbackStorageVolumes();
            }
        } else {
            // Before Android 10, the app-specific entries are appended after the fallback scan,
            // with removeAll first dropping any that are equal to an entry already found.
            List<StorageEntry> fallbackStorageVolumes = getFallbackStorageVolumes();
            if (context != null) {
                List<StorageEntry> storageVolumes = getStorageVolumes(context);
                ((ArrayList<StorageEntry>) storageVolumes).removeAll(fallbackStorageVolumes);
                ((ArrayList<StorageEntry>) fallbackStorageVolumes).addAll(storageVolumes);
            }
            list = fallbackStorageVolumes;
        }
        StorageEntry bestVolume = null;
        for (int i = 0; i < list.size(); i++) {
            StorageEntry storageVolume = list.get(i);
            // The comparison is strict, so among volumes with the same number the earliest in the
            // list wins. Numbered mount volumes, counted from 1, beat every -1 entry.
            if (!storageVolume.readOnly && isWritable(new File(storageVolume.path)) && (bestVolume == null || bestVolume.number < storageVolume.number)) {
                bestVolume = storageVolume;
            }
        }
        return bestVolume;
    }

    /**
     * Converts microdegree coordinates to normalized web-Mercator x and y in [0, 1], with y
     * growing southward. It fills the given point, or a new one when point is null.
     */
    public static MercatorPoint toMercatorPoint(GeoPointE6 geoPoint, MercatorPoint point) {
        if (point == null) {
            point = new MercatorPoint();
        }
        point.x = ((((double) geoPoint.longitudeE6) / 1000000.0d) + 180.0d) / 360.0d;
        double sin = Math.sin((((double) geoPoint.latitudeE6) / 1000000.0d) * 0.017453292519943295d);
        // y = 0.5 - ln((1+sin lat)/(1-sin lat)) / (4π). At latitude 0 the log term is 0, so y is
        // 0.5; longitude 0 gives x = 180/360 = 0.5.
        point.y = 0.5d - ((Math.log((sin + 1.0d) / (1.0d - sin)) / 4.0d) / 3.141592653589793d);
        return point;
    }

    /**
     * Draws the view at its current laid-out size. A view that has not been measured has width or
     * height 0, and Bitmap.createBitmap throws for that.
     */
    public static Bitmap viewToBitmap(View view, Bitmap.Config config) {
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        view.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    /**
     * Reads from the preferences file named after the package, the same file getPrefsEditor
     * writes. A missing key returns defaultValue.
     */
    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.contains(key) ? sharedPreferences.getBoolean(key, defaultValue) : defaultValue;
    }

    /**
     * Rotates the rectangle's four corners about (centerX, centerY) by degrees and returns their
     * axis-aligned bounding box. The box is written into out when given, otherwise into a new
     * Rect. At 0 degrees, x1 = cx - (cx - left) = left and y1 = top, so the rect comes back
     * unchanged.
     */
    public static final Rect rotateRect(Rect rect, int centerX, int centerY, float degrees, Rect out) {
        Rect result = out == null ? new Rect() : out;
        double radians = (double) degrees * 0.017453292519943295d;
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        double leftOffset = centerX - rect.left;
        double topOffset = centerY - rect.top;
        double cx = centerX;
        double leftX = cx - leftOffset * cos;
        double topSin = topOffset * sin;
        double x1 = topSin + leftX;
        double cy = centerY;
        double leftY = cy - leftOffset * sin;
        double topCos = topOffset * cos;
        double y1 = leftY - topCos;
        double rightOffset = centerX - rect.right;
        double rightX = cx - rightOffset * cos;
        double x2 = topSin + rightX;
        double rightY = cy - rightOffset * sin;
        double y2 = rightY - topCos;
        double bottomOffset = centerY - rect.bottom;
        double bottomSin = sin * bottomOffset;
        double bottomCos = cos * bottomOffset;
        double y3 = leftY - bottomCos;
        double x4 = bottomSin + rightX;
        double y4 = rightY - bottomCos;
        double x3 = bottomSin + leftX;
        // Minimum edges are floored and maximum edges ceiled, so the integer box always contains
        // the rotated corners.
        result.left = floorToInt(Math.floor(Math.min(Math.min(x1, x2), Math.min(x3, x4))));
        result.top = floorToInt(Math.floor(Math.min(Math.min(y1, y2), Math.min(y3, y4))));
        result.right = floorToInt(Math.ceil(Math.max(Math.max(x1, x2), Math.max(x3, x4))));
        result.bottom = floorToInt(Math.ceil(Math.max(Math.max(y1, y2), Math.max(y3, y4))));
        return result;
    }

    /**
     * Appends lineSeparator after every line, the last one included: a file holding "a" and "b" on
     * two lines gives "a\nb\n" for "\n". Returns null if reading fails.
     */
    public static String readFileText(File file, String lineSeparator) {
        StringBuilder sb = new StringBuilder();
        try (FileReader fileReader = new FileReader(file);
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append(lineSeparator);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }

    /**
     * On Android 10 and later, returns the app-specific Downloads directory. Earlier versions get
     * the shared public Downloads directory. Either way the result is null unless the storage
     * state is MEDIA_MOUNTED.
     */
    public static File getDownloadDir(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (Environment.getExternalStorageState(externalFilesDir).equals(Environment.MEDIA_MOUNTED)) {
                return externalFilesDir;
            }
            return null;
        } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else {
            return null;
        }
    }

    /**
     * Smallest power of two that is at least value, for value of 1 or more. For 5, value - 1 = 4
     * has 29 leading zeros, so the result is 1 << 3 = 8. For 8 it is also 8, and for 1 the shift
     * is 0, giving 1.
     */
    public static int nextPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    /**
     * Great-circle distance in metres. Longitude comes before latitude in each pair, and the
     * sphere radius is 6378.245 km.
     */
    public static double haversineDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = degToRad(lat1);
        double radLat2 = degToRad(lat2);
        // The distance in kilometres is rounded to four decimals, then multiplied by 1000, so the
        // metre result moves in steps of 0.1 m.
        return ((double) Math.round(Math.asin(Math.sqrt(Math.pow(Math.sin((radLat1 - radLat2) / 2.0d), 2.0d) + (Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin((degToRad(lng1) - degToRad(lng2)) / 2.0d), 2.0d)))) * 2.0d * 6378.245d * 10000.0d)) / 10000.0d * 1000.0d;
    }

    /**
     * Keeps a most-recent-first history of places stored as Gson JSON strings. An existing
     * identical entry is moved to the front, and the list holds at most 100 entries.
     */
    public static void addHistoryPlace(Context context, PlaceBean placeBean) {
        List list = AdConfig.getList(context, "historyListSize", "historyItem");
        String json = new Gson().toJson(placeBean);
        ArrayList history = (ArrayList) list;
        // Duplicates are found by exact JSON string equality. Two beans that serialize with any
        // field differing count as different places.
        if (history.contains(json)) {
            history.remove(json);
        }
        // When the list is full, the oldest entry at the end is dropped before the insert, so the
        // size never goes past 100.
        if (history.size() >= 100) {
            history.remove(history.size() - 1);
        }
        history.add(0, json);
        AdConfig.saveList(context, "historyListSize", "historyItem", list);
    }

    /**
     * Every prefs helper here uses this one file named after the package, in private mode.
     */
    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
    }

    /**
     * Unlike addHistoryPlace, this appends the place at the end, has no size cap, and shows a
     * toast once the list is saved.
     */
    public static void savePlace(Context context, PlaceBean placeBean) {
        List list = AdConfig.getList(context, "placeListSize", "placeItem");
        String json = new Gson().toJson(placeBean);
        ArrayList places = (ArrayList) list;
        if (places.contains(json)) {
            places.remove(json);
        }
        places.add(json);
        AdConfig.saveList(context, "placeListSize", "placeItem", list);
        Toast.makeText(context, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
    }

    public static int getPrefInt(Context context, String key, int defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.contains(key) ? sharedPreferences.getInt(key, defaultValue) : defaultValue;
    }

    /**
     * commit() writes synchronously on the calling thread. Its success result is ignored.
     */
    public static void putPrefBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor prefsEditor = getPrefsEditor(context);
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    /**
     * Switches the status-bar icons between dark and light on API 23 and later, and does nothing
     * on older versions. It tries three methods in order, and each later one runs only if the
     * earlier one threw: a vendor window class's extra-flags method found by reflection, then
     * vendor-specific fields on WindowManager.LayoutParams, then the standard
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR bit.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean miuiApplied = false;
            Window window = activity.getWindow();
            if (window != null) {
                Class<?> windowClass = window.getClass();
                try {
                    // Any missing class, field or method throws here, is printed, and leaves
                    // miuiApplied false so the next method is tried.
                    Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                    Method method = windowClass.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                    if (dark) {
                        method.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                    } else {
                        method.invoke(window, new Object[]{0, Integer.valueOf(darkModeFlag)});
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (dark) {
                            // This method replaces the whole system UI visibility rather than
                            // ORing bits into it, so flags that were set earlier are cleared.
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        }
                    }
                    miuiApplied = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!miuiApplied) {
                boolean meizuApplied = false;
                Window window2 = activity.getWindow();
                if (window2 != null) {
                    try {
                        WindowManager.LayoutParams attributes = window2.getAttributes();
                        Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field flymeFlagsField = WindowManager.LayoutParams.class.getDeclaredField("flymeFlags");
                        darkIconField.setAccessible(true);
                        flymeFlagsField.setAccessible(true);
                        int darkIcon = darkIconField.getInt(null);
                        int flymeFlags = flymeFlagsField.getInt(attributes);
                        // The dark-icon flag is ORed into or masked out of the existing flags, so
                        // the other bits are kept. The changed attributes take effect only through
                        // setAttributes.
                        flymeFlagsField.setInt(attributes, dark ? darkIcon | flymeFlags : ~darkIcon & flymeFlags);
                        window2.setAttributes(attributes);
                        meizuApplied = true;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                if (!meizuApplied) {
                    // The last method keeps every other visibility flag and only toggles the
                    // light-status-bar bit.
                    View decorView = activity.getWindow().getDecorView();
                    int systemUiVisibility = decorView.getSystemUiVisibility();
                    if (dark) {
                        decorView.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        decorView.setSystemUiVisibility(systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
            }
        }
    }

    /**
     * Returns the parameter t in [0, 1] of the point on segment (x1,y1)-(x2,y2) closest to
     * (px,py). For p = (5,5) and the segment (0,0)-(10,0), t = 50 / 100 = 0.5.
     */
    public static double projectOntoSegment(double px, double py, double x1, double y1, double x2, double y2) {
        double t;
        // A zero-length segment would divide by zero, so t is fixed at 0, which means the start
        // point.
        if (x1 == x2 && y1 == y2) {
            t = 0.0d;
        } else {
            t = (((px - x1) * (x2 - x1)) + ((py - y1) * (y2 - y1))) / squaredDistance(x1, y1, x2, y2);
        }
        if (t < 0.0d) {
            return 0.0d;
        }
        if (t > 1.0d) {
            return 1.0d;
        }
        return t;
    }

    public static void putPrefString(Context context, String key, String value) {
        SharedPreferences.Editor prefsEditor = getPrefsEditor(context);
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    /**
     * Values are inserted without URL encoding.
     */
    public static String buildDirectionsUrl(String origin, String destination, String travelMode) {
        return "https://www.google.com/maps/dir/?api=1&origin=" + origin + "&destination=" + destination + "&travelmode=" + travelMode + "&key=" + "YOUR_MAPS_API_KEY";
    }

    /**
     * Appends an HMAC-SHA1 signature of "path?query" as a URL-safe Base64 signature parameter. The
     * message bytes come from String.getBytes() with the platform default charset.
     */
    public static String signUrl(String path, String query, byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
        String url = path + "?" + query;
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "HmacSHA1");
        Mac instance = Mac.getInstance("HmacSHA1");
        instance.init(secretKeySpec);
        // Only '+' and '/' are replaced, with '-' and '_'. Any '=' padding stays in the result.
        return url + "&signature=" + Base64.encodeToString(instance.doFinal(url.getBytes()), Base64.NO_WRAP).replace('+', '-').replace('/', '_');
    }

    /**
     * Uses the system Resources, so this is the default display's width in pixels, not the width
     * of any particular window.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads in 1 KB chunks and decodes UTF-8 only once all bytes are in, so multi-byte characters
     * split across chunks decode correctly. Both streams are closed in every case, and a read
     * error returns "".
     */
    public static String readStreamToString(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    // The finally block still closes both streams before this value reaches the
                    // caller.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                byteArrayOutputStream.close();
                inputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Loads an asset that holds a list of countries, decodes it, flattens every country's cities
     * into one list, and renames each city from string resources. A missing asset leaves the
     * content empty.
     */
    public static List<CountriesBean.CityBean> loadCountryCities(Context context, String assetName, String key) {
        String content = "";
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(assetName);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Decoding runs once on the whole text, after every byte has been read.
            content = outputStream.toString("UTF-8");
        } catch (FileNotFoundException ignored) {
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                outputStream.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // the asset is XOR-encoded with the MD5 hex digest of the key
        String json = xorString(content, md5Hex(key));
        ArrayList<CountriesBean.CityBean> cities = new ArrayList<>();
        try {
            // Parsing into JSONArray first makes malformed JSON throw JSONException, which is
            // caught below, before Gson sees it. Gson then reads the array's re-serialized text.
            JSONArray array = new JSONArray(json);
            List<CountriesBean> countries = (List) new Gson().fromJson(array.toString(), new TypeToken<List<CountriesBean>>() {
            }.getType());
            for (int i = 0; i < countries.size(); i++) {
                cities.addAll(countries.get(i).getCityList());
            }
            for (int i = 0; i < cities.size(); i++) {
                // Names are looked up by position in the flattened list: the first city takes
                // resource "ci1", the second "ci2", and so on. Reordering countries or cities in
                // the asset therefore shifts which name each city gets. getIdentifier returns 0
                // for a missing name, so every position needs a matching resource.
                int identifier = context.getResources().getIdentifier("ci" + (i + 1), "string", context.getPackageName());
                cities.get(i).setCityName(context.getResources().getString(identifier));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cities;
    }

    /**
     * Writes the 2D difference values[first..first+1] minus values[second..second+1] into
     * values[target..target+1]. target may equal first or second, because each component is read
     * before it is written.
     */
    public static final void vectorSubtract(float[] values, int target, int first, int second) {
        values[target + 0] = values[first + 0] - values[second + 0];
        values[target + 1] = values[first + 1] - values[second + 1];
    }

    /**
     * Swaps keys and values. When several keys share a value, the one iterated last wins, which
     * depends on the source map's iteration order. A null map gives null.
     */
    public static <K, V> Map<V, K> invertMap(Map<K, V> map) {
        if (map == null) {
            return null;
        }
        HashMap<V, K> hashMap = new HashMap<>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            hashMap.put(entry.getValue(), entry.getKey());
        }
        return hashMap;
    }

    /**
     * Squared distance from (px,py) to the point at parameter t on the segment. With p = (5,5),
     * the segment (0,0)-(10,0) and t = 0.5, the point is (5,0) and the result is 25.
     */
    public static double scaledDistance(double px, double py, double x1, double y1, double x2, double y2, double t) {
        return squaredDistance(px, py, ((x2 - x1) * t) + x1, ((y2 - y1) * t) + y1);
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Every other throwable makes
     * the method return normally, so the caller goes on to report it.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        } else if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        } else if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }

    /**
     * Reads the platform's own "status_bar_height" dimension resource, in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        return context.getResources().getDimensionPixelOffset(context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * Inverse of the y formula in toMercatorPoint: y = 0.5 gives 90 - atan(1)·360/π = 0 degrees,
     * and smaller y values give more northern latitudes.
     */
    public static double mercatorYToLat(double y) {
        return 90.0d - Math.atan(Math.exp((y - 0.5d) * 6.283185307179586d)) * 360.0d / 3.141592653589793d;
    }

    /**
     * Lists the app's internal files directory first, then each app-specific external files
     * directory whose storage is mounted. None of these entries are marked read-only or numbered.
     */
    @SuppressLint({"NewApi"})
    public static List<StorageEntry> getStorageVolumes(Context context) {
        ArrayList<StorageEntry> volumes = new ArrayList<>();
        volumes.add(new StorageEntry(context.getFilesDir().getAbsolutePath(), true, false, -1));
        ArrayList<File> mountedDirs = new ArrayList<>();
        // getExternalFilesDirs can hold null entries for volumes that are not available, so those
        // are skipped.
        for (File file : context.getExternalFilesDirs(null)) {
            if (file != null && Environment.MEDIA_MOUNTED.equals(Environment.getStorageState(file))) {
                mountedDirs.add(file);
            }
        }
        for (File file : mountedDirs) {
            volumes.add(new StorageEntry(file.getAbsolutePath(), false, false, -1));
        }
        return volumes;
    }

    /**
     * Finds storage roots without relying on app-specific paths. It gathers the primary external
     * storage, vold-backed mounts from /proc/mounts, the EXTERNAL_STORAGE and SECONDARY_STORAGE
     * variables, and mount points that appear in both /proc/mounts and /system/etc/vold.fstab.
     * Each read is wrapped so a failure only drops its own candidates.
     */
    public static List<StorageEntry> getFallbackStorageVolumes() {
        String primaryPath = "";
        ArrayList<StorageEntry> volumes = new ArrayList<>();
        String absolutePath;
        // Each Environment query has its own catch with a cautious default. A failing read-only
        // check counts the storage as read-only.
        try {
            absolutePath = Environment.getExternalStorageDirectory() != null ? Environment.getExternalStorageDirectory().getPath() : "";
        } catch (Throwable e) {
            e.printStackTrace();
            absolutePath = "";
        }
        boolean internal;
        try {
            internal = !Environment.isExternalStorageRemovable();
        } catch (Throwable e) {
            e.printStackTrace();
            internal = false;
        }
        boolean mounted;
        try {
            String externalStorageState = Environment.getExternalStorageState();
            mounted = Environment.MEDIA_MOUNTED.equals(externalStorageState) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(externalStorageState);
        } catch (Throwable e) {
            e.printStackTrace();
            mounted = false;
        }
        boolean readOnly;
        try {
            readOnly = Environment.getExternalStorageState().equals("mounted_ro");
        } catch (Throwable e) {
            e.printStackTrace();
            readOnly = true;
        }
        // The primary entry is added only when its state is mounted or mounted read-only. Its path
        // is then remembered so the mount scan can skip it.
        StorageEntry primary = mounted ? new StorageEntry(absolutePath, internal, readOnly, -1) : null;
        if (primary != null) {
            volumes.add(primary);
        }
        if (primary != null) {
            primaryPath = primary.path;
        }
        ArrayList<StorageEntry> mountVolumes = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            HashSet<String> seenMounts = new HashSet<>();
            bufferedReader = new BufferedReader(new FileReader("/proc/mounts"));
            int number = 1;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Only lines that mention "vfat" or "/mnt" are tokenized. A line reads device,
                // mount point, filesystem type, options.
                if (!readLine.contains("vfat") && !readLine.contains("/mnt")) {
                    continue;
                }
                StringTokenizer stringTokenizer = new StringTokenizer(readLine, " ");
                stringTokenizer.nextToken();
                String mountPoint = stringTokenizer.nextToken();
                // seenMounts holds the primary path and each accepted vold mount, so a later line
                // for the same mount point is ignored.
                if (seenMounts.contains(mountPoint)) {
                    continue;
                }
                stringTokenizer.nextToken();
                // The options field is comma-separated, and an exact "ro" entry marks the mount
                // read-only.
                boolean mountReadOnly = Arrays.asList(stringTokenizer.nextToken().split(",")).contains("ro");
                if (mountPoint.equals(primaryPath)) {
                    seenMounts.add(primaryPath);
                    continue;
                }
                // Only vold block devices are kept, leaving out secure, asec, obb, device-mapper
                // and tmpfs mounts. Accepted mounts that exist on disk are numbered 1, 2, ... in
                // file order, and those numbers rank them in getBestStorageVolume.
                if (readLine.contains("/dev/block/vold") && !readLine.contains("/mnt/secure")
                        && !readLine.contains("/mnt/asec") && !readLine.contains("/mnt/obb")
                        && !readLine.contains("/dev/mapper") && !readLine.contains("tmpfs")) {
                    seenMounts.add(mountPoint);
                    if (new File(mountPoint + File.separator).exists()) {
                        mountVolumes.add(new StorageEntry(mountPoint, false, mountReadOnly, number));
                        number++;
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        volumes.addAll(mountVolumes);
        HashSet<File> writableDirs = new HashSet<>();
        HashSet<File> envDirs = new HashSet<>();
        // Paths from both variables get a trailing separator and are kept only if a probe file can
        // be written in them.
        String externalStorage = System.getenv("EXTERNAL_STORAGE");
        if (externalStorage != null) {
            envDirs.add(new File(externalStorage + File.separator));
        }
        String secondaryStorage = System.getenv("SECONDARY_STORAGE");
        if (secondaryStorage != null) {
            for (String part : secondaryStorage.split(File.pathSeparator)) {
                envDirs.add(new File(part + File.separator));
            }
        }
        for (File file : envDirs) {
            if (isWritable(file)) {
                writableDirs.add(file);
            }
        }
        if (Environment.getExternalStorageDirectory() != null) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (isWritable(externalStorageDirectory)) {
                writableDirs.add(externalStorageDirectory);
            }
        }
        HashMap<String, File> namedDirs = new HashMap<>();
        ArrayList<String> mountPaths = new ArrayList<>(10);
        ArrayList<String> voldPaths = new ArrayList<>(10);
        // "/mnt/sdcard" is seeded into both lists, so it always survives the intersection below.
        mountPaths.add("/mnt/sdcard");
        voldPaths.add("/mnt/sdcard");
        Scanner scanner = null;
        try {
            File mountsFile = new File("/proc/mounts");
            if (mountsFile.exists()) {
                scanner = new Scanner(mountsFile);
                while (scanner.hasNext()) {
                    String nextLine = scanner.nextLine();
                    // In this second pass over /proc/mounts, the mount point is the second
                    // space-separated field of each vold line.
                    if (nextLine.startsWith("/dev/block/vold/")) {
                        String mountPoint = nextLine.split(" ")[1];
                        if (!mountPoint.equals("/mnt/sdcard")) {
                            mountPaths.add(mountPoint);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception ignored) {
                }
            }
        }
        Scanner fstabScanner = null;
        try {
            File fstabFile = new File("/system/etc/vold.fstab");
            if (fstabFile.exists()) {
                fstabScanner = new Scanner(fstabFile);
                while (fstabScanner.hasNext()) {
                    String nextLine = fstabScanner.nextLine();
                    if (nextLine.startsWith("dev_mount")) {
                        // In vold.fstab, dev_mount lines carry the mount point as the third field.
                        // A ":" suffix is removed before comparing.
                        String mountPoint = nextLine.split(" ")[2];
                        if (mountPoint.contains(":")) {
                            mountPoint = mountPoint.substring(0, mountPoint.indexOf(":"));
                        }
                        if (!mountPoint.equals("/mnt/sdcard")) {
                            voldPaths.add(mountPoint);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fstabScanner != null) {
                try {
                    fstabScanner.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Keeps only mount points that are also listed in vold.fstab. i is stepped back after each
        // removal so the element that moves into slot i is not skipped.
        for (int i = 0; i < mountPaths.size(); i++) {
            if (!voldPaths.contains(mountPaths.get(i))) {
                mountPaths.remove(i);
                i--;
            }
        }
        voldPaths.clear();
        // directories with identical content are treated as the same card
        ArrayList<String> contentSignatures = new ArrayList<>(10);
        for (String mountPath : mountPaths) {
            File dir = new File(mountPath);
            // A signature is built from each child's name hash and length. A second directory
            // whose listing gives the same signature, such as a bind mount of one card, is
            // skipped.
            if (dir.exists() && dir.isDirectory() && dir.canWrite()) {
                File[] listFiles = dir.listFiles();
                StringBuilder sb = new StringBuilder("[");
                if (listFiles != null) {
                    for (File child : listFiles) {
                        sb.append(child.getName().hashCode());
                        sb.append(":");
                        sb.append(child.length());
                        sb.append(", ");
                    }
                }
                sb.append("]");
                if (!contentSignatures.contains(sb.toString())) {
                    // The names run sdCard, externalSdCard, sdCard_2, sdCard_3 and so on. They
                    // serve only as map keys, and only the directories are used later.
                    String name = "sdCard_" + namedDirs.size();
                    if (namedDirs.size() == 0) {
                        name = "sdCard";
                    } else if (namedDirs.size() == 1) {
                        name = "externalSdCard";
                    }
                    contentSignatures.add(sb.toString());
                    namedDirs.put(name, dir);
                }
            }
        }
        for (File file : namedDirs.values()) {
            if (isWritable(file)) {
                writableDirs.add(file);
            }
        }
        // Writable directories whose absolute path matches no existing entry are appended as
        // writable and unnumbered. HashSet order decides the order they are appended in.
        for (File file : writableDirs) {
            boolean known = false;
            for (StorageEntry volume : volumes) {
                if (volume.path.equals(file.getAbsolutePath())) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                volumes.add(new StorageEntry(file.getAbsolutePath(), false, false, -1));
            }
        }
        return volumes;
    }

    /**
     * Returns a copy of the bitmap with rounded corners. Bits 1, 2, 4 and 8 of roundedCorners
     * select the top-left, top-right, bottom-left and bottom-right corners, in that order. Any
     * exception returns the original bitmap.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int radius, int roundedCorners) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawARGB(0, 0, 0, 0);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The mask colour only needs to be opaque. Its RGB is replaced when the bitmap is
            // drawn with SRC_IN.
            paint.setColor(-16777216);
            float cornerRadius = (float) radius;
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) width, (float) height), cornerRadius, cornerRadius, paint);
            // corners that are not rounded get filled square again
            int squareCorners = roundedCorners ^ 15;
            int right = width - radius;
            // For example, roundedCorners = 3 leaves squareCorners = 12, so only the two bottom
            // corners are filled square and the top two stay rounded.
            if ((squareCorners & 1) != 0) {
                canvas.drawRect(new Rect(0, 0, radius, radius), paint);
            }
            if ((squareCorners & 2) != 0) {
                canvas.drawRect(new Rect(right, 0, width, radius), paint);
            }
            int bottom = height - radius;
            if ((squareCorners & 4) != 0) {
                canvas.drawRect(new Rect(0, bottom, radius, height), paint);
            }
            if ((squareCorners & 8) != 0) {
                canvas.drawRect(new Rect(right, bottom, width, height), paint);
            }
            // SRC_IN keeps the source bitmap only where the mask was drawn, so pixels outside the
            // rounded shape stay transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect rect = new Rect(0, 0, width, height);
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return createBitmap;
        } catch (Exception ignored) {
            return bitmap;
        }
    }

    /**
     * Like getPrefBoolean, this returns defaultValue when the key is absent from the package-named
     * preferences file.
     */
    public static String getPrefString(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.contains(key) ? sharedPreferences.getString(key, defaultValue) : defaultValue;
    }

    // Shortcut for sources whose values can be fetched synchronously.
    public static <T, R> boolean subscribeFlatMapCallable(ReactiveSource<T> source, ReactiveObserver<? super R> observer, Transformer<? super T, ? extends ReactiveSource<? extends R>> mapper) {
        // A true result means the observer has been fully handled here. A false result means the
        // source is not a Callable and the caller must subscribe normally. In every handled path
        // the observer receives onSubscribe before any terminal event.
        EmptyHandle empty = EmptyHandle.INSTANCE;
        if (source instanceof Callable) {
            Object value;
            try {
                // The source's value is read synchronously. A thrown error, after fatal errors are
                // rethrown, is delivered through onError.
                value = ((Callable) source).call();
            } catch (Throwable e) {
                rethrowFatal(e);
                observer.onSubscribe(empty);
                observer.onError(e);
                return true;
            }
            // A null value is treated as an empty source, so the observer completes without ever
            // calling the mapper.
            if (value == null) {
                observer.onSubscribe(empty);
                observer.onComplete();
                return true;
            }
            ReactiveSource inner;
            try {
                Object mapped = mapper.apply((T) value);
                // A mapper that returns null throws NullPointerException here, and it reaches the
                // observer through the catch below.
                Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource");
                inner = (ReactiveSource) mapped;
            } catch (Throwable e) {
                rethrowFatal(e);
                observer.onSubscribe(empty);
                observer.onError(e);
                return true;
            }
            // When the mapped source is also a Callable, its single value is emitted synchronously
            // by a ScalarEmitter, and no inner subscription is made.
            if (inner instanceof Callable) {
                Object innerValue;
                try {
                    innerValue = ((Callable) inner).call();
                } catch (Throwable e) {
                    rethrowFatal(e);
                    observer.onSubscribe(empty);
                    observer.onError(e);
                    return true;
                }
                if (innerValue == null) {
                    observer.onSubscribe(empty);
                    observer.onComplete();
                    return true;
                }
                ScalarEmitter emitter = new ScalarEmitter(observer, innerValue);
                observer.onSubscribe(emitter);
                emitter.run();
            } else {
                // Any other inner source receives the observer directly, so its own onSubscribe
                // call takes the place of the empty handle.
                inner.subscribe(observer);
            }
            return true;
        }
        return false;
    }

    /**
     * Reads a system property through the android.os.SystemProperties class by reflection. Any
     * failure, including the class or method not being found, returns defaultValue.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{key, defaultValue});
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Lists asset names under path, or returns null if the asset manager throws IOException.
     */
    public static String[] listAssets(Context context, String path) {
        try {
            return context.getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With append false the file is truncated first. Returns false on any IOException, including
     * failure to open the file.
     */
    public static boolean writeTextToFile(String text, File file, boolean append) {
        try (FileWriter fileWriter = new FileWriter(file, append);
             BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
            bufferedWriter.write(text);
            bufferedWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Ground metres covered by one pixel at the view's centre latitude. The equatorial
     * circumference of 4.0075016686E7 m is scaled by cos(latitude) and divided by the map's total
     * pixel width, MapTile.SIZE × mapSize. Doubling mapSize halves the result.
     */
    public static float metersPerPixel(ViewPosition position) {
        double groundWidth = Math.cos(mercatorYToLat(position.normY) * 0.017453292519943295d) * 4.0075016686E7d;
        return (float) (groundWidth / ((double) MapTile.SIZE * position.mapSize));
    }

    public static void setRippleBackground(View view, ColorStateList colorStateList, Context context, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, the given drawable is wrapped in a ripple with a
            // semi-transparent white mask.
            view.setBackground(new RippleDrawable(colorStateList, drawable, new ColorDrawable(Color.parseColor("#88ffffff"))));
            return;
        }
        // Older versions resolve a theme attribute and use the drawable it points to.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(16843534, typedValue, true);
        int[] attrs = {16843534};
        view.setBackground(context.getTheme().obtainStyledAttributes(typedValue.resourceId, attrs).getDrawable(0));
    }

    /**
     * Throws unless it is called on the thread stored in mainThread.
     */
    public static void checkMainThread() {
        if (mainThread != Thread.currentThread()) {
            throw new RuntimeException("Access from non-main thread!");
        }
    }

    /**
     * Sizes an anchored adaptive banner for the current orientation from the width AdHelper
     * reports, then hands loading to AdHelper. Nothing happens if the activity reference is empty.
     */
    public static void loadAdaptiveBanner(Activity activity, int containerId, AdConfig adConfig, AdDismissListener adDismissListener) {
        WeakReference weakReference = new WeakReference(activity);
        if (weakReference.get() != null) {
            int bannerWidth = AdHelper.getBannerWidth((Activity) weakReference.get(), -1);
            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize((Context) weakReference.get(), bannerWidth);
            AdHelper.loadBanner((Activity) weakReference.get(), containerId, adConfig, currentOrientationAnchoredAdaptiveBannerAdSize, adDismissListener);
        }
    }

    /**
     * Maps a display tile onto the tile range it covers at the sub-file's base zoom and stores the
     * result in query. A bitmask is set only when the tile is finer than the base zoom.
     */
    public static void computeTileRange(TileQuery query, MapTile tile, SubFileInfo subFile) {
        byte zoomLevel = tile.zoomLevel;
        byte baseZoom = subFile.baseZoom;
        int bitmask = 1;
        // A coarser tile covers a 2^d by 2^d block of base tiles, where d is the zoom difference.
        // With zoom 12, base zoom 14 and tile (3,5), d = 2 and the range runs from (12,20) to
        // (15,23).
        if (zoomLevel < baseZoom) {
            int zoomDiff = baseZoom - zoomLevel;
            long startX = query.startTileX = tile.tileX << zoomDiff;
            long startY = query.startTileY = tile.tileY << zoomDiff;
            long span = 1 << zoomDiff;
            query.endTileX = startX + span - 1L;
            query.endTileY = startY + span - 1L;
            query.useBitmask = false;
        } else if (zoomLevel > baseZoom) {
            int zoomDiff = zoomLevel - baseZoom;
            int tileX = tile.tileX;
            long startX = query.startTileX = tileX >>> zoomDiff;
            int tileY = tile.tileY;
            long startY = query.startTileY = tileY >>> zoomDiff;
            query.endTileX = startX;
            query.endTileY = startY;
            query.useBitmask = true;
            // the bitmask marks which part of the base tile this tile covers
            if (zoomDiff == 1) {
                // With a difference of one level, the parities of x and y choose one of four
                // masks.
                int xParity = tileX % 2;
                bitmask = xParity == 0 && tileY % 2 == 0 ? 52224
                        : (tileX & 1) == 1 && tileY % 2 == 0 ? 13056 : xParity == 0 && (tileY & 1) == 1 ? 204 : 51;
            } else {
                // With two or more levels, the tile is first reduced to its ancestor two levels
                // below the base zoom. The ancestor's parities at two scales choose one of sixteen
                // masks.
                int subShift = zoomDiff - 2;
                long subX = tileX >>> subShift;
                long subY = tileY >>> subShift;
                long halfY = subY >>> 1;
                long halfXParity = (subX >>> 1) % 2L;
                if (halfXParity == 0L && halfY % 2L == 0L) {
                    long xParity = subX % 2L;
                    bitmask = xParity == 0L && subY % 2L == 0L ? 32768
                            : xParity == 1L && subY % 2L == 0L ? 16384 : xParity == 0L && subY % 2L == 1L ? 2048 : 1024;
                } else if (halfXParity == 1L && halfY % 2L == 0L) {
                    long xParity = subX % 2L;
                    bitmask = xParity == 0L && subY % 2L == 0L ? 8192
                            : xParity == 1L && subY % 2L == 0L ? 4096 : xParity == 0L && subY % 2L == 1L ? 512 : 256;
                } else if (halfXParity == 0L && halfY % 2L == 1L) {
                    long xParity = subX % 2L;
                    bitmask = xParity == 0L && subY % 2L == 0L ? 128
                            : xParity == 1L && subY % 2L == 0L ? 64 : xParity == 0L && subY % 2L == 1L ? 8 : 4;
                } else {
                    // If none of the three checks in this last branch matches, bitmask keeps its
                    // starting value of 1.
                    long xParity = subX % 2L;
                    if (xParity == 0L && subY % 2L == 0L) {
                        bitmask = 32;
                    } else if (xParity == 1L && subY % 2L == 0L) {
                        bitmask = 16;
                    } else if (xParity == 0L && subY % 2L == 1L) {
                        bitmask = 2;
                    }
                }
            }
            query.tileBitmask = bitmask;
        } else {
            // At equal zoom the range is just the tile itself, with no mask.
            long startX = query.startTileX = tile.tileX;
            long startY = query.startTileY = tile.tileY;
            query.endTileX = startX;
            query.endTileY = startY;
            query.useBitmask = false;
        }
    }

    /**
     * Same as loadAdaptiveBanner, except the banner goes into the given ViewGroup rather than a
     * container found by id.
     */
    public static void loadBannerIntoGroup(Activity activity, ViewGroup viewGroup, AdConfig adConfig, AdDismissListener adDismissListener) {
        WeakReference weakReference = new WeakReference(activity);
        if (weakReference.get() != null) {
            int bannerWidth = AdHelper.getBannerWidth((Activity) weakReference.get(), -1);
            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize((Context) weakReference.get(), bannerWidth);
            AdHelper.loadBannerInto((Context) weakReference.get(), viewGroup, adConfig, currentOrientationAnchoredAdaptiveBannerAdSize, adDismissListener);
        }
    }

    /**
     * Converts the tile range into block indices relative to the sub-file's top-left boundary.
     * Starts are clamped at 0 and ends at the last row or column. With startTileX 100,
     * boundaryLeft 98, endTileX 120 and 10 block columns, the block range is 2 to 9.
     */
    public static void clampTileRange(TileQuery query, SubFileInfo subFile) {
        query.startBlockX = Math.max(query.startTileX - subFile.boundaryLeft, 0L);
        query.startBlockY = Math.max(query.startTileY - subFile.boundaryTop, 0L);
        // Only the end is clamped to the grid. A tile range lying wholly to the right or below
        // therefore gives a start larger than its end, which describes an empty range.
        query.endBlockX = Math.min(query.endTileX - subFile.boundaryLeft, subFile.blockColumns - 1L);
        query.endBlockY = Math.min(query.endTileY - subFile.boundaryTop, subFile.blockRows - 1L);
    }

    /**
     * The activity's layout must include the custom toolbar with tv_title and iv_back, or a lookup
     * returns null and a later call fails. The back icon acts like the system back action.
     */
    public static TextView setupToolbar(final Activity activity, String title) {
        RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(R.id.include_route_custom_toolbar);
        TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_title);
        ((ImageView) relativeLayout.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        textView.setText(title);
        return textView;
    }

    /**
     * Accepts (x, y) as the intersection only when it lies inside the bounding boxes of both
     * segments, edges included. When point is given, it receives the coordinates rounded to the
     * nearest whole number.
     */
    public static boolean lineIntersect(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4, IntersectionPoint point, double x, double y) {
        if ((x < Math.min(x1, x2)) || (x > Math.max(x1, x2))) {
            return false;
        }
        if ((x < Math.min(x3, x4)) || (x > Math.max(x3, x4))) {
            return false;
        }
        if ((y < Math.min(y1, y2)) || (y > Math.max(y1, y2))) {
            return false;
        }
        if ((y < Math.min(y3, y4)) || (y > Math.max(y3, y4))) {
            return false;
        }
        if (point != null) {
            point.x = Math.round(x);
            point.y = Math.round(y);
        }
        return true;
    }

    /**
     * Builds a list of every installed package name and checks it for packageName.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        List installedPackages = context.getPackageManager().getInstalledPackages(0);
        ArrayList arrayList = new ArrayList();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                arrayList.add(((PackageInfo) installedPackages.get(i)).packageName);
            }
        }
        return arrayList.contains(packageName);
    }

    /**
     * Opens the app's page in the Play Store app. Returns false, opening nothing, when the Play
     * Store app is not installed or does not take the link.
     */
    public static boolean openGooglePlay(Activity activity, String packageName) {
        if (!isAppInstalled(activity, "com.android.vending")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + packageName));
        // Binding the intent to the store package keeps another app that handles market links from
        // opening it.
        intent.setPackage("com.android.vending");
        try {
            activity.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        List installedPackages = context.getPackageManager().getInstalledPackages(0);
        ArrayList arrayList = new ArrayList();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                arrayList.add(((PackageInfo) installedPackages.get(i)).packageName);
            }
        }
        return arrayList.contains(packageName);
    }

    /**
     * True when the "ro.build.version.emui" system property is non-empty.
     */
    public static boolean isEmui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""));
    }

    /**
     * Matches only three version strings: one containing "EmotionUI_3.0", one containing
     * "EmotionUI_3.1", or exactly "EmotionUI 3".
     */
    public static boolean isEmui3() {
        String version;
        if (isEmui()) {
            version = getSystemProperty("ro.build.version.emui", "");
        } else {
            version = "";
        }
        if ((version.contains("EmotionUI_3.0") || "EmotionUI 3".equals(version)) || version.contains("EmotionUI_3.1")) {
            return true;
        }
        return false;
    }

    /**
     * True when the previous call was less than 1000 ms ago. The timestamp is updated on every
     * call, so a steady run of quick taps keeps returning true.
     */
    public static boolean isDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean doubleClick = currentTimeMillis - lastClickTime < 1000;
        lastClickTime = currentTimeMillis;
        return doubleClick;
    }

    /**
     * Reads the "ro.build.display.id" property only when it contains "flyme" in any letter case,
     * then parses one digit at a fixed position.
     */
    public static boolean isFlymeV4() {
        String displayId = "";
        if (getSystemProperty("ro.build.display.id", "").toLowerCase().contains("flyme")) {
            displayId = getSystemProperty("ro.build.display.id", "");
        }
        if (displayId.isEmpty()) {
            return false;
        }
        try {
            // The digit is read at index 9 when the id contains "os", otherwise at index 6. A
            // value of 4 or more returns true, and a non-digit returns false.
            if ((displayId.toLowerCase().contains("os") ? Integer.valueOf(displayId.substring(9, 10)).intValue() : Integer.valueOf(displayId.substring(6, 7)).intValue()) >= 4) {
                return true;
            }
            return false;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    /**
     * A null argument does nothing. An IOException from close is printed and not rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when the "ro.miui.ui.version.name" system property is non-empty.
     */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""));
    }

    /**
     * Copies in 8 KB chunks until end of stream and returns the number of bytes copied. Neither
     * stream is flushed or closed here.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return total;
            }
            outputStream.write(buffer, 0, read);
            total += (long) read;
        }
    }

    /**
     * The property value's first character is dropped and the rest is parsed, so a value such as
     * "V8" gives 8. Non-numeric remainders return false.
     */
    public static boolean isMiuiV6() {
        String versionName;
        if (isMiui()) {
            versionName = getSystemProperty("ro.miui.ui.version.name", "");
        } else {
            versionName = "";
        }
        if (versionName.isEmpty()) {
            return false;
        }
        try {
            if (Integer.valueOf(versionName.substring(1)).intValue() >= 6) {
                return true;
            }
            return false;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    /**
     * XORs each character with the key repeated over the text: character i uses key character i
     * mod key length. XOR undoes itself, so the same call both encodes and decodes.
     */
    public static String xorString(String text, String key) {
        char[] textChars = text.toCharArray();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (int i = 0; i < textChars.length; i++) {
            textChars[i] = (char) (textChars[i] ^ keyChars[keyIndex]);
            keyIndex++;
            if (keyIndex == keyChars.length) {
                keyIndex = 0;
            }
        }
        return String.valueOf(textChars);
    }

    /**
     * True only when a context is given and the active network reports itself available. With no
     * active network the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Deletes depth-first. The first child that fails to delete stops the walk and returns false,
     * and siblings already removed stay removed. A missing path returns false.
     */
    public static boolean deleteRecursive(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (!deleteRecursive(path + "/" + child.getName())) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Integer division rounds down, so 1,572,864 bytes is reported as 1 MB.
     */
    public static long folderSizeMb(File file) {
        return folderSizeBytes(file) / 1048576;
    }

    /**
     * Sums file lengths recursively. The top-level argument must be a directory, since listFiles
     * returns null for a plain file. A missing path counts as 0.
     */
    private static long folderSizeBytes(File file) {
        if (!file.exists()) {
            return 0;
        }
        long total = 0;
        for (File child : file.listFiles()) {
            total += child.isDirectory() ? folderSizeBytes(child) : child.length();
        }
        return total;
    }

    /**
     * Tests writability by creating a randomly named probe file, writing to it, and deleting it in
     * finally whether or not the write worked. Any Throwable returns false.
     */
    public static boolean isWritable(File file) {
        try {
            File probe = new File(file.getAbsolutePath() + File.separator + UUID.randomUUID().toString());
            try (FileOutputStream fileOutputStream = new FileOutputStream(probe)) {
                fileOutputStream.write("hi".getBytes());
            } finally {
                probe.delete();
            }
            file.getAbsolutePath();
            return true;
        } catch (Throwable ignored) {
            file.getAbsolutePath();
            return false;
        }
    }

    /**
     * Intersects a vertical first segment with a non-vertical second one. The y on the second
     * segment's line at x = x1 is found from t = (x1 - x3) / (x4 - x3). For x1 = 2 and the second
     * segment (0,0)-(4,8), t = 0.5 and y = 4. lineIntersect then checks both bounding boxes.
     */
    public static boolean hitTestVertical(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4, IntersectionPoint point) {
        if (x1 != x2) {
            return false;
        }
        if (x3 == x4) {
            return false;
        }
        double t = (x1 - x3) / (x4 - x3);
        return lineIntersect(x1, y1, x2, y2, x3, y3, x4, y4, point, x1, ((y4 - y3) * t) + y3);
    }

    /**
     * Tile row at the zoom, clamped to [0, 2^zoom - 1]. Shifting MapTile.SIZE left by zoom and
     * dividing by SIZE leaves 2^zoom. Latitude 0 at zoom 2 gives 0.5 × 4 = 2.
     */
    public static long latToTileY(double latitude, int zoom) {
        double sin = Math.sin(latitude * 0.017453292519943295d);
        return (long) ((int) Math.min(Math.max((0.5d - (Math.log((sin + 1.0d) / (1.0d - sin)) / 12.566370614359172d)) * ((double) (((long) MapTile.SIZE) << zoom)) / ((double) MapTile.SIZE), 0.0d), Math.pow(2.0d, (double) zoom) - 1.0d));
    }

    /**
     * Mirror of hitTestVertical for a horizontal first segment. The x on the second segment's line
     * at y = y1 is found the same way.
     */
    public static boolean hitTestHorizontal(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4, IntersectionPoint point) {
        if (y1 != y2) {
            return false;
        }
        if (y3 == y4) {
            return false;
        }
        double t = (y1 - y3) / (y4 - y3);
        return lineIntersect(x1, y1, x2, y2, x3, y3, x4, y4, point, ((x4 - x3) * t) + x3, y1);
    }

    /**
     * Uses the system display density and adds 0.5 to round to nearest. 10 dp at density 2.625 is
     * 26.25 + 0.5, which truncates to 26.
     */
    public static int dpToPx(float dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Tile column at the zoom, clamped to [0, 2^zoom - 1]. Longitude 0 at zoom 1 gives 0.5 × 2 =
     * 1, and longitude 180 at the same zoom clamps to 1.
     */
    public static long lngToTileX(double longitude, int zoom) {
        return (long) ((int) Math.min(Math.max((longitude + 180.0d) / 360.0d * ((double) (((long) MapTile.SIZE) << zoom)) / ((double) MapTile.SIZE), 0.0d), Math.pow(2.0d, (double) zoom) - 1.0d));
    }

    /**
     * Same rounding as dpToPx, but it uses the given context's density instead of the system's.
     */
    public static int contextDpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Lowercase hexadecimal MD5 of the text's UTF-8 bytes, always 32 characters. Returns "" if the
     * digest or encoding is unavailable.
     */
    public static String md5Hex(String text) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(text.getBytes("UTF-8"));
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte value : digest) {
                // Bytes below 0x10 would give a single hex digit, so a '0' is added to keep two
                // characters per byte.
                String hexString = Integer.toHexString(value & 0xff);
                if (hexString.length() == 1) {
                    sb.append("0");
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Draws each consecutive bucket of type 8 in the chain with the circle shader, setting fill,
     * radius, stroke colour and stroke width per bucket. It returns the first bucket of another
     * type, or null, so the caller can resume the chain there.
     */
    public static BucketNode renderSpriteChain(BucketNode bucket, RenderViewport viewport) {
        GlStateHelper.setBlend(true);
        CircleShader shader = spriteProgram;
        shader.useProgram();
        GlStateHelper.enableAttribArrays(shader.positionAttr, -1);
        viewport.mvp.setAsUniform(shader.mvpUniform);
        // The program and the MVP matrix are set once for the whole run. Only per-bucket style
        // uniforms and the vertex pointer change inside the loop.
        while (bucket != null && bucket.type == 8) {
            CircleBucketNode circleBucket = (CircleBucketNode) bucket;
            CircleStyleData style = (CircleStyleData) circleBucket.renderStyle.style;
            GlColorHelper.setColor(shader.fillColorUniform, style.fillColor, 1.0f);
            GlBackend.gl.uniform1f(shader.radiusUniform, style.radius);
            GlColorHelper.setColor(shader.strokeColorUniform, style.strokeColor, 1.0f);
            GlBackend.gl.uniform1f(shader.strokeWidthUniform, style.strokeWidth);
            GlBackend.gl.vertexAttribPointer(shader.positionAttr, 2, 5122, false, 0, circleBucket.vertexOffset);
            GlBackend.gl.drawElements(0, circleBucket.indexCount, 5123, circleBucket.indexOffset);
            bucket = bucket.next;
        }
        return bucket;
    }

    /**
     * Midpoint of the overlap of the intervals [start1, end1] and [start2, end2], in either order.
     * For [0,10] and [5,20] it is (5 + 10) / 2 = 7.5. Without overlap the value falls between the
     * two intervals.
     */
    public static double midpointOf4(double start1, double end1, double start2, double end2) {
        double min = Math.min(Math.max(start1, end1), Math.max(start2, end2));
        return (Math.max(Math.min(start1, end1), Math.min(start2, end2)) + min) / 2.0d;
    }

    /**
     * Draws a single label bucket's textured quads, one texture at a time, and returns
     * bucket.next. The bucket must be a LabelLayerBase.
     */
    public static BucketNode renderTextChain(BucketNode bucket, RenderViewport viewport, float scale) {
        GlStateHelper.setTest(false, false);
        GlStateHelper.setBlend(true);
        LabelLayerBase.shader.useProgram();
        LabelLayerBase labelLayerBase = (LabelLayerBase) bucket;
        // Fixed labels have their scale divided out so they keep their screen size while zooming.
        // Others are drawn at scale 1.
        GlBackend.gl.uniform1f(LabelLayerBase.shader.scaleUniform, labelLayerBase.fixed ? 1.0f / scale : 1.0f);
        GlBackend.gl.uniform1f(LabelLayerBase.shader.coordScaleUniform, BufferPool.coordScale);
        viewport.proj.setAsUniform(LabelLayerBase.shader.projUniform);
        viewport.mvp.setAsUniform(LabelLayerBase.shader.mvpUniform);
        // The shared quad index buffer is bound once. Every draw reads its indices from offset 0.
        GlStateHelper.bindElementBuffer(BufferPool.quadIndexBuffer);
        for (TextureEntry texture = labelLayerBase.textures; texture != null; texture = texture.next) {
            GlApi gl = GlBackend.gl;
            int texSizeUniform = LabelLayerBase.shader.texSizeUniform;
            float coordScale = BufferPool.coordScale;
            gl.uniform2f(texSizeUniform, 1.0f / (texture.width * coordScale), 1.0f / (texture.height * coordScale));
            texture.bind();
            // Indices are drawn in batches of at most 3072. Because the index offset stays at 0,
            // each batch moves the vertex attribute pointers forward instead. An indexCount of
            // 7000 gives batches of 3072, 3072 and 856.
            for (int i = 0; i < texture.indexCount; i += 3072) {
                // The batch's byte offset is (texture.offset + i) × 8, added to the bucket's base
                // vertex offset. Positions and texture coordinates share a 12-byte stride, with
                // texture coordinates starting 8 bytes in.
                int offset = labelLayerBase.vertexOffset + ((texture.offset + i) * 2 * 4);
                int count = texture.indexCount - i;
                if (count > 3072) {
                    count = 3072;
                }
                GlBackend.gl.vertexAttribPointer(LabelLayerBase.shader.positionAttr, 4, 5122, false, 12, offset);
                GlBackend.gl.vertexAttribPointer(LabelLayerBase.shader.texCoordAttr, 2, 5122, false, 12, offset + 8);
                GlBackend.gl.drawElements(4, count, 5123, 0);
            }
        }
        return bucket.next;
    }

    /**
     * Scales the 2D vector at offset to unit length in place. A zero vector gives 0/0, which
     * leaves NaN in both components.
     */
    public static final void normalizeVector(float[] values, int offset) {
        float x = values[offset + 0];
        float y = values[offset + 1];
        float lengthSquared = (y * y) + (x * x);
        float length = (float) Math.sqrt(lengthSquared);
        values[offset + 0] = x / length;
        values[offset + 1] = y / length;
    }

    public static BucketNode renderMarkerChain(BucketNode bucket, RenderViewport viewport) {
        GlStateHelper.setBlend(true);
        lineProgram.bind(viewport);
        // The marker program is bound even when the bucket is not type 5. In that case the bucket
        // is returned untouched.
        if (bucket.type != 5) {
            return bucket;
        }
        MarkerBucket markerBucket = (MarkerBucket) bucket;
        throw null;
    }

    /**
     * Returns true only if the package is installed and starting its launch intent throws nothing.
     * Any exception, including one from a package with no launch intent, gives false.
     */
    public static boolean launchAppIfInstalled(Context context, String packageName) {
        if (isPackageInstalled(context, packageName)) {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
            try {
                context.startActivity(launchIntentForPackage);
                return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Draws each consecutive bucket of type 3 as a filled mesh. Heights are extruded through a
     * uniform converted from metres to pixels. It returns the first bucket of another type, or
     * null.
     */
    public static BucketNode renderPolygonChain(BucketNode bucket, RenderViewport viewport) {
        GlStateHelper.setBlend(true);
        MeshShader shader = polygonProgram;
        shader.useProgram();
        GlStateHelper.enableAttribArrays(shader.positionAttr, -1);
        viewport.mvp.setAsUniform(shader.mvpUniform);
        GlBackend.gl.uniform1f(shader.heightUniform, 0.0f);
        float currentHeight = 0.0f;
        while (bucket != null && bucket.type == 3) {
            MeshBucketNode meshBucket = (MeshBucketNode) bucket;
            AreaStyleData style = meshBucket.renderStyle == null ? null : (AreaStyleData) meshBucket.renderStyle.style;
            // A style height takes precedence and is written back into the bucket, so the bucket
            // keeps the last height applied.
            float styleHeight = style != null ? style.height : meshBucket.height;
            if (styleHeight != meshBucket.height) {
                meshBucket.height = styleHeight;
            }
            float height = meshBucket.height;
            // The height uniform is updated only when the height changes between buckets, starting
            // from 0. Dividing by metersPerPixel turns metres into screen units at the current
            // zoom.
            if (height != currentHeight) {
                GlBackend.gl.uniform1f(shader.heightUniform, height / metersPerPixel(viewport.position));
                currentHeight = height;
            }
            // Buckets without a style use one fixed translucent colour.
            if (meshBucket.renderStyle == null) {
                GlColorHelper.setColor(shader.colorUniform, -16776961, 0.4f);
            } else {
                ViewPosition position = viewport.position;
                float fade = style.getFade(position.mapSize);
                float blend = style.getBlend(position.mapSize);
                // Fading wins over blending: below full fade the style colour is drawn with the
                // fade as its alpha. Otherwise a blend of 1 uses blendColor alone, a partial blend
                // mixes the two colours, and a blend of 0 uses the plain colour.
                if (fade < 1.0f) {
                    GlStateHelper.setBlend(true);
                    GlColorHelper.setColor(shader.colorUniform, style.color, fade);
                } else if (blend > 0.0f) {
                    if (blend == 1.0f) {
                        GlColorHelper.setColor(shader.colorUniform, style.blendColor, 1.0f);
                    } else {
                        GlColorHelper.setBlendedColor(shader.colorUniform, style.color, style.blendColor, blend);
                    }
                } else {
                    // Blending stays on only when the colour's alpha byte is not full, which is
                    // the same test as isOpaque.
                    GlStateHelper.setBlend((style.color & ~0xffffff) != -16777216);
                    GlColorHelper.setColor(shader.colorUniform, style.color, 1.0f);
                }
            }
            GlBackend.gl.vertexAttribPointer(shader.positionAttr, 2, 5122, false, 0, meshBucket.vertexOffset);
            GlBackend.gl.drawElements(4, meshBucket.indexCount, 5123, meshBucket.indexOffset);
            bucket = bucket.next;
        }
        return bucket;
    }

    /**
     * Launches the installed app, or opens its store page when the launch fails.
     */
    public static void openUrlOrBrowser(final Activity activity, String packageName) {
        if (!launchAppIfInstalled(activity, packageName)) {
            StoreLinkHelper.openStorePage(activity, packageName);
        }
    }

    /**
     * Same batching and offset scheme as renderTextChain, but with the texture shader and
     * two-component positions. The scale goes into the shader unchanged, and only one bucket is
     * drawn.
     */
    public static BucketNode renderTextureChain(BucketNode bucket, RenderViewport viewport, float scale) {
        GlStateHelper.setBlend(true);
        TextureShader shader = textureProgram;
        shader.useProgram();
        LabelLayerBase labelLayer = (LabelLayerBase) bucket;
        GlBackend.gl.uniform1f(shader.scaleUniform, scale);
        viewport.mvp.setAsUniform(shader.mvpUniform);
        GlStateHelper.bindElementBuffer(BufferPool.quadIndexBuffer);
        for (TextureEntry texture = labelLayer.textures; texture != null; texture = texture.next) {
            texture.bind();
            for (int i = 0; i < texture.indexCount; i += 3072) {
                int offset = labelLayer.vertexOffset + ((texture.offset + i) * 8);
                GlBackend.gl.vertexAttribPointer(shader.positionAttr, 2, 5122, false, 12, offset);
                GlBackend.gl.vertexAttribPointer(shader.texCoordAttr, 2, 5122, false, 12, offset + 8);
                int count = texture.indexCount - i;
                if (count > 3072) {
                    count = 3072;
                }
                GlBackend.gl.drawElements(4, count, 5123, 0);
            }
        }
        return bucket.next;
    }

    public static void openReferrerLink(final Activity activity, String link, String campaign) {
        if (!launchAppIfInstalled(activity, link)) {
            // The referrer is percent-encoded ("%3D" for '=' and "%26" for '&'), so utm_source and
            // utm_campaign arrive as a single referrer parameter value.
            StoreLinkHelper.openStorePage(activity, link + "&referrer=utm_source%3D" + activity.getPackageName() + "%26utm_campaign%3D" + campaign);
        }
    }

    /**
     * Maps elapsed time to animation progress in [0, 1] using the easing curve chosen through
     * EnumOrdinals.ordinal. Once elapsed is past duration the result is 1, whatever the curve. An
     * unknown curve gives 0.
     */
    public static float easingProgress(long start, long now, float duration, int easing) {
        float elapsed = now - start;
        if (elapsed > duration) {
            return 1.0f;
        }
        float progress = elapsed / duration;
        int easingType = EnumOrdinals.ordinal(easing);
        float result;
        // The cases in order are: linear, cosine ease-in-out, sine ease-in, sine ease-out,
        // exponential ease-out, then quadratic, cubic, quartic and quintic ease-in-out.
        switch (easingType) {
            case 0:
                result = progress * 1.0f + 0.0f;
                break;
            case 1:
                // Halfway through, cos(π/2) - 1 = -1, which gives 0.5.
                result = (float) (Math.cos((double) elapsed * 3.141592653589793d / (double) duration) - 1.0d) * -0.5f + 0.0f;
                break;
            case 2:
                result = (float) Math.cos((double) progress * 1.5707963267948966d) * -1.0f + 1.0f + 0.0f;
                break;
            case 3:
                result = (float) Math.sin((double) progress * 1.5707963267948966d) * 1.0f + 0.0f;
                break;
            case 4:
                if (elapsed == duration) {
                    result = 1.0f;
                    break;
                }
                result = (float) (-Math.pow(2.0d, progress * -10.0f) + 1.0d) * 1.0f + 0.0f;
                break;
            case 5: {
                // half measures time in units of half the duration. For a 1000 ms duration at 250
                // ms, half is 0.5 and the quadratic case gives 0.5 × 0.25 = 0.125. The second half
                // mirrors the first around 0.5.
                float half = elapsed / (duration / 2.0f);
                if (half < 1.0f) {
                    result = 0.5f * half * half + 0.0f;
                    break;
                }
                float shifted = half - 1.0f;
                result = ((shifted - 2.0f) * shifted - 1.0f) * -0.5f + 0.0f;
                break;
            }
            case 6: {
                float half = elapsed / (duration / 2.0f);
                if (half < 1.0f) {
                    result = 0.5f * half * half * half + 0.0f;
                    break;
                }
                float shifted = half - 2.0f;
                result = (shifted * shifted * shifted + 2.0f) * 0.5f + 0.0f;
                break;
            }
            case 7: {
                float half = elapsed / (duration / 2.0f);
                if (half < 1.0f) {
                    result = 0.5f * half * half * half * half + 0.0f;
                    break;
                }
                float shifted = half - 2.0f;
                result = (shifted * shifted * shifted * shifted - 2.0f) * -0.5f + 0.0f;
                break;
            }
            case 8: {
                float half = elapsed / (duration / 2.0f);
                if (half < 1.0f) {
                    result = 0.5f * half * half * half * half * half + 0.0f;
                    break;
                }
                float shifted = half - 2.0f;
                result = (shifted * shifted * shifted * shifted * shifted + 2.0f) * 0.5f + 0.0f;
                break;
            }
            default:
                result = 0.0f;
                break;
        }
        // Clamping also pulls a negative elapsed time, when now is before start, up to 0.
        return clampFloat(result, 0.0f, 1.0f);
    }

    /**
     * Handles two vertical segments on the same x. The candidate y is the middle of their overlap
     * from midpointOf4, so segments without overlap fail the bounding-box check in lineIntersect.
     */
    public static boolean isPointOnLine(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4, IntersectionPoint point) {
        if (x1 != x2) {
            return false;
        }
        if (x3 != x4) {
            return false;
        }
        if (x1 != x3) {
            return false;
        }
        return lineIntersect(x1, y1, x2, y2, x3, y3, x4, y4, point, x1, midpointOf4(y1, y2, y3, y4));
    }

    /**
     * Casting truncates toward zero, so negative non-integers need 1 subtracted. -1.5 casts to -1,
     * and since -1 > -1.5 the result is -2. Whole numbers come back unchanged.
     */
    public static int floorToInt(double value) {
        int truncated = (int) value;
        return ((double) truncated) <= value ? truncated : truncated - 1;
    }

    public static float greenChannel(int color) {
        return ((float) ((color >>> 8) & 255)) / 255.0f;
    }

    /**
     * Components are not masked, so each must be 0 to 255 or its bits spill into the neighbouring
     * channel.
     */
    public static int argbToColor(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * 2 raised to an integer exponent as a float: 3 gives 8, and -2 gives 1 / 4 = 0.25.
     */
    public static float pow2Scale(int exponent) {
        if (exponent == 0) {
            return 1.0f;
        }
        if (exponent > 0) {
            return (float) (1 << exponent);
        }
        return 1.0f / ((float) (1 << (-exponent)));
    }

    public static float redChannel(int color) {
        return ((float) ((color >>> 16) & 255)) / 255.0f;
    }

    public static double degToRad(double degrees) {
        return (3.141592653589793d * degrees) / 180.0d;
    }

    /**
     * Counts the doublings of 1 needed to exceed value. 0.5 gives 0, 1 gives 1, 4 gives 3, and 5
     * gives 3.
     */
    public static int ceilLog2(float value) {
        int power = 1;
        int count = 1;
        int result = 0;
        while (!(((float) power) > value)) {
            power *= 2;
            result = count;
            count++;
        }
        return result;
    }

    /**
     * Returns the squared distance. Callers that need the real distance take the square root
     * themselves.
     */
    public static double squaredDistance(double x1, double y1, double x2, double y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (dy * dy) + (dx * dx);
    }

    /**
     * Turns a normalized Mercator x into longitude: 0 gives -180, 0.5 gives 0, and 1 gives 180.
     */
    public static double tileXToLng(double x) {
        return (x - 0.5d) * 360.0d;
    }

    /**
     * (x, y) is measured from the circle's centre. The comparison is strict, so points exactly on
     * the edge count as outside.
     */
    public static boolean insideCircle(float x, float y, float radiusSquared) {
        return (x * x) + (y * y) < radiusSquared;
    }

    public static float alphaChannel(int color) {
        return ((float) ((color >>> 24) & 255)) / 255.0f;
    }

    /**
     * Returns {width, height}. Two non-zero targets are used as they are, and a single non-zero
     * target sets that side while the other follows the source aspect ratio. With no targets, the
     * source size is multiplied by scale. scale is ignored whenever either target is set.
     */
    public static float[] computeSize(float width, float height, float scale, int targetWidth, int targetHeight, int percent) {
        float resultWidth = width * scale;
        float resultHeight = scale * height;
        float ratio = width / height;
        if (targetWidth != 0 && targetHeight != 0) {
            resultWidth = (float) targetWidth;
            resultHeight = (float) targetHeight;
        } else if (targetWidth == 0 && targetHeight != 0) {
            resultHeight = (float) targetHeight;
            resultWidth = resultHeight * ratio;
        } else if (targetWidth != 0 && targetHeight == 0) {
            resultWidth = (float) targetWidth;
            resultHeight = resultWidth / ratio;
        }
        // The percentage applies last. A 200×100 source with targetHeight 50 becomes 100×50, and
        // percent 50 then makes it 50×25.
        if (percent != 100) {
            float factor = ((float) percent) / 100.0f;
            resultWidth *= factor;
            resultHeight *= factor;
        }
        return new float[]{resultWidth, resultHeight};
    }

    public static float blueChannel(int color) {
        return ((float) (color & 255)) / 255.0f;
    }

    public static double clampDouble(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }

    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Shifts by whole turns into [-180, 180]. 540 becomes 180, and -190 becomes 170. The
     * boundaries themselves are not moved.
     */
    public static double normalizeLongitude(double longitude) {
        double result = longitude;
        while (result > 180.0d) {
            result -= 360.0d;
        }
        while (result < -180.0d) {
            result += 360.0d;
        }
        return result;
    }

    /**
     * Radian version of normalizeLongitude, mapping into [-π, π].
     */
    public static double normalizeRadians(double radians) {
        double result = radians;
        while (result > 3.141592653589793d) {
            result -= 6.283185307179586d;
        }
        while (result < -3.141592653589793d) {
            result += 6.283185307179586d;
        }
        return result;
    }

    public static boolean isOpaque(int color) {
        return (color & -16777216) == -16777216;
    }

    /**
     * Zero-based index of the highest set bit, found by testing 16-, 8-, 4-, 2- and 1-bit halves
     * in turn. 40 gives 5, and both 0 and 1 give 0. Negative inputs give 31, because the
     * arithmetic shift keeps the sign bits.
     */
    public static int highestBitIndex(int value) {
        int index = 0;
        if ((value & -65536) != 0) {
            value >>= 16;
            index = 16;
        }
        if ((value & 65280) != 0) {
            value >>= 8;
            index |= 8;
        }
        if ((value & 240) != 0) {
            value >>= 4;
            index |= 4;
        }
        if ((value & 12) != 0) {
            value >>= 2;
            index |= 2;
        }
        return (value & 2) != 0 ? index | 1 : index;
    }
}
