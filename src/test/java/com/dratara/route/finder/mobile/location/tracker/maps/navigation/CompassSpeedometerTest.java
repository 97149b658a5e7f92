/*
 * Robolectric tests open the compass and speedometer screens from their home tiles and check what
 * they show when fed simulated sensor readings, GPS fixes, GNSS status and addresses from the
 * FixedGeocoder shadow. setUp registers an accelerometer and a magnetometer with the shadow
 * SensorManager, turns the location providers on and clears static state that would otherwise
 * carry over between tests. answerPrompt replies to the screen's last permission request, holdFlat
 * streams paired sensor readings, and fix builds a Location whose two clocks agree. Each test then
 * asserts on view texts, view visibility, registered location listeners or the latest dialog.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.locationProvidersOn;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.openFromHome;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.FixedGeocoder;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.CompassActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.VeloMeterActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;

/** Compass and speedometer, opened from their home tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class CompassSpeedometerTest {
    Application app;
    /**
     * Shadow of the location manager from locationProvidersOn. Tests set last-known locations on
     * it and push fixes and GNSS status through it.
     */
    ShadowLocationManager gps;
    /**
     * Created and registered in setUp. holdFlat tags its events with these same instances, so
     * listeners registered for them receive the readings.
     */
    Sensor accelerometer;
    Sensor magnetometer;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        gps = locationProvidersOn();
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Registering the sensors with the shadow lets SensorManager lookups by type return them.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        // Both are static and shared across tests, so they are reset here. Otherwise an address
        // list or a last location left by an earlier test would show up in this one.
        FixedGeocoder.addresses = new ArrayList<>();
        MainActivity.lastLocation = null;
    }

    /** The user answers the last system permission prompt. */
    static void answerPrompt(Activity activity, int result) {
        // Fails with a readable message if the screen never asked for a permission, instead of a
        // NullPointerException on the next line.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the screen asked for a permission", request);
        // One result per requested permission, all set to the same value, so a request for several
        // permissions gets a uniform answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Calls the activity's callback directly, as the system would. idle then runs whatever the
        // callback posted to the main looper.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Holds the phone flat with the horizontal magnetic field along (x, y) in phone axes; sends the readings. */
    void holdFlat(CompassActivity compass, float fieldX, float fieldY, int times) {
        SensorManager sensors = (SensorManager) compass.getSystemService(Context.SENSOR_SERVICE);
        // The pair is repeated `times` times so that a screen which smooths its readings can
        // settle; the tests pass 20 and 200.
        for (int i = 0; i < times; i++) {
            // The accelerometer reads 9.81 on z only, which is gravity with the phone flat and
            // face up. In the magnetometer reading, z of -40 is the vertical part of the field and
            // (fieldX, fieldY) is the horizontal part.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).build(), accelerometer);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(magnetometer).setValues(new float[]{fieldX, fieldY, -40f}).build(), magnetometer);
        }
    }

    /**
     * Builds a fix with 5 m accuracy. The time is used both as wall-clock milliseconds and,
     * multiplied by 1,000,000, as elapsed-realtime nanoseconds, so either clock shows the same gap
     * between fixes; for example, time 10_000 gives 10_000_000_000 ns.
     */
    static Location fix(String provider, double lat, double lng, long time) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5f);
        location.setTime(time);
        location.setElapsedRealtimeNanos(time * 1_000_000L);
        return location;
    }

    @Test
    public void compassTileShowsTheHeadingTurningWithThePhone() {
        // Permission is held before the screen opens, so no prompt has to be answered.
        grantLocation();
        CompassActivity compass = openFromHome(R.id.tile_compass, CompassActivity.class);

        // Top of the phone to the east: magnetic north lies along -x.
        holdFlat(compass, -20f, 0f, 20);
        // The bearing text is a direction letter, a space, the degrees and one trailing character.
        // For a text like "E 90" followed by that character, substring(2, length - 1) gives "90",
        // which must lie within 2 of 90.
        String east = text(compass, R.id.tv_bearing);
        assertTrue(east, east.startsWith("E "));
        int degrees = Integer.parseInt(east.substring(2, east.length() - 1));
        assertTrue(east, Math.abs(degrees - 90) <= 2);

        // Turned to the north: the filtered field follows within a couple of hundred readings.
        holdFlat(compass, 0f, 20f, 200);
        // After 200 readings with the field along +y, only the direction prefix is checked, not
        // the degrees.
        String north = text(compass, R.id.tv_bearing);
        assertTrue(north, north.startsWith("N "));
    }

    @Test
    public void compassShowsAddressAndCoordinatesOfTheFixOnceLocationIsGranted() throws Exception {
        // The fixed geocoder returns this single address for any lookup, and its feature name is
        // the text the address view must show.
        Address address = new Address(Locale.UK);
        address.setFeatureName("10 Downing Street");
        FixedGeocoder.addresses = Collections.singletonList(address);
        // A last-known network fix is set before the screen opens. It is the fix whose coordinates
        // the screen must show once permission is granted.
        gps.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 51.5034, -0.1276, 1000L));

        CompassActivity compass = openFromHome(R.id.tile_compass, CompassActivity.class);
        // Without permission the address block is hidden.
        assertEquals(View.GONE, compass.findViewById(R.id.ll_address).getVisibility());
        // The shadow grant comes before the callback, so a permission check made inside
        // onRequestPermissionsResult sees the permission as held.
        grantLocation();
        answerPrompt(compass, PackageManager.PERMISSION_GRANTED);

        // The lookup runs on a background thread and posts its result to the screen.
        for (int i = 0; i < 50 && compass.findViewById(R.id.ll_address).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(View.VISIBLE, compass.findViewById(R.id.ll_address).getVisibility());
        assertEquals("10 Downing Street", text(compass, R.id.tv_address));
        // The coordinates are printed with six decimals and a hemisphere letter, so the negative
        // longitude -0.1276 appears as 0.127600 W.
        assertEquals("51.503400° N", text(compass, R.id.tv_latitude));
        assertEquals("0.127600° W", text(compass, R.id.tv_longtitude));
    }

    @Test
    public void speedometerTileShowsTheSpeedBetweenTwoGpsFixes() {
        // Only fine location is granted, directly on the shadow application, so no prompt needs an
        // answer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        VeloMeterActivity meter = openFromHome(R.id.tile_speedometer, VeloMeterActivity.class);
        // Before any fix arrives, the speed reads 0 km/h and the status shows the searching
        // string.
        assertEquals("0 km/h", text(meter, R.id.tv_speed));
        assertEquals(app.getString(R.string.gps_searching), text(meter, R.id.tv_gps_status));

        // Adds three GPS satellites, each with ephemeris and almanac, but only svids 1 and 2 are
        // flagged as used in the fix. The status must count those 2, not all 3.
        GnssStatus.Builder sky = new GnssStatus.Builder();
        for (int svid = 1; svid <= 3; svid++) {
            sky.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 30f, 45f, 90f, true, true, svid <= 2, false, 0f, false, 0f);
        }
        gps.simulateGnssStatus(sky.build());
        idle();
        assertEquals("GPS: 2 satellites in fix", text(meter, R.id.tv_gps_status));

        // 0.0009° of latitude at the equator is 99.5 m; 10 s later that is 35.8 km/h.
        long now = SystemClock.elapsedRealtime();
        // The fix time is taken from SystemClock.elapsedRealtime, so its elapsed-realtime nanos
        // line up with the emulated clock.
        gps.simulateLocation(fix(LocationManager.GPS_PROVIDER, 0.0, 30.0, now));
        idle();
        // The second fix is 0.0009 degrees further north and 10 s later: 99.5 m / 10 s = 9.95 m/s,
        // and 9.95 × 3.6 = 35.8 km/h, which is shown rounded as 36.
        gps.simulateLocation(fix(LocationManager.GPS_PROVIDER, 0.0009, 30.0, now + 10_000L));
        idle();
        assertEquals("36 km/h", text(meter, R.id.tv_speed));

        // The speed keeps following: 20 s for the next 99.5 m is 17.9 km/h.
        gps.simulateLocation(fix(LocationManager.GPS_PROVIDER, 0.0018, 30.0, now + 30_000L));
        // An average over all three fixes would give 199 m / 30 s = 23.9 km/h. Expecting 18 shows
        // that the displayed value follows the last interval only.
        idle();
        assertEquals("18 km/h", text(meter, R.id.tv_speed));
    }

    @Test
    public void deniedLocationShowsThePermissionHint() {
        // No permission is granted, so opening the screen triggers the request that is denied
        // below.
        VeloMeterActivity meter = openFromHome(R.id.tile_speedometer, VeloMeterActivity.class);
        answerPrompt(meter, PackageManager.PERMISSION_DENIED);
        assertPermissionHint();
        // After a denial, no location listener may remain registered.
        assertTrue(gps.getLocationUpdateListeners().isEmpty());

        // The compass screen gets the same denial and must show the same hint, with its address
        // block still hidden.
        CompassActivity compass = openFromHome(R.id.tile_compass, CompassActivity.class);
        answerPrompt(compass, PackageManager.PERMISSION_DENIED);
        assertPermissionHint();
        assertEquals(View.GONE, compass.findViewById(R.id.ll_address).getVisibility());
    }

    void assertPermissionHint() {
        // Reads the most recently shown dialog. Because the dialog is dismissed at the end, a
        // second call only passes if a new dialog is showing by then.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.location_permission_require_desc),
                ((TextView) dialog.findViewById(R.id.tv_permission_explain_message)).getText().toString());
        dialog.dismiss();
    }
}
