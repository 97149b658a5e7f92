/*
 * Robolectric tests for the speed-camera radar screen. Each test stores a server URL in the
 * radar's preferences, sets a network location fix and opens the radar from the home screen. It
 * then polls until camera markers or the empty view appear. Helpers pull camera markers from the
 * map delegate, tap one, and read the info list as key/value rows. The last test calls the parser
 * directly on inline OSM XML.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.closedLocalPort;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.enableClicks;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.fixNow;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.locationProvidersOn;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.MapMarker;
import com.SpeedCameraParser;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.SpeedBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.radar.RadarMapActivity;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import server.StubServer;

/** Speed-camera radar opened from the home screen, with the stub OSM data server. */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {
    /**
     * Set fresh in setUp for every test; the stub server is stopped in tearDown so its port is
     * released.
     */
    Application app;
    ShadowLocationManager gps;
    StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the stub server take any free port; its base URL is what the radar is
        // pointed at.
        server = StubServer.start(0);
        // Stored before any test opens the radar, so each test starts on the stub server; a test
        // may overwrite it before opening.
        pointRadarAt(server.baseUrl());
        grantLocation();
        // The shadow location manager is kept so openRadarAt can set a last known fix per test.
        gps = locationProvidersOn();
        enableClicks();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void pointRadarAt(String url) {
        // commit() writes synchronously, so the URL is in place before the radar activity is
        // built.
        app.getSharedPreferences(RadarMapActivity.PREFS, Context.MODE_PRIVATE).edit()
                .putString(RadarMapActivity.KEY_SERVER_URL, url).commit();
    }

    /** With the phone at (lat, lng), taps the home radar and waits until the radar has its answer. */
    RadarMapActivity openRadarAt(double lat, double lng) throws InterruptedException {
        // The fix is given only to the network provider, as its last known location.
        gps.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fixNow(LocationManager.NETWORK_PROVIDER, lat, lng));
        RadarMapActivity radar = openFromHome(R.id.radar_mask1, RadarMapActivity.class);
        View empty = radar.findViewById(R.id.tv_radar_empty);
        // Polls at most 500 times with 20 ms sleeps (about 10 s) until one camera marker exists or
        // the empty view is visible. idle() runs after each sleep so posted work can proceed; if
        // neither happens the loop just ends and the test's assertions fail.
        for (int i = 0; i < 500 && cameras(radar).isEmpty() && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        return radar;
    }

    /** The markers on the radar's map other than the user's own position. */
    static List<MapMarker> cameras(RadarMapActivity radar) {
        List<MapMarker> markers = new ArrayList<>();
        // Before the map is ready googleMap is null and the result is empty, which keeps the
        // polling loop going.
        if (radar.googleMap != null) {
            for (MapMarker marker : radar.googleMap.delegate.markers) {
                // Compared by identity, so only the user's own position marker is left out.
                if (marker != radar.locationMarker) {
                    markers.add(marker);
                }
            }
        }
        return markers;
    }

    /** Taps the marker and reads the info list as the user sees it: key -> value. */
    static Map<String, String> tap(RadarMapActivity radar, MapMarker marker) throws Exception {
        // The click goes through the map delegate, as a user's tap on the marker would.
        radar.googleMap.delegate.clickMarker(marker);
        RecyclerView list = radar.findViewById(R.id.rv_radar_info);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Measuring at an exact 1000 px width with unbounded height, then laying out, makes the
        // list create its row views so getChildCount can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        // LinkedHashMap keeps the rows in display order; a repeated key would keep only its last
        // value.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.tv_key)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
        }
        return rows;
    }

    static MapMarker markerAt(List<MapMarker> markers, double lat, double lng) {
        for (MapMarker marker : markers) {
            LatLng p = marker.getPosition();
            // A 1e-7 degree tolerance means the position must match the stub data almost exactly;
            // the first match wins.
            if (Math.abs(p.latitude - lat) < 1e-7 && Math.abs(p.longitude - lng) < 1e-7) {
                return marker;
            }
        }
        // Fails the test instead of returning null, so a missing camera is reported by its
        // coordinates.
        throw new AssertionError("no marker at " + lat + "," + lng);
    }

    @Test
    public void showsTheCamerasInsideTheBoxWithLimitAndRoadName() throws Exception {
        RadarMapActivity radar = openRadarAt(52.5200, 13.4050);

        // Berlin holds five cameras: 11, 2 (Unter den Linden) and 5 (Karl-Marx-Allee) lie in the
        // box, 7 and 9 outside it. Road points that are no camera are not shown.
        List<MapMarker> markers = cameras(radar);
        // Only in-box cameras become markers: 3 of the 5, with the user's own marker already
        // removed by cameras().
        assertEquals(3, markers.size());
        Map<String, String> camera11 = tap(radar, markerAt(markers, 52.5172, 13.3860));
        assertEquals("11", camera11.get("id"));
        assertEquals("50km/h", camera11.get("maxspeed"));
        assertEquals("Unter den Linden", camera11.get("name"));
        // Camera 2 also gets its name from the road it lies on.
        assertEquals("Unter den Linden", tap(radar, markerAt(markers, 52.5168, 13.3950)).get("name"));
        Map<String, String> camera5 = tap(radar, markerAt(markers, 52.5195, 13.4300));
        // Worked number: 30 mph × 1.609344 = 48.28 km/h, shown as 48km/h.
        assertEquals("48km/h", camera5.get("maxspeed")); // the road's "30 mph"
        assertEquals("Karl-Marx-Allee", camera5.get("name"));
        // With cameras found, the empty view stays hidden.
        assertEquals(View.GONE, radar.findViewById(R.id.tv_radar_empty).getVisibility());
    }

    @Test
    public void insideChinaTheCameraIsShiftedToMapCoordinates() throws Exception {
        RadarMapActivity radar = openRadarAt(39.9090, 116.4010);

        // Camera 22 is at WGS-84 39.9076,116.3950; on the map it sits at its GCJ-02 position.
        List<MapMarker> markers = cameras(radar);
        assertEquals(1, markers.size());
        LatLng p = markers.get(0).getPosition();
        // The map position differs from the WGS-84 one by about 0.0014028° latitude and 0.0062428°
        // longitude; the tolerance is 1e-6.
        assertEquals(39.9090028, p.latitude, 1e-6);
        assertEquals(116.4012428, p.longitude, 1e-6);
        Map<String, String> rows = tap(radar, markers.get(0));
        assertEquals("Chang'an Avenue", rows.get("name"));
        assertEquals("70km/h", rows.get("maxspeed"));
    }

    @Test
    public void noCamerasAroundShowsTheEmptyState() throws Exception {
        // The stub server has no cameras around this position, so the radar must end in its empty
        // state.
        RadarMapActivity radar = openRadarAt(-33.8688, 151.2093);

        assertTrue(cameras(radar).isEmpty());
        TextView empty = radar.findViewById(R.id.tv_radar_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(app.getString(R.string.radar_no_cameras), empty.getText().toString());
    }

    @Test
    public void unreachableServerShowsTheEmptyState() throws Exception {
        // A local port nothing listens on, so the fetch fails and the radar must still show the
        // empty view rather than hang.
        pointRadarAt("http://127.0.0.1:" + closedLocalPort() + "/");

        RadarMapActivity radar = openRadarAt(52.5200, 13.4050);

        assertTrue(cameras(radar).isEmpty());
        assertEquals(View.VISIBLE, radar.findViewById(R.id.tv_radar_empty).getVisibility());
    }

    @Test
    public void aRoadPointWithoutCoordinatesIsSkipped() {
        // Node 2 has no lat/lon, yet way 10 refers to it; parsing must not fail, and camera 1
        // still takes its limit of 50 from the way.
        String osm = "<osm version=\"0.6\"><node id=\"1\" lat=\"52.52\" lon=\"13.405\">"
                + "<tag k=\"highway\" v=\"speed_camera\"/></node><node id=\"2\"/>"
                + "<way id=\"10\"><nd ref=\"1\"/><nd ref=\"2\"/><tag k=\"maxspeed\" v=\"50\"/></way></osm>";

        // The last two arguments are the user's position, here right on node 1.
        List<SpeedBean> cameras = SpeedCameraParser.parseSpeedCameras(app, osm, 52.52, 13.405);
        assertEquals("1", cameras.get(0).getId());
        assertEquals(50, cameras.get(0).getSpeed());
    }
}
