package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import com.AddressSearcher;
import com.DelayedPermissionTask;
import com.MapConfigHolder;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;
import server.StubServer;

/** Setup and steps the Robolectric tests of this package share. */
final class TestSupport {
    private TestSupport() {
    }

    /** Geocoder that answers every reverse lookup with {@link #addresses}. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        static volatile List<Address> addresses = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /** The address search's own host, put back after a test. */
    private static final String NOMINATIM = AddressSearcher.searchHost;

    /** Starts the stub server and points the address search at it (its base URL without the closing slash). */
    static StubServer startSearchServer() throws IOException {
        StubServer server = StubServer.start(0);
        String base = server.baseUrl();
        AddressSearcher.searchHost = base.substring(0, base.length() - 1);
        return server;
    }

    /** Stops the stub server and gives the address search its own host back. */
    static void stopSearchServer(StubServer server) {
        server.stop();
        AddressSearcher.searchHost = NOMINATIM;
    }

    /** Points the route finder's directions setting at the stub server. */
    static void directionsOn(StubServer server) {
        RuntimeEnvironment.getApplication().getSharedPreferences(DelayedPermissionTask.PREFS, Context.MODE_PRIVATE).edit()
                .putString(DelayedPermissionTask.KEY_SERVICE_URL, server.baseUrl() + "directions/v5/mapbox/").commit();
    }

    /**
     * Stands where a tile server would be: osmdroid sends any tile request to this socket, on this
     * machine. Close it after the test.
     */
    static ServerSocket localTileProxy() throws IOException {
        ServerSocket tileProxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        MapConfigHolder.getInstance().setHttpProxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress("127.0.0.1", tileProxy.getLocalPort())));
        return tileProxy;
    }

    /** A port on this machine nobody listens on. */
    static int closedLocalPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The shadow of the phone's location manager, with the GPS and network providers on. */
    static ShadowLocationManager locationProvidersOn() {
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return gps;
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * butterknife's click debounce re-enables itself through a post on the main looper; a test that
     * ended before that post ran leaves it off for the tests after it.
     */
    static void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and waits in real time (answers come from worker and OkHttp threads). */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Waits in real and Robolectric time (Timer work and Handler posts) for the next started activity. */
    static Intent nextStarted(Activity a, int tenths) throws InterruptedException {
        for (int i = 0; i < tenths && shadowOf(a).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return shadowOf(a).getNextStartedActivity();
    }

    /** The phone's GPS fix, 5 m accurate, with the GPS provider on. */
    static void gpsFix(double lat, double lon) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5f);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** A fix of the provider taken now, 10 m accurate. */
    static Location fixNow(String provider, double lat, double lng) {
        Location fix = new Location(provider);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the home screen, taps the tile and returns the intent it started for the screen. */
    static Intent tapHomeTile(int tile, Class<? extends Activity> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("the tile opens a screen", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the home tile and starts the screen it asks for. */
    static <T extends Activity> T openFromHome(int tile, Class<T> screen) {
        return Robolectric.buildActivity(screen, tapHomeTile(tile, screen)).setup().get();
    }

    /** Taps the home tile, starts the screen it asks for and runs the main looper (the map gets ready). */
    static <T extends Activity> T openFromHomeAndIdle(int tile, Class<T> screen) {
        T activity = openFromHome(tile, screen);
        idle();
        return activity;
    }

    /** A speech recognizer is installed. */
    static void installSpeechRecognizer() {
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.speech";
        recognizer.activityInfo.name = "com.example.speech.Recognize";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
    }

    /** Google Maps is installed. */
    static void installGoogleMaps() {
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
    }

    /** Waits until the search list shows the server's places (history rows may be there before). */
    static void waitForHits(RecyclerView list) throws InterruptedException {
        waitFor("the server's places are listed", () -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.tv_share_place_list_address) != null);
    }

    /**
     * On the search screen the caller asked for, searches the words (null: already searching), picks the
     * first place and hands the answer back to the caller.
     */
    static AddressResultBean pickFirstHit(Activity caller, ShadowActivity.IntentForResult request, String words) throws Exception {
        assertEquals(OSMSearchResultActivity.class.getName(), request.intent.getComponent().getClassName());
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class, request.intent).setup().get();
        if (words != null) {
            search.mSearchText.setText(words);
            search.findViewById(R.id.btn_search).performClick();
        }
        RecyclerView list = search.findViewById(R.id.rv_search_hint);
        waitForHits(list);
        list.getChildAt(0).performClick();
        Intent answer = shadowOf(search).getResultIntent();
        shadowOf(caller).receiveResult(request.intent, shadowOf(search).getResultCode(), answer);
        idle();
        return (AddressResultBean) answer.getSerializableExtra("data");
    }
}
