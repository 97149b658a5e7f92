/*
 * Walks a first launch from the launcher intent through the permission screen, the splash and the
 * home screen, then checks two home actions: share and the tile that links to another app's store
 * page. Each screen is built from the intent the previous one started, which the shadow records
 * instead of launching. A last test checks that a later splash advances by itself without a start
 * button.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.LocatorCardClickListener;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.ReqPermActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherAsksForLocationThenSplashThenHomeScreenAndShareItemShares() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest must name App as the application class, so its app-wide setup runs in these
        // tests.
        assertTrue(app instanceof App);
        // The launcher intent is resolved from the manifest and must lead to the permission screen
        // first.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ReqPermActivity.class.getName(), launch.getComponent().getClassName());

        // the permission screen: the user taps the icon and allows location
        ReqPermActivity perm = Robolectric.buildActivity(ReqPermActivity.class, launch).setup().get();
        // Robolectric shows no permission dialog, so after the tap the test grants the permission
        // in the shadow and calls onRequestPermissionsResult itself, with request code 8888 and
        // the activity's own permissions array.
        perm.findViewById(R.id.ivGrant).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        perm.onRequestPermissionsResult(8888, ReqPermActivity.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent splashIntent = shadowOf(perm).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        View start = splash.findViewById(R.id.tv_splash_start);
        // On a first launch the splash waits for this button rather than moving on.
        assertEquals("first launch waits for the start button", View.VISIBLE, start.getVisibility());
        start.performClick();
        // nextStarted waits, with a bound of 150, for the splash to start its next screen; null
        // means it started nothing.
        Intent home = nextStarted(splash, 150);
        assertNotNull("splash opened the next screen", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The home screen is recognised by the route-finder title on rl0.
        assertEquals(app.getString(R.string.route_finder), ((TextView) main.findViewById(R.id.rl0)).getText().toString());

        // Share wraps a SEND intent in a chooser; its text must carry the app's package name.
        main.findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
    }

    @Test
    public void ourAppsTileOpensTheLocatorStorePage() {
        // Built with no intent, since the tile does not depend on how home was reached.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.adNumberLocator).performClick();
        Uri link = shadowOf(main).getNextStartedActivity().getData();
        assertEquals("market", link.getScheme());
        assertEquals(LocatorCardClickListener.PACKAGE_NAME, link.getQueryParameter("id"));
        // The referrer is checked only by its suffix, so the part before it may vary.
        assertTrue(link.getQueryParameter("referrer"), link.getQueryParameter("referrer").endsWith("94GPS_home"));
        // Runs any work the click queued before the test ends.
        TestSupport.idle();
    }

    @Test
    public void laterLaunchRunsTheProgressBarToTheHomeScreen() throws Exception {
        // A first splash is run and finished so that the second one sees that a launch has already
        // happened.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        first.finish();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a later launch the start button is only invisible, not gone, and the splash moves to
        // home with no tap.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.tv_splash_start).getVisibility());
        Intent home = nextStarted(second, 150);
        assertNotNull(home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
