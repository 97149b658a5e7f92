/*
 * Collects device and window helpers used to lay content under a transparent status bar. Two
 * static initializers run once at class load. The first reads two system properties into
 * miuiVersionName and displayId, from build.prop below Android O and otherwise through reflection
 * on SystemProperties; the second lowercases Build.BRAND. applyTransparentStatusBar uses those
 * values, isMeizuDevice and the SDK level to pick window flags and a status bar color.
 * applyStatusBarPadding then pushes a view down by the status bar height, which it computes once
 * and keeps in static fields shared by all callers.
 */
package com;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceUtils {
    /**
     * Lowercased property value set by the first static initializer; it stays null when neither
     * build.prop nor SystemProperties supplies it, or when the reflective lookup fails.
     */
    public static String miuiVersionName;
    public static String displayId;

    /**
     * Assigned in the second static initializer, lowercased so the brand check in
     * applyTransparentStatusBar can use contains with lowercase literals.
     */
    public static final String BRAND;

    /**
     * Compared with Build.BOARD by exact, case-sensitive equality, so both letter cases are
     * listed.
     */
    public static final String[] MEIZU_BOARDS = {"m9", "M9", "mx", "MX"};

    /**
     * -1 is the sentinel for no density, which makes the status bar fallback go through dpToPx
     * instead of this value.
     */
    public static float cachedDensity = -1;

    /**
     * Despite its name, this guards the cached largeScreen flag, not the height; once true, the
     * screen layout is never read again.
     */
    public static boolean statusBarHeightCached = false;
    public static boolean largeScreen = false;
    /**
     * -1 means not yet computed; any other value, including 0, skips the whole lookup on later
     * calls.
     */
    public static int cachedStatusBarHeight = -1;

    /**
     * Accepts null and reports a failed close only through printStackTrace, so callers in finally
     * blocks never see an exception from it.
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

    public static int dpToPx(Context context, int dp) {
        // Rounds half up by adding 0.5 before truncating. Example: density 2.75 × 25dp = 68.75,
        // plus 0.5 is 69.25, cast to 69px.
        double density = context.getResources().getDisplayMetrics().density * dp;
        return (int) (density + 0.5d);
    }

    /**
     * A value from build.prop wins; the reflective SystemProperties.get is tried only when the
     * file had no entry, and any failure there is swallowed, so the result may be null.
     */
    @Nullable
    public static String getSystemProperty(Properties properties, Method getProperty, String name) {
        String property = properties.getProperty(name);
        if (property == null) {
            try {
                property = (String) getProperty.invoke(null, name);
            } catch (Exception ignored) {
            }
        }

        if (property != null) {
            // Lowercasing here lets isMeizuDevice use a lowercase contains test regardless of the
            // original casing.
            property = property.toLowerCase();
        }

        return property;
    }

    static {
        // On Android O and later the Properties object stays empty, so every lookup falls through
        // to reflection.
        final Properties properties = new Properties();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream f = null;
            try {
                f = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                properties.load(f);
            } catch (Exception e){
                e.printStackTrace();
            } finally {
                // Runs whether or not loading failed; closeQuietly tolerates the null stream left
                // when the file could not be opened.
                DeviceUtils.closeQuietly(f);
            }
        }
        try {
            // If the class or method cannot be found, the exception is printed and both property
            // fields remain null.
            Method getProperty = Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String.class);
            miuiVersionName = getSystemProperty(properties, getProperty, "ro.miui.ui.version.name");
            displayId = getSystemProperty(properties, getProperty, "ro.build.display.id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        // A separate static block; it runs after the property block because static initializers
        // execute in textual order.
        BRAND = android.os.Build.BRAND.toLowerCase();
    }

    /**
     * True when the board name is in MEIZU_BOARDS or the lowercased display id contains the marker
     * string; a null board or empty display id fails only its own test.
     */
    public static boolean isMeizuDevice(){
        boolean is = false;
        String board = Build.BOARD;
        if (board != null) {
            for (String meizuBoard : MEIZU_BOARDS) {
                if (board.equals(meizuBoard)) {
                    is = true;
                    break;
                }
            }
        }
        return is || (!TextUtils.isEmpty(displayId) && displayId.contains("flyme"));
    }

    /**
     * Root window insets are only available while the view is attached, so without reported cutout
     * insets the window attributes are left unchanged.
     */
    @TargetApi(28)
    public static void setDisplayCutoutMode(final Window window, View decorView) {
        if(decorView.getRootWindowInsets() != null && decorView.getRootWindowInsets().getDisplayCutout() != null){
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    /**
     * Update the padding of a view to include the top window inset which gives the status bar height
     */
    public static void applyStatusBarPadding(Activity activity, View view){
        // On KitKat and below the method returns before touching the view or the cache.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
            return;

        if(view == null) {
            return;
        }
        // The lookup runs only while the height is still -1. Any failure inside it leaves -1,
        // which the non-positive fallback below then replaces with 25dp.
        if(cachedStatusBarHeight == -1){
            Class<?> localClass;
            try{
                localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                Field localField = null;

                try {
                    // The alternate field is tried only for devices matched by isMeizuDevice; if
                    // it is absent, the exception is printed and the standard field is used
                    // instead.
                    if (isMeizuDevice()) {
                        localField = localClass.getField("status_bar_height_large");
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (localField == null) {
                    localField = localClass.getField("status_bar_height");
                }
                if (localObject != null && localField != null) {
                    // The field holds an int resource id, which getDimensionPixelSize turns into a
                    // pixel height for the current configuration.
                    int i = Integer.parseInt(localField.get(localObject).toString());
                    cachedStatusBarHeight = activity.getResources().getDimensionPixelSize(i);
                }
            }
            catch (Throwable e){
                e.printStackTrace();
            }

            boolean largeScreen;
            if (statusBarHeightCached) {
                largeScreen = DeviceUtils.largeScreen;
            } else {
                // Masks the size bits out of screenLayout; LARGE and XLARGE both count as large.
                largeScreen = (activity.getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK)
                        >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                DeviceUtils.largeScreen = largeScreen;
                statusBarHeightCached = true;
            }

            // On a large screen, a height above 25dp becomes 0, so no padding is applied; a
            // missing or non-positive height becomes 25dp. Example at density 2.0, where 25dp is
            // 50px: a large screen reporting 60px gets 0, and a failed lookup gets 50.
            if (largeScreen && cachedStatusBarHeight > DeviceUtils.dpToPx(activity, 25)) {
                cachedStatusBarHeight = 0;
            } else if (cachedStatusBarHeight <= 0) {
                if (cachedDensity == -1) {
                    cachedStatusBarHeight = DeviceUtils.dpToPx(activity, 25);
                } else {
                    cachedStatusBarHeight = (int) (25 * cachedDensity + 0.5f);
                }
            }
        }

        // Left, right and bottom padding are overwritten with 0, so any padding the view had is
        // lost.
        view.setPadding(0, cachedStatusBarHeight, 0, 0);
    }

    /**
     * When the brand contains the listed string below Android O, the whole method does nothing.
     */
    public static void applyTransparentStatusBar(Activity activity) {
        final Window window = activity.getWindow();
        final int sdkInt = Build.VERSION.SDK_INT;

        boolean condition = true;
        if (BRAND.contains("essential") && sdkInt < Build.VERSION_CODES.O) {
            condition = false;
        }

        if (condition) {
            // From Android P the cutout mode is set now if the decor view is attached; otherwise a
            // PostAttachListener holding the window is registered.
            if (sdkInt >= Build.VERSION_CODES.P) {
                View view = window.getDecorView();
                if (view != null) {
                    if (ViewCompat.isAttachedToWindow(view)) {
                        setDisplayCutoutMode(window, view);
                    } else {
                        view.addOnAttachStateChangeListener(new PostAttachListener(window));
                    }
                }
            }

            // Flyme and older MIUI only get the translucent status bar flag.
            if (isMeizuDevice()
                    || (!TextUtils.isEmpty(miuiVersionName) && sdkInt < Build.VERSION_CODES.M)) {
                // This branch sets only the translucent flag and skips the layout flags and colour
                // used below.
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                View View = window.getDecorView();
                // Layout stable plus layout fullscreen lets content draw under the status bar
                // while insets stay fixed.
                int vis = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                View.setSystemUiVisibility(vis);

                if (sdkInt >= Build.VERSION_CODES.M) {
                    // These models get the dimmed status bar instead of a transparent one.
                    boolean needCustomizeStatusbar = true;
                    if (Build.MODEL != null && Build.MODEL.toLowerCase().contains("zuk z1")) {
                        needCustomizeStatusbar = false;
                    }
                    if (Build.MODEL != null && Build.MODEL.toLowerCase().contains("zte c2016")) {
                        needCustomizeStatusbar = false;
                    }

                    // Unless the model matches one of the two listed strings, the bar is fully
                    // transparent on Android M and later, and the method returns before the dimmed
                    // colour is set.
                    if (needCustomizeStatusbar) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                            window.setStatusBarColor(Color.TRANSPARENT);
                        }
                        return;
                    }
                }

                // Reached on Lollipop up to L, and for the listed models; it draws a
                // semi-transparent black bar instead of a clear one.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(0x40000000);
                }
            }
        }
    }
}
