/*
 * Robolectric tests cover the exit flow from the home screen, the older exit dialog, the carousel
 * on the exit screen, the gift link on the route screen and the location permission page. The
 * qualifiers fix the screen at 360 by 760 dp. setUp opens a local server socket in place of a tile
 * server and enables clicks; tearDown drains the main looper before closing that socket.
 * Activities are built directly with Robolectric.buildActivity, and results travel back to the
 * home screen through shadow receiveResult calls, using the intent the home screen started.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.enableClicks;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.localTileProxy;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.ExitActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.ExitNewActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.ReqPermActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SplashActivity;
import java.net.ServerSocket;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Exit screens, the gift icons and the permission page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ExitFlowTest {
    /**
     * The two package ids the gift link may point to; routeGiftOpensStorePageWithReferrer accepts
     * either one.
     */
    static final String LOCATOR = "com.mobile.number.locator.phone.caller.location";
    static final String PHONE_TRACKER = "com.phone.number.tracker.mobile.locator.callerid";

    Application app;
    /** Stands where a tile server would be, on this machine (the route screen shows a map). */
    ServerSocket tileProxy;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh socket is opened for each test and closed in tearDown.
        tileProxy = localTileProxy();
        enableClicks();
    }

    @After
    public void tearDown() throws Exception {
        // Runs the tasks still queued on the main looper while the socket is open, then closes the
        // socket to free its port.
        idle();
        tileProxy.close();
    }

    @Test
    public void backOnHomeOpensExitScreenAndExitClosesTheApp() {
        // setup() takes the activity through create, start, resume and visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on the home screen does not finish it. It starts the exit screen for a result, and
        // the intent of that request is reused below both to build the exit screen and to deliver
        // its result.
        main.onBackPressed();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ExitNewActivity.class.getName(), asked.intent.getComponent().getClassName());

        // Built from the same intent that the home screen started, so it sees any extras the home
        // screen added.
        ExitNewActivity exit = Robolectric.buildActivity(ExitNewActivity.class, asked.intent).setup().get();
        idle();
        // no banner fills: its slot is hidden and the promotion card shows
        assertEquals(View.GONE, exit.findViewById(R.id.banner).getVisibility());
        assertFalse(((TextView) exit.findViewById(R.id.tv_settings_ad_name)).getText().toString().isEmpty());

        Button exitButton = exit.findViewById(R.id.btn_cancel);
        assertEquals(app.getString(R.string.exit_exit), exitButton.getText().toString());
        // Exit finishes the screen with RESULT_OK. That code is then handed back to the home
        // screen, which must finish as well.
        exitButton.performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());

        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue("home screen closes", main.isFinishing());
    }

    @Test
    public void leavingTheExitScreenOtherwiseKeepsTheHomeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        ExitNewActivity exit = Robolectric.buildActivity(ExitNewActivity.class, asked.intent).setup().get();
        // The back icon finishes the screen without setting RESULT_OK. The result code passed on
        // is whatever the screen set, and the home screen stays open.
        exit.findViewById(R.id.iv_back).performClick();
        assertTrue(exit.isFinishing());
        shadowOf(main).receiveResult(asked.intent, shadowOf(exit).getResultCode(), null);
        assertFalse(main.isFinishing());
    }

    @Test
    public void carouselTapOnOfflineMapsOpensOfflineMaps() {
        // Built without an intent, since only the carousel is exercised.
        ExitNewActivity exit = Robolectric.buildActivity(ExitNewActivity.class).setup().get();
        // pages: voice navigation, offline maps, nearby, satellite, radar; swipe once to the second
        exit.activityBinding.bannerView.setCurrentItem(exit.activityBinding.bannerView.getCurrentItem() + 1, false);
        idle();
        // The first child of the ViewPager2 is its internal RecyclerView. It is measured and laid
        // out by hand at 1000 × 500 px so that a view holder exists for the current adapter
        // position.
        RecyclerView pages = (RecyclerView) exit.activityBinding.bannerView.getViewPager2().getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1000, 500);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(exit.activityBinding.bannerView.getCurrentItem());
        assertNotNull(page);
        // Tapping the second page must start the offline map screen and finish the exit screen.
        page.itemView.performClick();

        Intent opened = shadowOf(exit).getNextStartedActivity();
        assertEquals(OfflineMapActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitDialogCancelStaysExitReturnsOk() {
        ExitActivity dialog = Robolectric.buildActivity(ExitActivity.class).setup().get();
        idle();
        // With no ad loaded, the banner is INVISIBLE and keeps its space, unlike the new exit
        // screen, where it is GONE.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.dialog_banner).getVisibility());
        // Cancel finishes with RESULT_CANCELED. A fresh instance is then built for the exit
        // button, because the first one is already finishing.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());

        ExitActivity again = Robolectric.buildActivity(ExitActivity.class).setup().get();
        again.findViewById(R.id.btn_exit).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    @Test
    public void routeGiftOpensStorePageWithReferrer() {
        grantLocation();
        // Location is granted first, then the route screen is opened from its home tile.
        OSMRouteActivity route = openFromHome(R.id.rl0, OSMRouteActivity.class);
        route.findViewById(R.id.iv_gift).performClick();

        // The gift starts a market: URI. Its id must be one of the two packages, and its referrer
        // must carry this app's package name and a fixed campaign value.
        Uri link = shadowOf(route).getNextStartedActivity().getData();
        assertEquals("market", link.getScheme());
        assertTrue(link.getQueryParameter("id"), Arrays.asList(LOCATOR, PHONE_TRACKER).contains(link.getQueryParameter("id")));
        assertEquals("utm_source=" + app.getPackageName() + "&utm_campaign=94GPS_gift", link.getQueryParameter("referrer"));
    }

    @Test
    public void grantingLocationOpensSplash() {
        // Without the permission, the page stays open.
        ReqPermActivity perm = Robolectric.buildActivity(ReqPermActivity.class).setup().get();
        assertFalse(perm.isFinishing());
        perm.findViewById(R.id.ivGrant).performClick();
        // The grant icon requests fine location first. The request code is read so the reply can
        // reuse it.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(perm).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(perm).getLastRequestedPermission().requestCode;

        // The shadow grant comes before the callback, so a check inside the callback sees the
        // permission as held. The reply is a single GRANTED entry.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        perm.onRequestPermissionsResult(code, ReqPermActivity.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, the hint stays gone, splash starts and the page finishes.
        assertEquals(View.GONE, perm.findViewById(R.id.tvPermContact).getVisibility());
        Intent next = shadowOf(perm).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(perm.isFinishing());
    }

    @Test
    public void denyingLocationKeepsTheHint() {
        ReqPermActivity perm = Robolectric.buildActivity(ReqPermActivity.class).setup().get();
        perm.findViewById(R.id.ivGrant).performClick();
        int code = shadowOf(perm).getLastRequestedPermission().requestCode;
        // Denied both in the shadow and in the results array, so the hint becomes visible.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        perm.onRequestPermissionsResult(code, ReqPermActivity.permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, perm.findViewById(R.id.tvPermContact).getVisibility());
    }

    @Test
    public void permissionPageWithPermissionHeldGoesStraightToSplash() {
        // The permission is already held before create, so the page starts splash and finishes
        // during setup without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ReqPermActivity perm = Robolectric.buildActivity(ReqPermActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(perm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(perm.isFinishing());
    }
}
