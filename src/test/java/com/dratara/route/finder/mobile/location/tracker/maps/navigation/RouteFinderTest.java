/*
 * Robolectric tests for the route finder screen opened from home. Ends are chosen through the
 * search screen, which is backed by a stub search server; Find requests a route from the stub
 * directions service. Results are checked in the text views, map overlays, markers and step list.
 * Other tests cover swapping the ends, voice input, the hand-off intent to the Google Maps app, a
 * missing end, a missing position and the ad gate on leaving. Tests also set static state:
 * MainActivity.lastLocation and the App.instance counters.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.directionsOn;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.enableClicks;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.gpsFix;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.installGoogleMaps;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.installSpeechRecognizer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.localTileProxy;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.startSearchServer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.stopSearchServer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.text;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import com.MyLocationOverlay;
import com.RoutePolyline;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Route finder: two searched places, Find draws the stub server's route; swap; Go; missing end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RouteFinderTest {
    Application app;
    StubServer server;
    /** Stands where a tile server would be: osmdroid sends any tile request here, on this machine. */
    ServerSocket tileProxy;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = startSearchServer();
        directionsOn(server);
        // Opened so osmdroid's tile requests reach a local socket instead of the network.
        tileProxy = localTileProxy();
        grantLocation();
        // The static last location is cleared so a position from one test cannot leak into the
        // next; a test wanting a fix calls gpsFix before opening.
        MainActivity.lastLocation = null;
        enableClicks();
    }

    @After
    public void tearDown() throws Exception {
        // Pending main-looper work is run before the servers it may still call are closed.
        idle();
        stopSearchServer(server);
        tileProxy.close();
    }

    /** The home screen's route tile opens the route finder. */
    static OSMRouteActivity openFromHome() {
        return TestSupport.openFromHome(R.id.rl0, OSMRouteActivity.class);
    }

    /** Taps an end's field, searches the words on the search screen and picks the first hit. */
    static AddressResultBean pick(OSMRouteActivity route, int field, String words) throws Exception {
        route.findViewById(field).performClick();
        return pickFirstHit(route, words);
    }

    /** On the search screen the route screen started, searches the words (null: already searching) and picks the first hit. */
    static AddressResultBean pickFirstHit(OSMRouteActivity route, String words) throws Exception {
        // The search screen is the activity the route screen last started for a result; its
        // request is handed to the shared helper.
        return TestSupport.pickFirstHit(route, shadowOf(route).getNextStartedActivityForResult(), words);
    }

    /** A tap; butterknife takes the next tap only once the main looper has run. */
    static void click(OSMRouteActivity route, int id) {
        route.findViewById(id).performClick();
        idle();
    }

    static GeoPoint last(RoutePolyline line) {
        // The route's final point; an empty point list would throw.
        return line.getActualPoints().get(line.getActualPoints().size() - 1);
    }

    /** Clicks Find and lets the 2 s delay and the server's answer pass. */
    static void find(OSMRouteActivity route) throws InterruptedException {
        route.findViewById(R.id.tv_route_finder_find).performClick();
        // Checked before any idling, so it proves the dialog appears on the click itself.
        assertTrue("searching is shown", route.loadingDialog.isShowing());
        // Advances the main looper's clock by 2000 ms so the delayed request fires without a real
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor("the search ends", () -> !route.loadingDialog.isShowing());
    }

    @Test
    public void cyclingRouteBetweenTwoSearchedPlacesIsDrawnWithItsDistanceAndTime() throws Exception {
        OSMRouteActivity route = openFromHome();
        // Find stays hidden until both ends are set; here only the default origin exists.
        assertEquals(View.GONE, route.findViewById(R.id.tv_route_finder_find).getVisibility());
        AddressResultBean louvre = pick(route, R.id.tv_src, "louvre");
        AddressResultBean gare = pick(route, R.id.tv_des, "gare du nord");
        assertEquals(louvre.getDisplay_name(), text(route, R.id.tv_src));
        assertEquals(gare.getDisplay_name(), text(route, R.id.tv_des));
        assertEquals(View.VISIBLE, route.findViewById(R.id.tv_route_finder_find).getVisibility());

        // Selects the cycling mode before Find, which the 15 km/h timing below relies on.
        click(route, R.id.ll_choose_ride);
        find(route);

        // Louvre to Gare du Nord: 1264 m east, then 2202 m north = 3466 m, at 15 km/h 832 s
        assertEquals("3.5km", text(route, R.id.tv_distance));
        // Worked number: 832 s / 60 = 13.87, shown as 13min, so minutes are cut off, not rounded;
        // 3466 m shows as 3.5km.
        assertEquals("13min", text(route, R.id.tv_time));
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, route.mSlidingupRouteContainer.getPanelState());
        RoutePolyline line = route.routeOverlay;
        assertTrue("the route is on the map", route.mapView.getOverlays().contains(line));
        assertEquals(louvre.getLat(), line.getActualPoints().get(0).getLatitude(), 1e-6);
        assertEquals(gare.getLon(), last(line).getLongitude(), 1e-6);
        assertEquals("start and end markers", 2, route.markers.size());
        // a header row, then depart, turn and arrive
        assertEquals(4, route.mRvRouteSteps.getAdapter().getItemCount());

        // Switching mode and finding again must reuse the same ends and replace the drawn route.
        click(route, R.id.ll_choose_walk);
        find(route);
        assertEquals("3.5km", text(route, R.id.tv_distance));
        assertEquals("41min", text(route, R.id.tv_time));
        int routesDrawn = 0;
        int markersShown = 0;
        // Overlays are counted by type after the second Find to prove the first route and its
        // markers were removed, not stacked.
        for (Overlay overlay : route.mapView.getOverlays()) {
            routesDrawn += overlay instanceof RoutePolyline ? 1 : 0;
            markersShown += overlay instanceof MyLocationOverlay ? 1 : 0;
        }
        assertEquals("the new route replaces the old one", 1, routesDrawn);
        assertEquals("and its start and end markers the old ones", 2, markersShown);
    }

    @Test
    public void routeFromMyLocationStartsAtTheGpsFix() throws Exception {
        // The fix is set before opening, so the screen starts with My location as its origin.
        gpsFix(48.8582602, 2.2944991);
        OSMRouteActivity route = openFromHome();
        assertEquals(app.getString(R.string.my_location), text(route, R.id.tv_src));
        AddressResultBean louvre = pick(route, R.id.tv_des, "louvre");

        find(route);
        assertEquals(48.8582602, route.routeOverlay.getActualPoints().get(0).getLatitude(), 1e-6);
        assertEquals(2.2944991, route.routeOverlay.getActualPoints().get(0).getLongitude(), 1e-6);
        assertEquals(louvre.getLat(), last(route.routeOverlay).getLatitude(), 1e-6);
        // 3184 m east, then 321 m north = 3505 m, at 50 km/h 252 s
        assertEquals("3.5km", text(route, R.id.tv_distance));
        // Worked number: 3505 m at 50 km/h is 3505 / 13.89 = 252 s, or 4.2 min, shown as 4min.
        assertEquals("4min", text(route, R.id.tv_time));
    }

    @Test
    public void placeWithoutANameIsShownByItsLookedUpText() throws Exception {
        gpsFix(48.8582602, 2.2944991);
        OSMRouteActivity route = openFromHome();
        route.findViewById(R.id.tv_src).performClick();
        // The search screen is driven by hand: it is built from the request intent, My location is
        // clicked, and its result is fed back to the route screen.
        ShadowActivity.IntentForResult request = shadowOf(route).getNextStartedActivityForResult();
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class, request.intent).setup().get();
        search.findViewById(R.id.ll_my_location).performClick();
        shadowOf(route).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        // The origin text changes only after a lookup finishes, so waitFor polls until it leaves
        // the My location label.
        waitFor("the looked-up origin is shown", () -> !text(route, R.id.tv_src).equals(app.getString(R.string.my_location)));
        assertEquals("no geocoder answer: the coordinates", "48.8582602,2.2944991", text(route, R.id.tv_src));
        // Once resolved, the origin is a concrete place rather than the live position.
        assertFalse(route.isUsingMyLocation);
    }

    @Test
    public void swapExchangesTheEndsAndTheRouteRunsTheOtherWay() throws Exception {
        OSMRouteActivity route = openFromHome();
        AddressResultBean louvre = pick(route, R.id.tv_src, "louvre");
        AddressResultBean gare = pick(route, R.id.tv_des, "gare du nord");

        click(route, R.id.iv_swap);
        assertEquals(gare.getDisplay_name(), text(route, R.id.tv_src));
        assertEquals(louvre.getDisplay_name(), text(route, R.id.tv_des));
        // Swap moves the stored origin too, not just the texts, so Find starts from the former
        // destination.
        assertEquals(gare.getDisplay_name(), route.originAddress.getDisplay_name());

        find(route);
        assertEquals(gare.getLat(), route.routeOverlay.getActualPoints().get(0).getLatitude(), 1e-6);
        assertEquals(louvre.getLon(), last(route.routeOverlay).getLongitude(), 1e-6);
        // driving at 50 km/h: 1264 m west, then 2202 m south = 3466 m in 250 s
        assertEquals("4min", text(route, R.id.tv_time));
    }

    @Test
    public void spokenDestinationIsSearchedAndPicked() throws Exception {
        // A speech recognizer must be installed for the voice button to be shown.
        installSpeechRecognizer();
        OSMRouteActivity route = openFromHome();
        assertEquals(View.VISIBLE, route.findViewById(R.id.iv_voice_input_destination).getVisibility());

        click(route, R.id.iv_voice_input_destination);
        ShadowActivity.IntentForResult listen = shadowOf(route).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        // One recognized phrase is returned. The route screen then opens a search with it, which
        // is why pickFirstHit is given null words.
        shadowOf(route).receiveResult(listen.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("gare du nord"))));
        AddressResultBean gare = pickFirstHit(route, null);

        assertTrue(gare.getDisplay_name().startsWith("Gare du Nord"));
        assertEquals(gare.getDisplay_name(), text(route, R.id.tv_des));
        // Only the destination came from voice input; the origin keeps its default.
        assertEquals(app.getString(R.string.my_location), text(route, R.id.tv_src));
        assertEquals(View.VISIBLE, route.findViewById(R.id.tv_route_finder_find).getVisibility());
    }

    @Test
    public void leavingAfterLongUseGoesThroughTheAdGateAndStillCloses() throws Exception {
        OSMRouteActivity route = openFromHome();
        // The screen is made to look 20 s old, and the gate counters are set before Back. The test
        // then expects the screen to finish and lastTime to have been updated by the gate.
        route.startTime = System.currentTimeMillis() - 20000;
        App.instance.count = 1;
        App.instance.lastTime = 0;

        click(route, R.id.iv_back);
        assertTrue(route.isFinishing());
        assertTrue("the gate's action ran", App.instance.lastTime > 0);
    }

    @Test
    public void goHandsTheEndsToGoogleMaps() throws Exception {
        // A Maps app is installed so the hand-off intent can target its package.
        installGoogleMaps();
        OSMRouteActivity route = openFromHome();
        pick(route, R.id.tv_des, "gare du nord");
        click(route, R.id.ll_choose_walk);

        click(route, R.id.tv_go_to_map);
        // Lets any delayed start run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        Intent handOff = shadowOf(route).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handOff.getAction());
        assertEquals("com.google.android.apps.maps", handOff.getPackage());
        Uri uri = handOff.getData();
        // No origin was picked, so an empty origin lets Maps start from the phone's own position.
        assertEquals("from where the phone is", "", uri.getQueryParameter("origin"));
        assertTrue(uri.getQueryParameter("destination").startsWith("Gare du Nord, Rue de Dunkerque"));
        assertEquals("walking", uri.getQueryParameter("travelmode"));
        // Go only hands off; no route is fetched or drawn.
        assertNull("no route is drawn", route.routeOverlay);
        assertFalse(route.loadingDialog.isShowing());
    }

    @Test
    public void withAMissingEndThereIsNoFindAndGoAsksForAnAddress() throws Exception {
        OSMRouteActivity route = openFromHome();
        assertEquals(app.getString(R.string.my_location), text(route, R.id.tv_src));
        // No destination yet, so Find is hidden.
        assertEquals("", text(route, R.id.tv_des));
        assertEquals(View.GONE, route.findViewById(R.id.tv_route_finder_find).getVisibility());

        click(route, R.id.tv_go_to_map);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(app.getString(R.string.address_empty), ShadowToast.getTextOfLatestToast());
        // The loading dialog may never have been created when Go is refused.
        assertTrue(route.loadingDialog == null || !route.loadingDialog.isShowing());
        assertNull(shadowOf(route).getNextStartedActivity());
    }

    @Test
    public void myLocationStartWithoutAPositionFailsWithAMessage() throws Exception {
        OSMRouteActivity route = openFromHome();
        pick(route, R.id.tv_des, "gare du nord");
        // No fix was given and setUp cleared the last location, so the My location origin has no
        // point.
        assertNull("no GPS fix", route.getCurrentGeoPoint());

        find(route);
        // Without a start point no route is drawn; the screen shows the network error toast and
        // leaves the distance empty.
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertNull(route.routeOverlay);
        assertEquals("", text(route, R.id.tv_distance));
    }
}
