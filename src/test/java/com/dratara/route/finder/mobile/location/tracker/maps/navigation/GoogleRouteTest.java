/*
 * Robolectric tests of the route screen: driving, transit and walking routes, handing a route to
 * the Google Maps app, and picking route ends through place search. setUp points the static
 * directions, geocoding and autocomplete URLs at the stub server, signs the package, enables
 * clicks and sets a network fix near the Louvre as the route origin. tearDown restores the URLs.
 * openRouteTo opens the route screen the way a user would: through the address finder, the first
 * search hit and "Go". It returns only once waitForSteps sees listed steps. Results from the
 * search screen are delivered by hand with receiveResult, because Robolectric does not pass them
 * between activities.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.enableClicks;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.fixNow;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.installGoogleMaps;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.openFromHomeAndIdle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.pickFirstHit;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.startSearchServer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.stopSearchServer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.AdConfig;
import com.MapConstants;
import com.MapInstance;
import com.PlacesClient;
import com.SearchEditorActionListener;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.FindAddressNormalActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.RouteActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchResultActivity;
import com.google.android.gms.maps.model.LatLng;
import java.time.Duration;
import java.util.List;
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

/** Google route with its steps, transit rides and place search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class GoogleRouteTest {
    /**
     * The real endpoints, captured when the class loads before setUp changes them. tearDown puts
     * them back; the fields are static, so otherwise they would stay pointed at a stopped stub
     * server.
     */
    static final String DIRECTIONS = RouteActivity.directionsUrl;
    static final String GEOCODING = SearchEditorActionListener.geocodeUrl;
    static final String AUTOCOMPLETE = PlacesClient.autocompleteUrl;

    Application app;
    StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = startSearchServer();
        String base = server.baseUrl();
        // The stub's base URL plus a path, for example base + "maps/api/directions/json". Route,
        // geocode and autocomplete requests are then answered by the local stub.
        RouteActivity.directionsUrl = base + "maps/api/directions/json";
        SearchEditorActionListener.geocodeUrl = base + "maps/api/geocode/json";
        PlacesClient.autocompleteUrl = base + "maps/api/place/autocomplete/json";
        grantLocation();
        // The map type is static, so each test starts from the normal map.
        MapConstants.mapType = MapInstance.MAP_TYPE_NORMAL;
        // An installed app is signed; the geocoding request sends the certificate's SHA-1.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        enableClicks();
        // The phone's network fix, near the Louvre.
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = fixNow(LocationManager.NETWORK_PROVIDER, 48.8606, 2.3376);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Only the last known location is set. It becomes the route origin 48.8606,2.3376 that the
        // URLs below check.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        // Runs queued main-looper work while the stub server still answers, before stopping it and
        // restoring the endpoints.
        idle();
        stopSearchServer(server);
        RouteActivity.directionsUrl = DIRECTIONS;
        SearchEditorActionListener.geocodeUrl = GEOCODING;
        PlacesClient.autocompleteUrl = AUTOCOMPLETE;
    }

    static String text(View row, int id) {
        // Reads a TextView inside a given view, such as a step row or a search row, instead of the
        // whole activity.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * As a user: the home tile opens the address finder, the place is searched and picked, and "Go"
     * opens the route screen, which asks for the route.
     */
    RouteActivity openRouteTo(String query) throws Exception {
        FindAddressNormalActivity find = openFromHomeAndIdle(R.id.tile_gfind_find_address, FindAddressNormalActivity.class);
        find.findViewById(R.id.tv_search_location).performClick();
        // The finder's recorded search request goes straight to pickFirstHit, which picks the
        // first hit for the query.
        pickFirstHit(find, shadowOf(find).getNextStartedActivityForResult(), query);
        find.findViewById(R.id.rl_go_to_address).performClick();
        // The "Go" tap is recorded, not launched, so its intent is used to build the route screen.
        Intent go = shadowOf(find).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), go.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so it asks for the
        // route as it would on a device.
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, go).setup().get();
        waitForSteps(route);
        return route;
    }

    static RecyclerView waitForSteps(RouteActivity route) throws InterruptedException {
        RecyclerView steps = route.findViewById(R.id.rv_route_steps);
        // Polls until the loading dialog is gone, an adapter is attached and at least one row is
        // laid out. Checking only the adapter could pass before any row is bound.
        waitFor("the route's steps are listed", () -> !route.loadingDialog.isShowing() && steps.getAdapter() != null
                && steps.getChildCount() > 0);
        return steps;
    }

    /** The row at a position of the step list, scrolled into view. */
    static View row(RecyclerView steps, int position) {
        // Rows outside the laid-out area have no view holder. Scrolling and then idling lays the
        // row out; without this, findViewHolderForAdapterPosition returns null for a far position.
        steps.scrollToPosition(position);
        idle();
        return steps.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void drivingRouteShowsDistanceTimeStepsAndLine() throws Exception {
        RouteActivity route = openRouteTo("gare du nord");

        assertEquals(app.getString(R.string.my_location), route.mTvSrc.getText().toString());
        assertTrue(route.mTvDes.getText().toString().startsWith("Gare du Nord, Rue de Dunkerque"));
        // The totals add up the two steps below: 2.3 km + 1.3 km = 3.6 km, and 3 + 2 = 5 mins.
        assertEquals("3.6 km", text(route.mPanelContent, R.id.tv_distance));
        assertEquals("5 mins", text(route.mPanelContent, R.id.tv_time));
        RecyclerView steps = route.findViewById(R.id.rv_route_steps);
        // Four rows: the start ("My location"), two driving steps, and the destination.
        assertEquals(4, steps.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.my_location), text(row(steps, 0), R.id.location_name));
        assertEquals("Head north", text(row(steps, 1), R.id.run_way));
        assertEquals("2.3 km · 3 mins", text(row(steps, 1), R.id.distance_and_duration));
        assertEquals("Turn right", text(row(steps, 2), R.id.run_way));
        assertEquals("1.3 km · 2 mins", text(row(steps, 2), R.id.distance_and_duration));
        assertEquals(route.mTvDes.getText().toString(), text(row(steps, 3), R.id.location_name));

        // the line runs from the fix to the station, with a marker at each end
        assertEquals(1, route.googleMap.delegate.polylines.size());
        List<LatLng> line = route.googleMap.delegate.polylines.get(0).getPoints();
        // The first point of the line is the fix latitude and the last point is at the station's
        // longitude, within 1e-5.
        assertEquals(48.8606, line.get(0).latitude, 1e-5);
        assertEquals(2.35531, line.get(line.size() - 1).longitude, 1e-5);
        // One marker for each end of the route.
        assertEquals(2, route.routeMarkers.size());
    }

    @Test
    public void transitRouteShowsTheRideWithItsLineAndStops() throws Exception {
        RouteActivity route = openRouteTo("gare du nord");
        // Choosing transit asks for the route again, so the test waits for the new steps.
        route.findViewById(R.id.ll_choose_transit).performClick();
        RecyclerView steps = waitForSteps(route);

        // The chosen mode is kept in the "map_prefs" shared preferences under "map_mode".
        assertEquals("transit", app.getSharedPreferences("map_prefs", Context.MODE_PRIVATE).getString("map_mode", ""));
        // Five rows: the start, a walk, the bus ride, a second walk, and the destination.
        assertEquals(5, steps.getAdapter().getItemCount());
        assertEquals("Walk to Louvre Museum", text(row(steps, 1), R.id.run_way));
        View ride = row(steps, 2);
        assertEquals("Bus towards Gare du Nord", text(ride, R.id.run_way));
        // Only the form of the line name is checked: it must be all digits.
        assertTrue(text(ride, R.id.lines), text(ride, R.id.lines).matches("\\d+"));
        // The stop texts are checked only for their ending: a space, then the stop name.
        assertTrue(text(ride, R.id.start), text(ride, R.id.start).endsWith(" Louvre Museum"));
        assertTrue(text(ride, R.id.end), text(ride, R.id.end).endsWith(" Gare du Nord"));
        assertEquals("5 stops", text(ride, R.id.tv_summary));
        assertTrue(text(row(steps, 3), R.id.run_way), text(row(steps, 3), R.id.run_way).startsWith("Walk to Gare du Nord, "));
    }

    @Test
    public void goToOtherMapHandsTheRouteToGoogleMaps() throws Exception {
        installGoogleMaps();
        RouteActivity route = openRouteTo("gare du nord");
        // Walking is chosen, so the handed-off URL carries travelmode=walking.
        route.findViewById(R.id.ll_choose_walk).performClick();
        waitForSteps(route);
        route.findViewById(R.id.tv_go_to_other_map).performClick();
        // Advances the main looper two seconds, so delayed work posted by the tap runs before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        Intent open = shadowOf(route).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The view intent is aimed at the Google Maps package, which installGoogleMaps registered.
        assertEquals("com.google.android.apps.maps", open.getPackage());
        String url = open.getDataString();
        // The handed-off URL goes from the fix 48.8606,2.3376 to the station at
        // 48.8809481,2.3553137.
        assertTrue(url, url.startsWith("https://www.google.com/maps/dir/?api=1&origin=48.8606,2.3376&destination=48.8809481,2.3553137&travelmode=walking"));
    }

    /** Taps a route field and gets the search screen the route screen asks for. */
    static SearchResultActivity openSearch(RouteActivity route, int field, int requestCode) {
        route.findViewById(field).performClick();
        // Each route field starts the search screen with its own request code. REQUEST_SOURCE or
        // REQUEST_DESTINATION tells the route screen which end the result replaces.
        ShadowActivity.IntentForResult request = shadowOf(route).getNextStartedActivityForResult();
        assertEquals(SearchResultActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(requestCode, request.requestCode);
        // The recorded request intent is used to build the search screen itself.
        return Robolectric.buildActivity(SearchResultActivity.class, request.intent).setup().get();
    }

    @Test
    public void geocodedPlaceBecomesTheStartIsRememberedAndSwaps() throws Exception {
        RouteActivity route = openRouteTo("gare du nord");
        SearchResultActivity search = openSearch(route, R.id.et_src, RouteActivity.REQUEST_SOURCE);
        search.mSearchText.setText("eiffel tower");
        // Pressing the keyboard's search action sends the text to the geocoding endpoint. The wait
        // expects exactly one listed row.
        search.mSearchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.mRvSearchHint;
        waitFor("the geocoded place is listed", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.tv_share_place_list_name) != null);
        assertEquals("Eiffel Tower", text(list.getChildAt(0), R.id.tv_share_place_list_name));
        ((View) list.getChildAt(0).findViewById(R.id.tv_share_place_list_address).getParent()).performClick();

        // Picking a place finishes the search screen and records the pick in the history list
        // under "historyListSize" and "historyItem".
        assertTrue(search.isFinishing());
        List<String> history = AdConfig.getList(app, "historyListSize", "historyItem");
        assertEquals(1, history.size());
        assertTrue(history.get(0), history.get(0).contains("Eiffel Tower"));
        // The search's original intent is passed along, so the route screen matches the result to
        // REQUEST_SOURCE and makes the picked place the start.
        shadowOf(route).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        RecyclerView steps = waitForSteps(route);
        assertEquals("Eiffel Tower", route.mTvSrc.getText().toString());
        assertEquals("Eiffel Tower", text(row(steps, 0), R.id.location_name));
        // The route is asked for again from the new start. Its first step is "Head north".
        assertEquals("Head north", text(row(steps, 1), R.id.run_way));

        // Swapping trades start and destination and asks for the route again, so the first step
        // becomes "Head south".
        route.findViewById(R.id.iv_swap).performClick();
        waitForSteps(route);
        assertTrue(route.mTvSrc.getText().toString().startsWith("Gare du Nord, "));
        assertEquals("Eiffel Tower", route.mTvDes.getText().toString());
        assertEquals("Head south", text(row(steps, 1), R.id.run_way));
        assertEquals("Turn right", text(row(steps, 2), R.id.run_way));

        // the next search lists the chosen place as history
        SearchResultActivity again = openSearch(route, R.id.et_des, RouteActivity.REQUEST_DESTINATION);
        // The history list offers two items, with the Eiffel Tower pick first.
        assertEquals(2, again.historyAdapter.getItemCount());
        assertEquals("Eiffel Tower", again.historyPlaces.get(0).getName());
    }

    @Test
    public void typingListsSuggestionsNearestFirstAndChoosingOneGeocodesItIntoTheRoute() throws Exception {
        RouteActivity route = openRouteTo("gare du nord");
        SearchResultActivity search = openSearch(route, R.id.et_des, RouteActivity.REQUEST_DESTINATION);
        // Typing alone, with no search action, asks the autocomplete endpoint. The wait requires
        // placeAdapter to be attached with four rows.
        search.mSearchText.setText("museum");
        RecyclerView list = search.mRvSearchHint;
        waitFor("the suggestions are listed", () -> list.getAdapter() == search.placeAdapter && list.getChildCount() == 4);
        // biased to the fix by the Louvre: the Louvre, then the London places from the nearest
        assertEquals("Louvre Museum", text(list.getChildAt(0), R.id.tv_share_place_list_name));
        assertTrue(text(list.getChildAt(0), R.id.tv_share_place_list_address).startsWith("Rue de Rivoli, "));
        assertEquals("The Museum Tavern Bar", text(list.getChildAt(1), R.id.tv_share_place_list_name));
        assertEquals("British Museum", text(list.getChildAt(3), R.id.tv_share_place_list_name));

        ((View) list.getChildAt(0).findViewById(R.id.tv_share_place_list_address).getParent()).performClick();
        // Choosing a suggestion geocodes it. The list is replaced by one result with coordinates,
        // Louvre Museum at 48.8611473. That result is then tapped to return it.
        waitFor("the geocoded place is listed", () -> search.searchResults.size() == 1
                && search.searchResults.get(0).getLatLng() != null && list.getChildCount() == 1);
        assertEquals(48.8611473, search.searchResults.get(0).getLatLng().latitude, 1e-7);
        ((View) list.getChildAt(0).findViewById(R.id.tv_share_place_list_address).getParent()).performClick();

        // Delivered with REQUEST_DESTINATION, so the picked place becomes the destination.
        shadowOf(route).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitForSteps(route);
        assertEquals("Louvre Museum", route.mTvDes.getText().toString());
    }

    @Test
    public void geocodingWithoutMatchSaysSoAndListsNothing() throws Exception {
        RouteActivity route = openRouteTo("gare du nord");
        SearchResultActivity search = openSearch(route, R.id.et_des, RouteActivity.REQUEST_DESTINATION);
        // The stub has no match for "atlantis".
        search.mSearchText.setText("atlantis");
        search.mSearchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The progress bar hides once the geocoding answer has arrived.
        waitFor("the answer arrives", () -> search.mProgressBar.getVisibility() == View.GONE);

        assertEquals(app.getString(R.string.groute_no_search_result), ShadowToast.getTextOfLatestToast());
        assertEquals(0, search.mRvSearchHint.getAdapter().getItemCount());
        // With nothing to pick, the search screen stays open.
        assertFalse(search.isFinishing());
    }

    @Test
    public void routeTheServerCannotFindShowsADialogThatCloses() throws Exception {
        RouteActivity route = openRouteTo("gare du nord");
        // loadRoute is called directly with an origin the stub cannot route, after a route was
        // already shown.
        route.loadRoute(RouteActivity.directionsUrl + "?origin=atlantis&destination=48.88,2.35&mode=driving&key=YOUR_API_KEY");
        waitFor("the answer arrives", () -> !route.loadingDialog.isShowing());

        AlertDialog dialog = route.noRouteDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, route.mPanelContent.getVisibility());
        // The failed answer hides the route panel and removes the previous route's line from the
        // map.
        assertTrue("the old line is gone", route.googleMap.delegate.polylines.isEmpty());
        // The dialog's positive button closes it, and the route field is left null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(route.route);
    }
}
