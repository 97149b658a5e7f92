/*
 * Drives the app's startup under Robolectric, either as a JUnit test or from main, which sets
 * system properties and then runs this class through JUnitCore. launch() resolves the launcher
 * intent and builds each screen with start(). After each step it opens the Intent that
 * TestSupport.nextStarted returns for the current screen, when there is one. Between steps it taps
 * the grant icon and the splash start button only when they are on screen, so the same path serves
 * first and later launches. The final activity's decor view is walked by print and drawn into a
 * PNG.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android does, in Robolectric: the launcher activity from the manifest (the permission
 *  screen, where location is allowed) opens the splash, which runs to its end (tapping the start button on a
 *  first launch), then the home screen opens; its
 *  visible texts are printed and a PNG of it is written to target/screenshots/. See README. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    public static void main(String[] args) {
        // Set before runClasses, since Robolectric reads it when its runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // as in the tests: no request leaves this machine (map tiles go to a closed local port)
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "1");
        }
        // Each failure is printed as its trace; the exit code is 0 only when every test passed,
        // and 1 otherwise.
        Result r = JUnitCore.runClasses(Launch.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity a = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        View grant = a.findViewById(R.id.ivGrant);
        if (grant != null && grant.isShown()) {
            System.out.println("permission screen: tapping the icon and allowing location");
            grant.performClick();
            // No system dialog runs here, so the grant is recorded on the shadow application and
            // the result is handed straight to the activity's callback, with request code 8888.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            a.onRequestPermissionsResult(8888, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // Null when the screen started nothing; the current activity is then kept.
        Intent next = nextStarted(a, 5);
        if (next != null) a = start(next);
        View startButton = a.findViewById(R.id.tv_splash_start);
        if (startButton != null && startButton.getVisibility() == View.VISIBLE) {
            System.out.println("first launch: tapping " + ((TextView) startButton).getText());
            startButton.performClick();
        }
        // The splash step is given 150 as nextStarted's second argument, where the other steps get
        // 5.
        next = nextStarted(a, 150);
        if (next != null) a = start(next);
        // The result is unused, so any screen the home screen starts is not opened, and the home
        // screen is what gets printed and drawn.
        nextStarted(a, 5);
        print(a.getWindow().getDecorView());
        View root = a.getWindow().getDecorView();
        // Sized from the laid-out decor view; createBitmap throws if either side is zero.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is relative to the working directory, and the file is named after the last
        // activity's simple class name.
        File png = new File("target/screenshots/" + a.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Needs an explicit component. asSubclass throws ClassCastException if the class is not an
     * Activity, and setup() takes the activity through create, start and resume and makes it
     * visible before get() returns it.
     */
    static Activity start(Intent intent) throws Exception {
        System.out.println("start: " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Walks depth-first in child order. A view that is not shown, or has no on-screen area, ends
     * the walk for its whole subtree, and TextView subclasses such as buttons are printed too.
     */
    static void print(View v) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) System.out.println("text: " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
