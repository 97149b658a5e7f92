/*
 * Checks street view and voice navigation against local servers. A stub server answers place
 * search and directions, a local socket takes osmdroid tile requests, and a GPS fix is placed in
 * the shadow LocationManager as the phone's position. The street-view tests check that the
 * panorama, marker and mini-map camera follow that position and then a tap on the mini map, and
 * that the screen closes when there is no position. The voice tests feed a recognized phrase,
 * carry it through the search-result screen, hand the pick back to the voice screen, and check the
 * route screen and the drawn route. A cancelled search must start nothing.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.directionsOn;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.enableClicks;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.fixNow;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.localTileProxy;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.startSearchServer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.stopSearchServer;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.tapHomeTile;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.RoutePolyline;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.StreetViewActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.VoiceNavigationActivity;
import com.google.android.gms.maps.model.LatLng;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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

/** Street view and voice navigation from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StreetViewVoiceNavigationTest {
    Application app;
    /**
     * Started fresh for each test and stopped in tearDown.
     */
    StubServer server;
    /** Stands where a tile server would be: osmdroid sends any tile request here, on this machine. */
    ServerSocket tileProxy;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = startSearchServer();
        // Directions are set up on the server after it starts and before any route screen can ask
        // for one.
        directionsOn(server);
        tileProxy = localTileProxy();
        grantLocation();
        enableClicks();
    }

    @After
    public void tearDown() throws Exception {
        idle();
        stopSearchServer(server);
        // The tile socket is closed after each test so the next setUp can open its own.
        tileProxy.close();
    }

    void phoneAt(double lat, double lng) {
        // The GPS provider is enabled and given a last known fix, so a screen that reads the last
        // GPS position finds this one.
        Location fix = fixNow(LocationManager.GPS_PROVIDER, lat, lng);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void streetViewShowsThePlaceAndATapOnTheMiniMapMovesPanoramaAndMarker() throws Exception {
        phoneAt(48.8584, 2.2945);
        Intent intent = tapHomeTile(R.id.tile_street_view, StreetViewActivity.class);
        // Built from the intent the street-view home tile would start.
        StreetViewActivity street = Robolectric.buildActivity(StreetViewActivity.class, intent).setup().get();
        idle();

        // The position the panorama was last set to, as recorded by its delegate.
        LatLng shown = street.panorama.delegate.location.position;
        assertEquals(48.8584, shown.latitude, 1e-6);
        assertEquals(2.2945, shown.longitude, 1e-6);
        // LatLng compares by value, so marker, panorama and camera target must hold the same
        // coordinates.
        assertEquals(shown, street.marker.getPosition());
        assertEquals(shown, street.googleMap2.getCameraPosition().target);

        LatLng notreDame = new LatLng(48.8530, 2.3499);
        // Simulates a tap on the mini map, which should move the panorama, the marker and the
        // camera together.
        street.googleMap2.delegate.clickMap(notreDame);
        assertEquals(notreDame, street.panorama.delegate.location.position);
        assertEquals(notreDame, street.marker.getPosition());
        assertEquals(notreDame, street.googleMap2.getCameraPosition().target);
        // A tap moves the existing marker; adding a new one would make this count two.
        assertEquals("one marker, moved", 1, street.googleMap2.delegate.markers.size());
    }

    @Test
    public void streetViewWithoutAPositionSaysSoAndCloses() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled but has no last known fix, so the screen finds no position,
        // shows failed_to_locate and finishes during setup.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        StreetViewActivity street = Robolectric.buildActivity(StreetViewActivity.class).setup().get();
        assertTrue(street.isFinishing());
        assertEquals(app.getString(R.string.failed_to_locate), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spokenDestinationOpensTheRouteToIt() throws Exception {
        phoneAt(48.8584, 2.2945);
        Intent intent = tapHomeTile(R.id.voiceNavigation, VoiceNavigationActivity.class);
        VoiceNavigationActivity voice = Robolectric.buildActivity(VoiceNavigationActivity.class, intent).setup().get();

        // Tapping the centre frame starts speech recognition for a result.
        voice.findViewById(R.id.center_frame_layout).performClick();
        ShadowActivity.IntentForResult listen = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        // Hands back one recognized phrase, "louvre", as the recognizer would.
        shadowOf(voice).receiveResult(listen.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("louvre"))));

        // The voice screen then opens the search-result screen for a result, with the phrase as
        // its search text.
        ShadowActivity.IntentForResult searchRequest = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(OSMSearchResultActivity.class.getName(), searchRequest.intent.getComponent().getClassName());
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class, searchRequest.intent).setup().get();
        assertEquals("louvre", search.mSearchText.getText().toString());
        RecyclerView list = search.findViewById(R.id.rv_search_hint);
        // Results come from the stub server, so the test polls until the list has rows before
        // tapping the first.
        waitFor("the server's places are listed", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The search screen only sets its result; the test carries its result code and intent back
        // to the voice screen by hand.
        Intent answer = shadowOf(search).getResultIntent();
        AddressResultBean louvre = (AddressResultBean) answer.getSerializableExtra("data");
        shadowOf(voice).receiveResult(searchRequest.intent, shadowOf(search).getResultCode(), answer);

        Intent routeIntent = shadowOf(voice).getNextStartedActivity();
        assertEquals(OSMRouteActivity.class.getName(), routeIntent.getComponent().getClassName());
        OSMRouteActivity route = Robolectric.buildActivity(OSMRouteActivity.class, routeIntent).setup().get();
        assertTrue(louvre.getDisplay_name().startsWith("Louvre"));
        assertEquals(louvre.getDisplay_name(), ((TextView) route.findViewById(R.id.tv_des)).getText().toString());
        // With no chosen source, the route starts from the phone's own location.
        assertEquals(app.getString(R.string.my_location), ((TextView) route.findViewById(R.id.tv_src)).getText().toString());
        assertEquals(View.VISIBLE, route.findViewById(R.id.tv_route_finder_find).getVisibility());

        route.findViewById(R.id.tv_route_finder_find).performClick();
        // Advances the clock two seconds so delayed route work can run before the test polls for
        // the drawn line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor("the route is drawn", () -> route.routeOverlay != null);
        RoutePolyline line = route.routeOverlay;
        // The route's first point is at the phone's latitude and its last at the picked place's.
        assertEquals(48.8584, line.getActualPoints().get(0).getLatitude(), 1e-6);
        assertEquals(louvre.getLat(), line.getActualPoints().get(line.getActualPoints().size() - 1).getLatitude(), 1e-6);
        assertTrue("the spoken instructions are listed", route.mRvRouteSteps.getAdapter().getItemCount() > 1);
    }

    @Test
    public void aSearchLeftWithoutAPickOpensNoRoute() {
        VoiceNavigationActivity voice = Robolectric.buildActivity(VoiceNavigationActivity.class).setup().get();
        // Calls the speech callback directly, skipping the recognizer step.
        voice.onSpeechResult("louvre");
        ShadowActivity.IntentForResult searchRequest = shadowOf(voice).getNextStartedActivityForResult();
        // The same search request also sits in the plain started queue; reading it here empties
        // that queue, so the null check below sees only what the cancellation starts.
        assertEquals(searchRequest.intent, shadowOf(voice).getNextStartedActivity());
        // A cancelled search returns RESULT_CANCELED with no data intent.
        shadowOf(voice).receiveResult(searchRequest.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(voice).getNextStartedActivity());
    }
}
