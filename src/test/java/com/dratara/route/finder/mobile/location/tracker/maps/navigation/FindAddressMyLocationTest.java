/*
 * Robolectric tests cover the find-address and my-location screens on the osmdroid map, the
 * map-type chooser, saving a place, the route hand-off and the ad gate on back. setUp sends
 * osmdroid tile requests through a proxy on a closed local port, clears static state and enables
 * clicks; tearDown idles the looper so pending click re-enables run. geocodesTo primes the
 * FixedGeocoder, tap performs a single map tap and waits out the double-tap delay,
 * openFindAddressAtTheFix prepares a fix and opens the screen, and saveAndExpect reads back the
 * saved list. Geocoding results arrive asynchronously, so tests wait for them with waitFor before
 * asserting.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.closedLocalPort;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.enableClicks;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.gpsFix;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.openFromHome;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.text;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.AdConfig;
import com.AppUtil;
import com.MapConfigHolder;
import com.OnlineTileSources;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.FixedGeocoder;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMFindAddressActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMMyLocationActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.radar.RadarMapActivity;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Find address and my location on the OSM map, and the map-type chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp", shadows = FixedGeocoder.class)
public class FindAddressMyLocationTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // osmdroid draws the maps and asks for tiles: send those requests to a closed port on this
        // machine, so no tile is fetched from outside.
        MapConfigHolder.getInstance().setHttpProxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress("127.0.0.1", closedLocalPort())));
        // Static state shared across tests is cleared so that a stored location or address list
        // from an earlier test cannot leak in. lastClickTime is also set back to 0.
        MainActivity.lastLocation = null;
        FixedGeocoder.addresses = new ArrayList<>();
        AppUtil.lastClickTime = 0;
        enableClicks();
    }

    @After
    public void tearDown() {
        // Runs butterknife's pending re-enable of clicks, which a new test's looper would drop.
        idle();
    }

    /**
     * Sets the single address the fixed geocoder returns for its next lookups; its first address
     * line is the text the screens show as the name.
     */
    static void geocodesTo(String line) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, line);
        FixedGeocoder.addresses = new ArrayList<>(Collections.singletonList(address));
    }

    /** A finger tap at (x, y) on the map; osmdroid confirms it as a single tap after the double-tap wait. */
    static void tap(MapView map, float x, float y) {
        // Both events share down time t, and the up comes 50 ms later at the same point. idleFor
        // then advances the main looper 500 ms, past the double-tap wait, so the single-tap
        // handling runs before the test continues.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        map.dispatchTouchEvent(down);
        map.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Opens Find Address from home with the GPS fix at the Eiffel Tower, once its address shows. */
    static OSMFindAddressActivity openFindAddressAtTheFix() throws InterruptedException {
        // The order is needed: permission, fix and geocoder answer are all in place before the
        // screen opens, so its first lookup returns this address.
        grantLocation();
        gpsFix(48.8584, 2.2945);
        geocodesTo("Eiffel Tower, Avenue Gustave Eiffel, Paris");
        OSMFindAddressActivity find = openFromHome(R.id.rl1, OSMFindAddressActivity.class);
        waitFor("the screen opens on the address of the GPS fix",
                () -> text(find, R.id.tv_name).equals("Eiffel Tower, Avenue Gustave Eiffel, Paris"));
        return find;
    }

    /** Taps Save; the saved list then holds the one place, with its name and coordinates. */
    void saveAndExpect(OSMFindAddressActivity find, String name, String coordinates) {
        find.findViewById(R.id.iv_save).performClick();
        // Saved places are read back through AdConfig.getList with the keys "placeListSize" and
        // "placeItem". Exactly one entry means this save is the only one in the store.
        List<String> saved = AdConfig.getList(app, "placeListSize", "placeItem");
        assertEquals(1, saved.size());
        assertTrue(saved.get(0), saved.get(0).contains(name));
        assertTrue(saved.get(0), saved.get(0).contains(coordinates));
    }

    @Test
    public void tappedPointShowsItsAddressAndSaveStoresItForTheSavedPlaces() throws Exception {
        OSMFindAddressActivity find = openFindAddressAtTheFix();
        // The coordinates text is "(lat , lon)", with a space on both sides of the comma.
        assertEquals("(48.8584 , 2.2945)", text(find, R.id.tv_address));

        // The geocoder is primed after the screen has opened, so only the lookup for the tapped
        // point returns this line.
        geocodesTo("Champ de Mars, 5 Avenue Anatole France, Paris");
        MapView map = find.findViewById(R.id.fragment_route_map);
        // The qualifiers give the map a real size. The tap lands at a quarter of the width and
        // three quarters of the height, which is left of and below the centre.
        assertTrue("the map is laid out", map.getWidth() > 0 && map.getHeight() > 0);
        int x = map.getWidth() / 4;
        int y = map.getHeight() * 3 / 4;
        tap(map, x, y);
        waitFor("the tapped point's address is shown",
                () -> text(find, R.id.tv_name).equals("Champ de Mars, 5 Avenue Anatole France, Paris"));
        // fromPixels converts the same pixel back into a geo point, which must lie south-west of
        // the fix.
        IGeoPoint tapped = map.getProjection().fromPixels(x, y);
        assertTrue("a point south-west of the fix", tapped.getLatitude() < 48.8584 && tapped.getLongitude() < 2.2945);
        // The expected text is built from the stored result's own doubles, so it matches whatever
        // digits their string form gives.
        String coordinates = "(" + find.addressResult.getLat() + " , " + find.addressResult.getLon() + ")";
        // The stored point must equal the tapped point within 1e-6 degrees.
        assertEquals(tapped.getLatitude(), find.addressResult.getLat(), 1e-6);
        assertEquals(tapped.getLongitude(), find.addressResult.getLon(), 1e-6);
        assertEquals(coordinates, text(find, R.id.tv_address));

        saveAndExpect(find, "Champ de Mars, 5 Avenue Anatole France, Paris", coordinates);
        assertEquals(app.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveRightAfterOpeningStoresTheFixsPlace() throws Exception {
        OSMFindAddressActivity find = openFindAddressAtTheFix();
        // Saving before any tap stores the fix itself, with the coordinates given to gpsFix.
        saveAndExpect(find, "Eiffel Tower, Avenue Gustave Eiffel, Paris", "(48.8584 , 2.2945)");
    }

    @Test
    public void goInRouteModeOpensTheRouteScreenWithTheTappedDestination() throws Exception {
        grantLocation();
        gpsFix(48.8584, 2.2945);
        geocodesTo("Champ de Mars, 5 Avenue Anatole France, Paris");
        OSMFindAddressActivity find = openFromHome(R.id.rl1, OSMFindAddressActivity.class);
        MapView map = find.findViewById(R.id.fragment_route_map);
        // This tap lands in the upper-left quarter of the map.
        tap(map, map.getWidth() / 4f, map.getHeight() / 4f);
        // Waits on the stored result's display name rather than on a view's text.
        waitFor("the tapped point's address is shown", () -> find.addressResult.getDisplay_name() != null);
        // Back to my position: the Go button routes from here to the tapped point.
        find.findViewById(R.id.iv_route_locate).performClick();
        idle();

        // Go must start the route screen with the isFromFindAddress flag and the whole
        // AddressResultBean as a Serializable extra. Its latitude must equal the stored one
        // exactly (delta 0).
        find.findViewById(R.id.rl_go_to_address).performClick();
        Intent route = shadowOf(find).getNextStartedActivity();
        assertEquals(OSMRouteActivity.class.getName(), route.getComponent().getClassName());
        assertTrue(route.getBooleanExtra("isFromFindAddress", false));
        AddressResultBean destination = (AddressResultBean) route.getSerializableExtra("destinationFromFindAddress");
        assertEquals("Champ de Mars, 5 Avenue Anatole France, Paris", destination.getDisplay_name());
        assertEquals(find.addressResult.getLat(), destination.getLat(), 0);
    }

    @Test
    public void backThroughTheAdGateStillClosesTheScreen() {
        grantLocation();
        gpsFix(48.8584, 2.2945);
        OSMFindAddressActivity find = openFromHome(R.id.rl1, OSMFindAddressActivity.class);
        // Open for over 15 s, count % 3 == 1 and no ad for over 10 s: the gate asks for an ad.
        find.startTime = System.currentTimeMillis() - 16_000;
        App.instance.count = 1;
        App.instance.lastTime = 0;

        // With no ad to show, back must still finish the screen. A positive lastTime shows that
        // the gate ran and stamped the time.
        find.onBackPressed();
        assertTrue("no ad fills, so the screen closes", find.isFinishing());
        assertTrue(App.instance.lastTime > 0);
    }

    @Test
    public void choosingSatelliteSwitchesTheOsmTileSource() throws Exception {
        grantLocation();
        gpsFix(48.8584, 2.2945);
        OSMFindAddressActivity find = openFromHome(R.id.rl1, OSMFindAddressActivity.class);
        MapView map = find.findViewById(R.id.fragment_route_map);

        // The map-type icon shows the chooser dialog, which getLatestDialog picks up after idle.
        find.findViewById(R.id.iv_route_map_type).performClick();
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertNotNull("the map-type chooser is shown", chooser);
        assertTrue(chooser.isShowing());
        // Choosing satellite must set the map's tile source to the very
        // OnlineTileSources.SECONDARY instance (checked with assertSame) and close the chooser.
        chooser.findViewById(R.id.rl_map_satellite).performClick();
        idle();

        assertSame(OnlineTileSources.SECONDARY, map.getTileProvider().getTileSource());
        assertTrue("the chooser closed", !chooser.isShowing());
    }

    @Test
    public void myLocationShowsTheGpsFixAndItsAddressAndCopyPutsTheCoordinatesOnTheClipboard() throws Exception {
        grantLocation();
        gpsFix(40.7484, -73.9857);
        geocodesTo("350 5th Ave, New York, NY 10118");
        OSMMyLocationActivity here = openFromHome(R.id.rl4, OSMMyLocationActivity.class);

        assertEquals(View.GONE, here.findViewById(R.id.noPermissionHint).getVisibility());
        assertEquals(View.VISIBLE, here.findViewById(R.id.rl_share_current_place).getVisibility());
        // The name line shows both coordinates with six decimals and hemisphere letters, so
        // -73.9857 becomes 73.985700° W.
        assertEquals("40.748400° N, 73.985700° W", text(here, R.id.tv_share_place_list_name));
        waitFor("the fix's address is shown",
                () -> text(here, R.id.tv_share_place_list_address).equals("350 5th Ave, New York, NY 10118"));
        // The location overlay must sit on the fix within 1e-9 degrees.
        assertEquals(40.7484, here.locationOverlay.getPosition().getLatitude(), 1e-9);
        assertEquals(-73.9857, here.locationOverlay.getPosition().getLongitude(), 1e-9);

        here.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must hold the address and the coordinates as "lat,lon", with six
        // decimals, no space and the sign kept.
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("350 5th Ave, New York, NY 10118"));
        assertTrue(copied, copied.contains("40.748400,-73.985700"));
    }

    @Test
    public void withoutPermissionMyLocationShowsTheHintAndEnableAsksForIt() throws Exception {
        // A fix exists but no permission is held, so the hint shows and the share block is hidden.
        gpsFix(40.7484, -73.9857);
        OSMMyLocationActivity here = openFromHome(R.id.rl4, OSMMyLocationActivity.class);

        assertEquals(View.VISIBLE, here.findViewById(R.id.noPermissionHint).getVisibility());
        assertEquals(View.GONE, here.findViewById(R.id.rl_share_current_place).getVisibility());

        here.findViewById(R.id.btnPermissionEnable).performClick();
        // The callback is called directly with request code 100 and two GRANTED entries, after the
        // shadow grant, so a permission check inside it passes.
        String[] asked = shadowOf(here).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        grantLocation();
        here.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, here.findViewById(R.id.noPermissionHint).getVisibility());
        // After the grant, the same screen shows the fix without being reopened.
        assertEquals("40.748400° N, 73.985700° W", text(here, R.id.tv_share_place_list_name));
    }

    @Test
    public void goWithoutPermissionAsksAndAfterTheGrantLocatesTheFix() throws Exception {
        gpsFix(48.8584, 2.2945);
        geocodesTo("Eiffel Tower, Avenue Gustave Eiffel, Paris");
        OSMFindAddressActivity find = openFromHome(R.id.rl1, OSMFindAddressActivity.class);
        // Without permission, the Go hint shows the allow string; after the grant it must change
        // to the go-to-address string.
        assertEquals(app.getString(R.string.allow), text(find, R.id.btnGoHint));

        // Go asks for the permission first. answerPrompt from CompassSpeedometerTest replies to
        // that request after the shadow grant.
        find.findViewById(R.id.rl_go_to_address).performClick();
        grantLocation();
        CompassSpeedometerTest.answerPrompt(find, PackageManager.PERMISSION_GRANTED);
        waitFor("the grant locates the fix and shows its address",
                () -> text(find, R.id.tv_name).equals("Eiffel Tower, Avenue Gustave Eiffel, Paris"));
        assertEquals(app.getString(R.string.go_to_the_address), text(find, R.id.btnGoHint));
    }

    @Test
    public void radarOpensFromMyLocation() {
        grantLocation();
        gpsFix(40.7484, -73.9857);
        OSMMyLocationActivity here = openFromHome(R.id.rl4, OSMMyLocationActivity.class);
        // The radar icon must start RadarMapActivity.
        here.findViewById(R.id.iv_radar).performClick();
        assertEquals(RadarMapActivity.class.getName(), shadowOf(here).getNextStartedActivity().getComponent().getClassName());
    }
}
