/*
 * Drives the search screens under Robolectric against a local stub server that answers place
 * searches, with a shadow Geocoder that returns whatever FixedGeocoder.addresses holds. Started
 * activities are only recorded, so each test builds the screens itself and reads the recorded
 * intents and results through shadowOf. Where a caller's reaction matters, the test hands the
 * result back with receiveResult and idles the main looper. Result code 837 with an
 * AddressResultBean under "data" is the pick answer the tests check. setUp resets the last
 * location and geocoder answers, which tests share through static fields.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.gpsFix;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.installSpeechRecognizer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.openFromHome;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.startSearchServer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.stopSearchServer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.waitFor;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.waitForHits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.FixedGeocoder;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMFindAddressActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SelectOnMapActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Address search and pick: typed search on the stub server, history, select on map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp", shadows = FixedGeocoder.class)
public class AddressSearchTest {
    Application app;
    StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh stub server; tearDown stops it, which is why the
        // unreachable-server test swaps in a new one.
        server = startSearchServer();
        grantLocation();
        // Static state survives between tests, so a fix set by gpsFix in one test must not leak
        // into the next.
        MainActivity.lastLocation = null;
        // An empty list makes the shadow geocoder find nothing unless a test fills it.
        FixedGeocoder.addresses = new ArrayList<>();
    }

    @After
    public void tearDown() {
        // Runs butterknife's pending re-enable of clicks, which a new test's looper would drop.
        shadowOf(Looper.getMainLooper()).idle();
        // Stops whichever server is current, including the replacement the unreachable-server test
        // starts.
        stopSearchServer(server);
    }

    /** Home, "find address" tile, then the search bar: returns the find-address screen and its search request. */
    ShadowActivity.IntentForResult openSearchFromHome(Activity[] findHolder) {
        // Taps the home tile rl1 and gets the find-address screen it opens.
        OSMFindAddressActivity findAddress = openFromHome(R.id.rl1, OSMFindAddressActivity.class);
        // The array carries the screen out, since the method already returns the search request.
        findHolder[0] = findAddress;
        findAddress.findViewById(R.id.rl_search_bar).performClick();
        // Robolectric only records the start, so callers build the search screen themselves from
        // request.intent.
        ShadowActivity.IntentForResult search = shadowOf(findAddress).getNextStartedActivityForResult();
        assertNotNull("the search bar opened the search screen", search);
        assertEquals(OSMSearchResultActivity.class.getName(), search.intent.getComponent().getClassName());
        return search;
    }

    /**
     * Indexes laid-out children, so it reads the row at that position on screen.
     */
    static String rowText(RecyclerView list, int index, int textId) {
        return ((TextView) list.getChildAt(index).findViewById(textId)).getText().toString();
    }

    @Test
    public void typedSearchListsMatchingPlacesAndTheChosenOneGoesBackToTheCaller() throws Exception {
        Activity[] find = new Activity[1];
        ShadowActivity.IntentForResult request = openSearchFromHome(find);
        // Built from the recorded intent, so the search screen gets the same extras as a real
        // start for result.
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class, request.intent).setup().get();

        search.mSearchText.setText("paris museum");
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView list = search.findViewById(R.id.rv_search_hint);
        // The server answer arrives off the main thread, so the test waits until the list has
        // rows.
        waitForHits(list);
        assertEquals(1, list.getAdapter().getItemCount());
        String louvre = rowText(list, 0, R.id.tv_share_place_list_address);
        // startsWith leaves room for the rest of the address in the row text.
        assertTrue(louvre, louvre.startsWith("Louvre Museum, Rue de Rivoli"));

        list.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        // 837, with the place under "data", is the pick answer the calling screens read.
        assertEquals(837, shadowOf(search).getResultCode());
        Intent answer = shadowOf(search).getResultIntent();
        AddressResultBean chosen = (AddressResultBean) answer.getSerializableExtra("data");
        assertEquals(48.8611473, chosen.getLat(), 1e-9);
        assertEquals(2.3380277, chosen.getLon(), 1e-9);

        // Feeds the answer back to the find-address screen; idling runs its update so tv_name
        // shows the chosen row's text.
        shadowOf(find[0]).receiveResult(request.intent, 837, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(louvre, ((TextView) find[0].findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void spokenPlaceIsSearched() throws Exception {
        // With a recognizer installed the voice button is shown, which the next assertion checks.
        installSpeechRecognizer();
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
        View voice = search.findViewById(R.id.ic_normal_voice_input);
        assertEquals(View.VISIBLE, voice.getVisibility());

        voice.performClick();
        ShadowActivity.IntentForResult listen = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        // Shaped like a recognizer answer: the first entry of EXTRA_RESULTS becomes the query and
        // is searched at once.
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
        // My location answers from this fix without asking the server.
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
        // The search button is hidden while the box is empty, so the keyboard's search action is
        // the way to submit.
        assertEquals(View.GONE, search.findViewById(R.id.btn_search).getVisibility());

        search.mSearchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.address_empty), ShadowToast.getTextOfLatestToast());
        // A hidden loading dialog shows that no request was sent.
        assertFalse("no search was started", search.loadingDialog.isShowing());
    }

    @Test
    public void chosenPlaceComesBackAsHistoryNewestFirstUntilCleared() throws Exception {
        // Two picks in order, so Central Park is the newest history entry.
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
        // Two history rows plus the clear-history row make three children.
        assertEquals("two places and the clear row", 3, list.getChildCount());
        assertTrue(rowText(list, 0, R.id.tv_history_address).startsWith("Central Park"));
        assertTrue(rowText(list, 1, R.id.tv_history_address).startsWith("Brandenburg Gate"));

        // Picking Brandenburg Gate from history answers with its stored place, as the latitude
        // check shows.
        list.getChildAt(1).performClick();
        AddressResultBean again = (AddressResultBean) shadowOf(search).getResultIntent().getSerializableExtra("data");
        assertEquals(52.5162746, again.getLat(), 1e-9);

        // A new screen reads the stored history, so the reorder caused by the pick is visible
        // here.
        OSMSearchResultActivity reopened = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
        RecyclerView history = reopened.findViewById(R.id.rv_search_hint);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a chosen history row moves to the top", rowText(history, 0, R.id.tv_history_address).startsWith("Brandenburg Gate"));
        // The clear-history control sits in the third child, after the two rows.
        history.getChildAt(2).findViewById(R.id.tv_clear_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history.getAdapter().getItemCount());
        // A freshly built screen is empty too, so clearing reached the stored history and not just
        // this adapter.
        assertEquals(0, Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get().adapter.getItemCount());
    }

    @Test
    public void unreachableServerReportsANetworkError() throws Exception {
        // With the server down, the search request fails.
        server.stop();
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
        search.mSearchText.setText("louvre");
        search.findViewById(R.id.btn_search).performClick();
        // The loading dialog shows at once; waitFor then polls until the failure closes it.
        assertTrue(search.loadingDialog.isShowing());
        waitFor("the failure is reported", () -> !search.loadingDialog.isShowing());
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Port 0 lets the system pick a free port, and tearDown stops this new server.
        server = StubServer.start(0);
    }

    @Test
    public void pointPickedOnTheMapReturnsItsGeocodedAddress() throws Exception {
        Address downing = new Address(Locale.UK);
        downing.setAddressLine(0, "10 Downing Street, London SW1A 2AA, United Kingdom");
        downing.setThoroughfare("Downing Street");
        downing.setFeatureName("10");
        // The map's lookup gets this one address from the shadow geocoder.
        FixedGeocoder.addresses = Collections.singletonList(downing);
        // The fix sets the map centre, which the latitude view and the pick later report.
        gpsFix(51.5034, -0.1276);

        Activity[] find = new Activity[1];
        ShadowActivity.IntentForResult request = openSearchFromHome(find);
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class, request.intent).setup().get();
        search.findViewById(R.id.ll_select_on_map).performClick();
        // Select on map is started plainly, not for a result.
        Intent pick = shadowOf(search).getNextStartedActivity();
        assertEquals(SelectOnMapActivity.class.getName(), pick.getComponent().getClassName());

        SelectOnMapActivity map = Robolectric.buildActivity(SelectOnMapActivity.class, pick).setup().get();
        TextView name = map.findViewById(R.id.tv_select_on_map_place_name);
        // The address is filled in later, so the test polls for it.
        waitFor("the map centre's address is shown", () -> name.getText().length() > 0);
        assertEquals("10 Downing Street, London SW1A 2AA, United Kingdom", name.getText().toString());
        // The latitude view shows "lat,lon"; the 1e-4 tolerance allows for rounding in the shown
        // text.
        String[] shown = ((TextView) map.findViewById(R.id.tv_select_on_map_place_latitude)).getText().toString().split(",");
        assertEquals(51.5034, Double.parseDouble(shown[0]), 1e-4);
        assertEquals(-0.1276, Double.parseDouble(shown[1]), 1e-4);

        map.findViewById(R.id.btn_select_on_map_select).performClick();
        // One tap closes both screens, so the pick goes straight back to the search screen's
        // caller.
        waitFor("the pick closes the map and the search", () -> map.isFinishing() && search.isFinishing());
        assertEquals(837, shadowOf(search).getResultCode());
        Intent answer = shadowOf(search).getResultIntent();
        AddressResultBean picked = (AddressResultBean) answer.getSerializableExtra("data");
        assertEquals("10 Downing Street, London SW1A 2AA, United Kingdom", picked.getDisplay_name());
        assertEquals("the map centre, to a pixel", 51.5034, picked.getLat(), 1e-4);
        assertEquals(-0.1276, picked.getLon(), 1e-4);

        // The find-address screen shows the picked place's display name, the same as for a typed
        // search.
        shadowOf(find[0]).receiveResult(request.intent, 837, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked.getDisplay_name(), ((TextView) find[0].findViewById(R.id.tv_name)).getText().toString());
    }
}
