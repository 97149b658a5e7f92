package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.AddressSearcher;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMFindAddressActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SelectOnMapActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Address search and pick (issue 3): typed search on the stub server, history, select on map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp", shadows = AddressSearchTest.FixedGeocoder.class)
public class AddressSearchTest {
    /** Geocoder that answers every reverse lookup with {@link #addresses}. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    static final String NOMINATIM = AddressSearcher.searchHost;

    Application app;
    StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start(0);
        String base = server.baseUrl();
        AddressSearcher.searchHost = base.substring(0, base.length() - 1);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity.lastLocation = null;
        FixedGeocoder.addresses = new ArrayList<>();
    }

    @After
    public void tearDown() {
        // Runs butterknife's pending re-enable of clicks, which a new test's looper would drop.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        AddressSearcher.searchHost = NOMINATIM;
    }

    /** Runs the main looper and waits in real time (the search answer comes on an OkHttp thread). */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Home, "find address" tile, then the search bar: returns the find-address screen and its search request. */
    ShadowActivity.IntentForResult openSearchFromHome(Activity[] findHolder) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl1).performClick();
        Intent find = shadowOf(main).getNextStartedActivity();
        assertEquals(OSMFindAddressActivity.class.getName(), find.getComponent().getClassName());
        OSMFindAddressActivity findAddress = Robolectric.buildActivity(OSMFindAddressActivity.class, find).setup().get();
        findHolder[0] = findAddress;
        findAddress.findViewById(R.id.rl_search_bar).performClick();
        ShadowActivity.IntentForResult search = shadowOf(findAddress).getNextStartedActivityForResult();
        assertNotNull("the search bar opened the search screen", search);
        assertEquals(OSMSearchResultActivity.class.getName(), search.intent.getComponent().getClassName());
        return search;
    }

    /** Waits until the list shows search hits (history rows may be there before). */
    static void waitForHits(RecyclerView list) throws InterruptedException {
        waitFor("the server's places are listed", () -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.tv_share_place_list_address) != null);
    }

    void gpsFix(double lat, double lon) {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5f);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static String rowText(RecyclerView list, int index, int textId) {
        return ((TextView) list.getChildAt(index).findViewById(textId)).getText().toString();
    }

    @Test
    public void typedSearchListsMatchingPlacesAndTheChosenOneGoesBackToTheCaller() throws Exception {
        Activity[] find = new Activity[1];
        ShadowActivity.IntentForResult request = openSearchFromHome(find);
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class, request.intent).setup().get();

        search.mSearchText.setText("paris museum");
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView list = search.findViewById(R.id.rv_search_hint);
        waitForHits(list);
        assertEquals(1, list.getAdapter().getItemCount());
        String louvre = rowText(list, 0, R.id.tv_share_place_list_address);
        assertTrue(louvre, louvre.startsWith("Louvre Museum, Rue de Rivoli"));

        list.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        assertEquals(837, shadowOf(search).getResultCode());
        Intent answer = shadowOf(search).getResultIntent();
        AddressResultBean chosen = (AddressResultBean) answer.getSerializableExtra("data");
        assertEquals(48.8611473, chosen.getLat(), 1e-9);
        assertEquals(2.3380277, chosen.getLon(), 1e-9);

        shadowOf(find[0]).receiveResult(request.intent, 837, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(louvre, ((TextView) find[0].findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void spokenPlaceIsSearched() throws Exception {
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.speech";
        recognizer.activityInfo.name = "com.example.speech.Recognize";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
        View voice = search.findViewById(R.id.ic_normal_voice_input);
        assertEquals(View.VISIBLE, voice.getVisibility());

        voice.performClick();
        ShadowActivity.IntentForResult listen = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList("kings cross")));
        shadowOf(search).receiveResult(listen.intent, Activity.RESULT_OK, heard);
        RecyclerView list = search.findViewById(R.id.rv_search_hint);
        waitForHits(list);
        assertEquals("kings cross", search.mSearchText.getText().toString());
        assertTrue(rowText(list, 0, R.id.tv_share_place_list_address).startsWith("King's Cross, Euston Road"));
    }

    @Test
    public void myLocationReturnsTheLastGpsFix() throws Exception {
        gpsFix(40.7527, -73.9772);
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
        search.findViewById(R.id.ll_my_location).performClick();
        assertTrue(search.isFinishing());
        assertEquals(837, shadowOf(search).getResultCode());
        AddressResultBean here = (AddressResultBean) shadowOf(search).getResultIntent().getSerializableExtra("data");
        assertEquals(40.7527, here.getLat(), 1e-9);
        assertEquals(-73.9772, here.getLon(), 1e-9);
    }

    @Test
    public void emptyQueryAsksForAnAddressAndSearchesNothing() throws Exception {
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
        assertEquals(View.GONE, search.findViewById(R.id.btn_search).getVisibility());

        search.mSearchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.address_empty), ShadowToast.getTextOfLatestToast());
        assertFalse("no search was started", search.loadingDialog.isShowing());
    }

    @Test
    public void chosenPlaceComesBackAsHistoryNewestFirstUntilCleared() throws Exception {
        for (String query : new String[]{"berlin gate", "central park"}) {
            OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
            search.mSearchText.setText(query);
            search.findViewById(R.id.btn_search).performClick();
            RecyclerView list = search.findViewById(R.id.rv_search_hint);
            waitForHits(list);
            list.getChildAt(0).performClick();
            assertEquals(837, shadowOf(search).getResultCode());
        }

        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_search_hint);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two places and the clear row", 3, list.getChildCount());
        assertTrue(rowText(list, 0, R.id.tv_history_address).startsWith("Central Park"));
        assertTrue(rowText(list, 1, R.id.tv_history_address).startsWith("Brandenburg Gate"));

        list.getChildAt(1).performClick();
        AddressResultBean again = (AddressResultBean) shadowOf(search).getResultIntent().getSerializableExtra("data");
        assertEquals(52.5162746, again.getLat(), 1e-9);

        OSMSearchResultActivity reopened = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
        RecyclerView history = reopened.findViewById(R.id.rv_search_hint);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a chosen history row moves to the top", rowText(history, 0, R.id.tv_history_address).startsWith("Brandenburg Gate"));
        history.getChildAt(2).findViewById(R.id.tv_clear_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get().adapter.getItemCount());
    }

    @Test
    public void unreachableServerReportsANetworkError() throws Exception {
        server.stop();
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
        search.mSearchText.setText("louvre");
        search.findViewById(R.id.btn_search).performClick();
        assertTrue(search.loadingDialog.isShowing());
        waitFor("the failure is reported", () -> !search.loadingDialog.isShowing());
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        server = StubServer.start(0);
    }

    @Test
    public void pointPickedOnTheMapReturnsItsGeocodedAddress() throws Exception {
        Address downing = new Address(Locale.UK);
        downing.setAddressLine(0, "10 Downing Street, London SW1A 2AA, United Kingdom");
        downing.setThoroughfare("Downing Street");
        downing.setFeatureName("10");
        FixedGeocoder.addresses = Collections.singletonList(downing);
        gpsFix(51.5034, -0.1276);

        Activity[] find = new Activity[1];
        ShadowActivity.IntentForResult request = openSearchFromHome(find);
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class, request.intent).setup().get();
        search.findViewById(R.id.ll_select_on_map).performClick();
        Intent pick = shadowOf(search).getNextStartedActivity();
        assertEquals(SelectOnMapActivity.class.getName(), pick.getComponent().getClassName());

        SelectOnMapActivity map = Robolectric.buildActivity(SelectOnMapActivity.class, pick).setup().get();
        TextView name = map.findViewById(R.id.tv_select_on_map_place_name);
        waitFor("the map centre's address is shown", () -> name.getText().length() > 0);
        assertEquals("10 Downing Street, London SW1A 2AA, United Kingdom", name.getText().toString());
        String[] shown = ((TextView) map.findViewById(R.id.tv_select_on_map_place_latitude)).getText().toString().split(",");
        assertEquals(51.5034, Double.parseDouble(shown[0]), 1e-4);
        assertEquals(-0.1276, Double.parseDouble(shown[1]), 1e-4);

        map.findViewById(R.id.btn_select_on_map_select).performClick();
        waitFor("the pick closes the map and the search", () -> map.isFinishing() && search.isFinishing());
        assertEquals(837, shadowOf(search).getResultCode());
        Intent answer = shadowOf(search).getResultIntent();
        AddressResultBean picked = (AddressResultBean) answer.getSerializableExtra("data");
        assertEquals("10 Downing Street, London SW1A 2AA, United Kingdom", picked.getDisplay_name());
        assertEquals("the map centre, to a pixel", 51.5034, picked.getLat(), 1e-4);
        assertEquals(-0.1276, picked.getLon(), 1e-4);

        shadowOf(find[0]).receiveResult(request.intent, 837, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked.getDisplay_name(), ((TextView) find[0].findViewById(R.id.tv_name)).getText().toString());
    }
}
