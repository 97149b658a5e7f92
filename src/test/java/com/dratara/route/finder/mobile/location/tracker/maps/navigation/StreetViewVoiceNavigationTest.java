package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import butterknife.internal.DebouncingOnClickListener;
import com.AddressSearcher;
import com.DelayedPermissionTask;
import com.MapConfigHolder;
import com.RoutePolyline;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.StreetViewActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.VoiceNavigationActivity;
import com.google.android.gms.maps.model.LatLng;
import java.net.InetSocketAddress;
import java.net.Proxy;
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
import org.robolectric.util.ReflectionHelpers;
import server.StubServer;

/** Street view and voice navigation from the home screen (issue 15). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StreetViewVoiceNavigationTest {
    static final String NOMINATIM = AddressSearcher.searchHost;

    Application app;
    StubServer server;
    /** Stands where a tile server would be: osmdroid sends any tile request here, on this machine. */
    ServerSocket tileProxy;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start(0);
        String base = server.baseUrl();
        AddressSearcher.searchHost = base.substring(0, base.length() - 1);
        app.getSharedPreferences(DelayedPermissionTask.PREFS, Context.MODE_PRIVATE).edit()
                .putString(DelayedPermissionTask.KEY_SERVICE_URL, base + "directions/v5/mapbox/").commit();
        tileProxy = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
        MapConfigHolder.getInstance().setHttpProxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress("127.0.0.1", tileProxy.getLocalPort())));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // butterknife's click debounce re-enables itself through a post on the main looper; a test
        // that ended before that post ran leaves it off for the tests after it.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        tileProxy.close();
        AddressSearcher.searchHost = NOMINATIM;
    }

    void phoneAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Taps a home tile and returns the intent it started. */
    Intent tapHomeTile(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void streetViewShowsThePlaceAndATapOnTheMiniMapMovesPanoramaAndMarker() throws Exception {
        phoneAt(48.8584, 2.2945);
        Intent intent = tapHomeTile(R.id.tile_street_view);
        assertEquals(StreetViewActivity.class.getName(), intent.getComponent().getClassName());
        StreetViewActivity street = Robolectric.buildActivity(StreetViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        LatLng shown = street.panorama.delegate.location.position;
        assertEquals(48.8584, shown.latitude, 1e-6);
        assertEquals(2.2945, shown.longitude, 1e-6);
        assertEquals(shown, street.marker.getPosition());
        assertEquals(shown, street.googleMap2.getCameraPosition().target);

        LatLng notreDame = new LatLng(48.8530, 2.3499);
        street.googleMap2.delegate.clickMap(notreDame);
        assertEquals(notreDame, street.panorama.delegate.location.position);
        assertEquals(notreDame, street.marker.getPosition());
        assertEquals(notreDame, street.googleMap2.getCameraPosition().target);
        assertEquals("one marker, moved", 1, street.googleMap2.delegate.markers.size());
    }

    @Test
    public void streetViewWithoutAPositionSaysSoAndCloses() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        StreetViewActivity street = Robolectric.buildActivity(StreetViewActivity.class).setup().get();
        assertTrue(street.isFinishing());
        assertEquals(app.getString(R.string.failed_to_locate), ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper and waits in real time (answers come on OkHttp threads). */
    static void waitFor(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void spokenDestinationOpensTheRouteToIt() throws Exception {
        phoneAt(48.8584, 2.2945);
        Intent intent = tapHomeTile(R.id.voiceNavigation);
        assertEquals(VoiceNavigationActivity.class.getName(), intent.getComponent().getClassName());
        VoiceNavigationActivity voice = Robolectric.buildActivity(VoiceNavigationActivity.class, intent).setup().get();

        voice.findViewById(R.id.center_frame_layout).performClick();
        ShadowActivity.IntentForResult listen = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        shadowOf(voice).receiveResult(listen.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("louvre"))));

        ShadowActivity.IntentForResult searchRequest = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(OSMSearchResultActivity.class.getName(), searchRequest.intent.getComponent().getClassName());
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class, searchRequest.intent).setup().get();
        assertEquals("louvre", search.mSearchText.getText().toString());
        RecyclerView list = search.findViewById(R.id.rv_search_hint);
        waitFor("the server's places are listed", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent answer = shadowOf(search).getResultIntent();
        AddressResultBean louvre = (AddressResultBean) answer.getSerializableExtra("data");
        shadowOf(voice).receiveResult(searchRequest.intent, shadowOf(search).getResultCode(), answer);

        Intent routeIntent = shadowOf(voice).getNextStartedActivity();
        assertEquals(OSMRouteActivity.class.getName(), routeIntent.getComponent().getClassName());
        OSMRouteActivity route = Robolectric.buildActivity(OSMRouteActivity.class, routeIntent).setup().get();
        assertTrue(louvre.getDisplay_name().startsWith("Louvre"));
        assertEquals(louvre.getDisplay_name(), ((TextView) route.findViewById(R.id.tv_des)).getText().toString());
        assertEquals(app.getString(R.string.my_location), ((TextView) route.findViewById(R.id.tv_src)).getText().toString());
        assertEquals(View.VISIBLE, route.findViewById(R.id.tv_route_finder_find).getVisibility());

        route.findViewById(R.id.tv_route_finder_find).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor("the route is drawn", () -> route.routeOverlay != null);
        RoutePolyline line = route.routeOverlay;
        assertEquals(48.8584, line.getActualPoints().get(0).getLatitude(), 1e-6);
        assertEquals(louvre.getLat(), line.getActualPoints().get(line.getActualPoints().size() - 1).getLatitude(), 1e-6);
        assertTrue("the spoken instructions are listed", route.mRvRouteSteps.getAdapter().getItemCount() > 1);
    }

    @Test
    public void aSearchLeftWithoutAPickOpensNoRoute() {
        VoiceNavigationActivity voice = Robolectric.buildActivity(VoiceNavigationActivity.class).setup().get();
        voice.onSpeechResult("louvre");
        ShadowActivity.IntentForResult searchRequest = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(searchRequest.intent, shadowOf(voice).getNextStartedActivity());
        shadowOf(voice).receiveResult(searchRequest.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(voice).getNextStartedActivity());
    }
}
