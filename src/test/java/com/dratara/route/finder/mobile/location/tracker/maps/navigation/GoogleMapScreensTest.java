/*
 * Robolectric tests that drive the Google-map screens as a user would and check the map, text
 * views, clipboard, saved places and started intents. Each test opens a screen from its home tile,
 * then taps views and reads results back through Robolectric shadows. setUp starts the stub search
 * server, grants location and resets the static geocoder answers and map type, so one test cannot
 * change what the next one starts with. tearDown drains the main looper before stopping the
 * server. networkFix must run before a screen opens, because the screens locate from it.
 * searchAndPick links a tap on the search field to the stub server's first hit.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.enableClicks;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.fixNow;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.installSpeechRecognizer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.openFromHomeAndIdle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.pickFirstHit;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.startSearchServer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.stopSearchServer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.speech.RecognizerIntent;
import android.view.View;
import com.AdConfig;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.FixedGeocoder;
import com.MapConstants;
import com.MapInstance;
import com.MapMarker;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseFindAddressActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.radar.RadarMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.FindAddressLiveTrafficActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.FindAddressNormalActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.FindAddressSatelliteActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MyLocationActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.RouteActivity;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Google-map screens: satellite, live traffic and normal address finder, and my location. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp", shadows = FixedGeocoder.class)
public class GoogleMapScreensTest {
    /**
     * The application context, used for system services, string resources and reading back the
     * saved-place list.
     */
    Application app;
    /**
     * Stub search server started for each test. The tests rely on its first hits: for example,
     * "paris museum" gives Louvre Museum at 48.8611473, 2.3380277.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = startSearchServer();
        grantLocation();
        // The shadow geocoder's answer list is static, so it is emptied before each test.
        // Otherwise an address set by one test would reach the next test, and the coordinates-only
        // case would never be seen.
        FixedGeocoder.addresses = new ArrayList<>();
        // The map type is static too. It is set back to normal so that a satellite screen opened
        // earlier cannot decide the map type of the next screen.
        MapConstants.mapType = MapInstance.MAP_TYPE_NORMAL;
        enableClicks();
    }

    @After
    public void tearDown() {
        // Runs queued main-looper work while the stub server can still answer, before stopping it.
        idle();
        stopSearchServer(server);
    }

    /** The phone's network fix (the Google screens only locate with the network provider on). */
    void networkFix(double lat, double lon) {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and then given a last known location. Unlike simulateLocation in
        // the late-fix test, setLastKnownLocation notifies no listeners, so the fix has to be set
        // before the screen opens.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fixNow(LocationManager.NETWORK_PROVIDER, lat, lon));
    }

    static void geocodesTo(Address address) {
        // A one-element list, so the next screen's geocoding yields exactly this address.
        FixedGeocoder.addresses = new ArrayList<>(Collections.singletonList(address));
    }

    /** Taps the search field, searches the stub server for the query and picks the first place. */
    void searchAndPick(BaseFindAddressActivity find, String query) throws Exception {
        find.findViewById(R.id.tv_search_location).performClick();
        // Robolectric records started activities instead of launching them, so the search request
        // is read back from the shadow.
        ShadowActivity.IntentForResult request = shadowOf(find).getNextStartedActivityForResult();
        // The search is expected under request code 0x123. pickFirstHit then picks the first hit
        // for this request.
        assertEquals(0x123, request.requestCode);
        pickFirstHit(find, request, query);
    }

    @Test
    public void satelliteMapMarksTheSearchedAddressWithItsTextAndCoordinates() throws Exception {
        networkFix(48.8606, 2.3376);
        FindAddressSatelliteActivity satellite = openFromHomeAndIdle(R.id.tile_gfind_satellite, FindAddressSatelliteActivity.class);
        // A null map means the screen never got its map while opening, so the map-type check after
        // it would be meaningless.
        assertNotNull("the map is ready", satellite.googleMap);
        assertEquals(MapInstance.MAP_TYPE_SATELLITE, satellite.googleMap.getMapType());
        assertEquals(app.getString(R.string.satellite_map), text(satellite, R.id.tv_title));

        searchAndPick(satellite, "paris museum");
        assertTrue(text(satellite, R.id.tv_satellite_location), text(satellite, R.id.tv_satellite_location).startsWith("Louvre Museum, Rue de Rivoli"));
        // Degrees, minutes and seconds of the picked place. For 48.8611473: 0.8611473 × 60 =
        // 51.668838, so 51'; 0.668838 × 60 = 40.13028, so 40.13028". For 2.3380277: 0.3380277 × 60
        // = 20.281662, so 20'; 0.281662 × 60 = 16.89972, so 16.89972".
        assertEquals("N 48°51'40.13028\" E 2°20'16.89972\"", text(satellite, R.id.tv_satellite_lat_lng));
        MapMarker marker = satellite.marker;
        // The marker must be in the map delegate's marker list, not only held in the activity's
        // field.
        assertTrue("the place is marked", satellite.googleMap.delegate.markers.contains(marker));
        assertEquals(48.8611473, marker.getPosition().latitude, 1e-9);
        assertEquals(2.3380277, marker.getPosition().longitude, 1e-9);
        // The camera moves to the picked place as well as the marker.
        assertEquals(48.8611473, satellite.googleMap.getCameraPosition().target.latitude, 1e-9);

        searchAndPick(satellite, "berlin gate");
        // A second pick removes the earlier marker before placing a new one at the stub's first
        // hit for "berlin gate", latitude 52.5162746.
        assertTrue("one search marker at a time", marker.isRemoved());
        assertEquals(52.5162746, satellite.marker.getPosition().latitude, 1e-9);
    }

    @Test
    public void foundAddressIsSavedCopiedAndRoutedFromTheCurrentFix() throws Exception {
        networkFix(48.8606, 2.3376);
        FindAddressNormalActivity find = openFromHomeAndIdle(R.id.tile_gfind_find_address, FindAddressNormalActivity.class);
        // The save, copy and go buttons stay hidden until an address has been picked.
        assertEquals(View.GONE, find.findViewById(R.id.ll_button).getVisibility());
        searchAndPick(find, "paris museum");
        assertEquals(View.VISIBLE, find.findViewById(R.id.ll_button).getVisibility());

        find.findViewById(R.id.iv_save).performClick();
        // Saved places are read back through AdConfig under the keys "placeListSize" and
        // "placeItem". One save yields one entry holding both the place text and its latitude.
        List<String> saved = AdConfig.getList(app, "placeListSize", "placeItem");
        assertEquals(1, saved.size());
        assertTrue(saved.get(0), saved.get(0).contains("Louvre Museum") && saved.get(0).contains("48.8611473"));
        assertEquals(app.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast());

        // Idles between taps, so work queued by the save runs before the copy button is clicked.
        idle();
        find.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("Louvre Museum, Rue de Rivoli"));

        idle();
        find.findViewById(R.id.rl_go_to_address).performClick();
        Intent route = shadowOf(find).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        String url = route.getStringExtra("pass_url");
        // The route URL goes from the fix to the picked place: origin=48.8606,2.3376 and
        // destination=48.8611473,2.3380277, in driving mode. The fix also travels as the
        // "locate_latlng" array and the destination as the "pass_latlng" LatLng.
        assertTrue(url, url.contains("origin=48.8606,2.3376&destination=48.8611473,2.3380277&mode=driving"));
        assertArrayEquals(new double[]{48.8606, 2.3376}, route.getDoubleArrayExtra("locate_latlng"), 1e-9);
        LatLng destination = route.getParcelableExtra("pass_latlng");
        assertEquals(48.8611473, destination.latitude, 1e-9);
    }

    @Test
    public void spokenAddressIsSearched() throws Exception {
        // A speech recognizer is installed first; the voice button is expected to be visible only
        // after that.
        installSpeechRecognizer();
        networkFix(48.8606, 2.3376);
        FindAddressSatelliteActivity satellite = openFromHomeAndIdle(R.id.tile_gfind_satellite, FindAddressSatelliteActivity.class);
        View voice = satellite.findViewById(R.id.iv_satellite_voice);
        assertEquals(View.VISIBLE, voice.getVisibility());

        voice.performClick();
        ShadowActivity.IntentForResult listen = shadowOf(satellite).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList("eiffel tower")));
        // Robolectric runs no recognizer, so the heard phrase is handed back as the activity
        // result. The screen then starts the place search with that phrase as SEARCH_KEY, under
        // the same 0x123 request code as a typed search.
        shadowOf(satellite).receiveResult(listen.intent, Activity.RESULT_OK, heard);
        ShadowActivity.IntentForResult search = shadowOf(satellite).getNextStartedActivityForResult();
        assertEquals(OSMSearchResultActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(0x123, search.requestCode);
        assertEquals("eiffel tower", search.intent.getStringExtra("SEARCH_KEY"));
    }

    @Test
    public void liveTrafficTurnsTrafficOnAndRadarOpens() throws Exception {
        networkFix(40.7484, -73.9857);
        FindAddressLiveTrafficActivity traffic = openFromHomeAndIdle(R.id.tile_gfind_live_traffic, FindAddressLiveTrafficActivity.class);
        // The live-traffic screen turns traffic on while opening and shows its traffic tag. Its
        // radar button starts RadarMapActivity.
        assertTrue(traffic.googleMap.isTrafficEnabled());
        assertEquals(View.VISIBLE, traffic.findViewById(R.id.ll_traffic_tag).getVisibility());

        traffic.findViewById(R.id.iv_satellite_radar).performClick();
        assertEquals(RadarMapActivity.class.getName(), shadowOf(traffic).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapTypeChooserSwitchesTheNormalMapToSatellite() throws Exception {
        networkFix(40.7484, -73.9857);
        // The satellite screen is opened first only so the next assertion can show that its map
        // type does not carry over to the normal finder.
        openFromHomeAndIdle(R.id.tile_gfind_satellite, FindAddressSatelliteActivity.class);
        FindAddressNormalActivity find = openFromHomeAndIdle(R.id.tile_gfind_find_address, FindAddressNormalActivity.class);
        assertEquals("a satellite screen opened before leaves it normal", MapInstance.MAP_TYPE_NORMAL, find.googleMap.getMapType());
        assertTrue(!find.googleMap.isTrafficEnabled());

        find.findViewById(R.id.iv_route_map_type).performClick();
        // Idling lets the chooser dialog show before ShadowDialog fetches the latest dialog. The
        // second idle lets the chosen type reach the map.
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue("the map-type chooser is shown", chooser.isShowing());
        chooser.findViewById(R.id.rl_map_satellite).performClick();
        idle();
        assertEquals(MapInstance.MAP_TYPE_SATELLITE, find.googleMap.getMapType());
    }

    @Test
    public void myLocationShowsTheFixAddressAndCopyPutsTheMapsLinkOnTheClipboard() throws Exception {
        networkFix(40.7484, -73.9857);
        Address address = new Address(Locale.US);
        // The trailing space matters. The shown text joins admin area and feature name directly,
        // so "New York " + "Empire State Building" reads "New York Empire State Building".
        address.setAdminArea("New York ");
        address.setFeatureName("Empire State Building");
        geocodesTo(address);
        MyLocationActivity here = openFromHomeAndIdle(R.id.tile_gfind_my_location, MyLocationActivity.class);

        assertEquals(View.VISIBLE, here.findViewById(R.id.rl_share_current_place).getVisibility());
        assertEquals("New York Empire State Building", text(here, R.id.tv_share_place_list_address));
        assertEquals(new LatLng(40.7484, -73.9857), here.locationMarker.getPosition());

        here.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the address text, four spaces, then a maps link with q=latitude,longitude of
        // the fix.
        assertEquals("New York Empire State Building    https://www.google.com/maps/?q=40.7484,-73.9857",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        idle();
        here.findViewById(R.id.iv_save).performClick();
        // Saving from this screen adds one entry holding the address text and the fix latitude.
        List<String> saved = AdConfig.getList(app, "placeListSize", "placeItem");
        assertEquals(1, saved.size());
        assertTrue(saved.get(0), saved.get(0).contains("New York Empire State Building") && saved.get(0).contains("40.7484"));
    }

    @Test
    public void myLocationMarksTheFirstFixThatArrivesAfterOpening() throws Exception {
        // Only the provider is enabled, with no last known location, so the screen opens before
        // any fix exists.
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        MyLocationActivity here = openFromHomeAndIdle(R.id.tile_gfind_my_location, MyLocationActivity.class);

        // simulateLocation delivers the fix to the registered listeners. After idling, the marker
        // sits at the fix and is in the map's marker list.
        shadowOf(locationManager).simulateLocation(fixNow(LocationManager.NETWORK_PROVIDER, 40.7484, -73.9857));
        idle();
        assertEquals(new LatLng(40.7484, -73.9857), here.locationMarker.getPosition());
        assertTrue(here.googleMap.delegate.markers.contains(here.locationMarker));
    }

    @Test
    public void myLocationWithoutAnAddressShowsTheCoordinatesAndOffersNoSave() throws Exception {
        networkFix(-33.8568, 151.2153);
        MyLocationActivity here = openFromHomeAndIdle(R.id.tile_gfind_my_location, MyLocationActivity.class);
        // With no geocoded address (setUp left the list empty), the text shows signed coordinates
        // as six decimals with a hemisphere letter. -33.8568 becomes "33.856800° S" and 151.2153
        // becomes "151.215300° E". The save button is hidden.
        assertEquals("33.856800° S, 151.215300° E", text(here, R.id.tv_share_place_list_address));
        assertEquals(View.GONE, here.findViewById(R.id.iv_save).getVisibility());
    }
}
