/*
 * Exercises the offline maps screens against a local StubServer, whose offline/ path is written as
 * MapManager's server URL in shared preferences before each test. Downloads go through the Aria
 * library over the JVM's HttpURLConnection. AndroidHeaderMap therefore installs a URL stream
 * handler factory once per JVM and, while its flag is on, wraps http connections so header names
 * match regardless of case. setUp also clears the app's singletons by reflection and gives the
 * maps folder disk stats. tearDown unregisters every Aria screen the test recorded, turns the
 * wrapper off and stops the server.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.fixNow;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.openFromHome;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.AdConfig;
import com.GeoUtils;
import com.LocationHelper2;
import com.MapBean;
import com.MapEntity;
import com.MapInitializer;
import com.MapManager;
import com.MapViewPosition;
import com.arialyy.aria.core.Aria;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.FixedGeocoder;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapDetailActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapVisualActivity;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;
import server.OfflineMapsHandler;
import server.StubServer;

/** Offline maps opened from the home screen, with the stub map server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class OfflineMapsTest {
    /**
     * Map names as the server lists them; a downloaded map lives in a folder named after it plus
     * -gh.
     */
    static final String BAYERN = "europe_germany_bayern";
    static final String BERLIN = "europe_germany_berlin";

    /**
     * Android's HttpURLConnection keys its header map case-insensitively; the JVM's, which runs under
     * Robolectric, keeps the server's spelling, and com.sun's HttpServer (the stub server) sends
     * "Content-length" and "Content-range" where the Aria downloader looks up "Content-Length" and
     * "Content-Range". While {@link #on}, http connections get Android's header map.
     */
    static final class AndroidHeaderMap extends URLStreamHandler {
        /**
         * Volatile because it is written by the test thread and read on whichever thread opens a
         * connection.
         */
        static volatile boolean on;
        /** Made before the factory is set, so it keeps the JVM's own http handler. */
        static final URL JVM_HTTP = jvmHttp();

        static URL jvmHttp() {
            try {
                // A literal that always parses; the catch only satisfies the checked exception.
                return new URL("http://127.0.0.1/");
            } catch (MalformedURLException e) {
                throw new AssertionError(e);
            }
        }

        static void install() {
            try {
                // The factory can be set only once per JVM, and a second call throws an Error,
                // caught here. Other protocols get null, which leaves the JVM's default handlers
                // in charge.
                URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new AndroidHeaderMap() : null);
            } catch (Error alreadySet) {
                // set by an earlier test class of this run
            }
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            // Resolving against JVM_HTTP uses that URL's handler, since the protocols match, so
            // the connection comes from the JVM and not back through this handler. When the flag
            // is off, the connection is returned unwrapped.
            HttpURLConnection c = (HttpURLConnection) new URL(JVM_HTTP, u.toExternalForm()).openConnection();
            return on ? new Connection(u, c) : c;
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
            // Connections through an explicit proxy are never wrapped.
            return new URL(JVM_HTTP, u.toExternalForm()).openConnection(proxy);
        }

        @Override
        protected int getDefaultPort() {
            // The port used when a URL names none.
            return 80;
        }

        static final class Connection extends HttpURLConnection {
            /**
             * The JVM's connection; every overridden call except getHeaderFields delegates to it.
             */
            final HttpURLConnection c;

            Connection(URL u, HttpURLConnection c) {
                // super(u) only records the URL; this object never connects by itself.
                super(u);
                this.c = c;
            }

            @Override public Map<String, List<String>> getHeaderFields() {
                // Returns a case-insensitive copy, so get("Content-Length") finds a Content-length
                // header. nullsFirst is needed because the JVM keys the status line under null,
                // which CASE_INSENSITIVE_ORDER alone would throw on.
                Map<String, List<String>> map = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
                map.putAll(c.getHeaderFields());
                return map;
            }
            /**
             * Connecting and streams go to the delegate; headers asked for by name or index come
             * from the delegate unchanged.
             */
            @Override public void connect() throws IOException { c.connect(); }
            @Override public void disconnect() { c.disconnect(); }
            @Override public boolean usingProxy() { return c.usingProxy(); }
            @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
            @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
            @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
            @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
            @Override public InputStream getErrorStream() { return c.getErrorStream(); }
            @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
            @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
            @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
            @Override public void setRequestMethod(String method) throws ProtocolException { c.setRequestMethod(method); }
            @Override public String getRequestMethod() { return c.getRequestMethod(); }
            @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, value); }
            @Override public void addRequestProperty(String key, String value) { c.addRequestProperty(key, value); }
            @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
            @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
            @Override public void setConnectTimeout(int timeout) { c.setConnectTimeout(timeout); }
            @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
            @Override public void setReadTimeout(int timeout) { c.setReadTimeout(timeout); }
            @Override public int getReadTimeout() { return c.getReadTimeout(); }
            @Override public void setDoInput(boolean doInput) { c.setDoInput(doInput); }
            @Override public void setDoOutput(boolean doOutput) { c.setDoOutput(doOutput); }
            @Override public void setUseCaches(boolean useCaches) { c.setUseCaches(useCaches); }
            @Override public void setInstanceFollowRedirects(boolean follow) { c.setInstanceFollowRedirects(follow); }
            @Override public void setChunkedStreamingMode(int chunkLength) { c.setChunkedStreamingMode(chunkLength); }
            @Override public void setFixedLengthStreamingMode(long length) { c.setFixedLengthStreamingMode(length); }
            @Override public long getContentLengthLong() { return c.getContentLengthLong(); }
            @Override public String getContentType() { return c.getContentType(); }
        }
    }

    Application app;
    StubServer server;
    ShadowLocationManager gps;
    File mapsDir;
    /**
     * Holds each list or detail screen a test opens, for tearDown to unregister from Aria.
     */
    List<Activity> ariaScreens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start(0);
        AndroidHeaderMap.install();
        AndroidHeaderMap.on = true;
        // commit() writes synchronously, so the URL is in place before any screen reads it.
        app.getSharedPreferences(MapManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(MapManager.KEY_SERVER_URL, server.baseUrl() + "offline/").commit();
        // INTERNET is a normal permission: granted at install on a phone, not by Robolectric
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The GPS provider is turned on here; at() sets its last known location.
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // singletons of the app outlive a test; each test starts from a fresh install
        ReflectionHelpers.setStaticField(MapManager.class, "instance", null);
        ReflectionHelpers.setStaticField(LocationHelper2.class, "instance", null);
        MapInitializer.instance = null;
        // Read after the reset, from the fresh MapManager.
        mapsDir = MapManager.getInstance().baseDir;
        // Reports 100000 blocks in total, free and available for the maps folder, so space queries
        // on it do not see zero.
        ShadowStatFs.registerStats(mapsDir, 100000, 100000, 100000);
    }

    @After
    public void tearDown() {
        // Aria forgets a screen when it is destroyed, through the lifecycle callbacks of the Application
        // it started with; each test has a new Application, so the screens of a test are dropped here.
        for (Activity screen : ariaScreens) {
            Aria.download(screen).unRegister();
        }
        // The factory stays installed for the rest of the JVM; turning the flag off hands later
        // classes plain connections.
        AndroidHeaderMap.on = false;
        server.stop();
    }

    /** The phone is at (lat, lng) in the given country. */
    void at(double lat, double lng, String countryCode, String addressLine) {
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fixNow(LocationManager.GPS_PROVIDER, lat, lng));
        Address address = new Address(Locale.US);
        address.setCountryCode(countryCode);
        address.setAddressLine(0, addressLine);
        address.setLatitude(lat);
        address.setLongitude(lng);
        // The geocoder shadow answers with this one address; with country code DE, the list
        // recommends the German maps.
        FixedGeocoder.addresses = Collections.singletonList(address);
    }

    /**
     * Idles the main looper and sleeps 50 ms until done holds or ms have passed, then idles once
     * more. A timeout is not a failure; the callers assert afterwards.
     */
    static void waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the home screen's offline maps tile and waits until the list has the server's maps. */
    OfflineMapActivity openList() throws InterruptedException {
        OfflineMapActivity list = openFromHome(R.id.tile_offline_maps, OfflineMapActivity.class);
        // Registered before any wait, so tearDown unregisters it even if the wait or the assert
        // fails.
        ariaScreens.add(list);
        waitFor(() -> list.listLoaded, 15000);
        assertTrue(list.listLoaded);
        return list;
    }

    /** A map as if downloaded before: its folder "<name>-gh" holds the server's map file. */
    void installMap(String name) throws Exception {
        // Gives the same layout a finished download leaves, as the download test shows: the map
        // file inside its -gh folder.
        File dir = new File(mapsDir, name + "-gh");
        dir.mkdirs();
        Files.copy(OfflineMapsHandler.mapsDir().resolve(name + ".map"), new File(dir, name + ".map").toPath());
    }

    /** What each row of the list stands for: its header text, "continent (maps)" or the map's name. */
    static List<String> rows(List<MapBean> items) {
        List<String> rows = new ArrayList<>();
        for (MapBean b : items) {
            // A row's label comes from myMap for map rows and from name for the others.
            rows.add(b.viewType == MapBean.ViewType.Map ? b.myMap.name
                    : b.viewType == MapBean.ViewType.Continent ? b.name + " (" + b.subMapsCount + ")" : b.name);
        }
        return rows;
    }

    static View row(RecyclerView list, int position) {
        // Scrolled and laid out at 1080 by 1920 so the holder for the position exists. For a
        // position still off screen, findViewHolderForAdapterPosition returns null and this
        // throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int indexOf(List<MapBean> items, String mapName) {
        for (int i = 0; i < items.size(); i++) {
            // Rows without a map are skipped by the null check; the result is -1 when no row has
            // the name.
            if (items.get(i).myMap != null && items.get(i).myMap.name.equals(mapName)) return i;
        }
        return -1;
    }

    /** Taps the downloaded map's row and starts the map screen it opens. */
    OfflineMapVisualActivity openMap(OfflineMapActivity list, String name) {
        // The row is found in the static items list and tapped through the laid-out list, so both
        // must agree in order.
        row(list.binding.mapRecyclerView, indexOf(OfflineMapActivity.items, name)).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(OfflineMapVisualActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OfflineMapVisualActivity.class, intent).setup().get();
    }

    static double[] centre(OfflineMapVisualActivity screen) {
        // The viewport keeps a normalised position; GeoUtils converts Y to latitude and X to
        // longitude.
        MapViewPosition p = screen.binding.mapview.d.viewport.position;
        return new double[]{GeoUtils.toLatitude(p.normY), GeoUtils.toLongitude(p.normX)};
    }

    @Test
    public void listShowsTheServersMapsByContinentAndRecommendsTheCountrysMaps() throws Exception {
        at(48.137, 11.575, "DE", "Marienplatz 1, 80331 München");
        OfflineMapActivity list = openList();

        // The recommended maps for DE come first, then the all-country header and one row per
        // continent with its map count.
        assertEquals(List.of(app.getString(R.string.recommend_location), BAYERN, BERLIN,
                app.getString(R.string.all_country_map), "asia (1)", "europe (2)", "north-america (1)"),
                rows(OfflineMapActivity.items));
        TextView name = row(list.binding.mapRecyclerView, 1).findViewById(R.id.tv_map_name);
        assertEquals("Germany - Bayern", name.getText().toString());

        // Tapping a continent opens its detail screen, which lists only that continent's maps
        // under the available header.
        row(list.binding.mapRecyclerView, rows(OfflineMapActivity.items).indexOf("europe (2)")).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        OfflineMapDetailActivity europe = Robolectric.buildActivity(OfflineMapDetailActivity.class, intent).setup().get();
        ariaScreens.add(europe);
        assertEquals("Europe", europe.binding.captionText.getText().toString());
        assertEquals(List.of(app.getString(R.string.available_for_download), BAYERN, BERLIN), rows(europe.visibleItems));
    }

    @Test
    public void reloadingTheListKeepsTheShownRowsUntilTheNewListIsReady() throws Exception {
        at(48.137, 11.575, "DE", "Marienplatz 1, 80331 München");
        OfflineMapActivity list = openList();
        List<String> shown = rows(list.adapter.items);
        // the catalogue is out of reach for a while, so the reload waits for it
        app.getSharedPreferences(MapManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(MapManager.KEY_SERVER_URL, server.baseUrl() + "none/").commit();

        // The URL now names the none/ path, so this reload cannot get the catalogue.
        list.loadMapList();
        // Ends when the static list is replaced or emptied, or after 5 s; either way, the adapter
        // must still hold the old rows.
        waitFor(() -> OfflineMapActivity.items != list.adapter.items || OfflineMapActivity.items.isEmpty(), 5000);
        assertEquals(shown, rows(list.adapter.items));

        app.getSharedPreferences(MapManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(MapManager.KEY_SERVER_URL, server.baseUrl() + "offline/").commit();
        // With the URL restored, the reload completes, and the adapter then holds the same list
        // object as the static items.
        waitFor(() -> OfflineMapActivity.items == list.adapter.items, 15000);
        assertEquals(shown, rows(list.adapter.items));
    }

    @Test
    public void downloadingAMapUnzipsItAndListsItAsDownloaded() throws Exception {
        at(48.137, 11.575, "DE", "Marienplatz 1, 80331 München");
        OfflineMapActivity list = openList();
        MapEntity bayern = OfflineMapActivity.items.get(indexOf(OfflineMapActivity.items, BAYERN)).myMap;

        // Tapping the status icon asks for confirmation; the status is Downloading as soon as yes
        // is tapped.
        row(list.binding.mapRecyclerView, indexOf(OfflineMapActivity.items, BAYERN)).findViewById(R.id.iv_map_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(MapEntity.DownloadStatus.Downloading, bayern.status);
        // Also waits for Error, so a failed download ends the wait early and shows up as a status
        // mismatch.
        waitFor(() -> bayern.status == MapEntity.DownloadStatus.Complete || bayern.status == MapEntity.DownloadStatus.Error, 30000);

        assertEquals(MapEntity.DownloadStatus.Complete, bayern.status);
        File dir = new File(mapsDir, BAYERN + "-gh");
        // The unzipped map must match the server's file byte for byte, with a version file written
        // beside it and the zip deleted.
        assertArrayEquals(Files.readAllBytes(OfflineMapsHandler.mapsDir().resolve(BAYERN + ".map")),
                Files.readAllBytes(new File(dir, BAYERN + ".map").toPath()));
        assertEquals("0.13.0_0\n2026-11-01", new String(Files.readAllBytes(new File(dir, "version").toPath()), StandardCharsets.UTF_8).trim());
        assertFalse(new File(mapsDir, BAYERN + ".zip").exists());
        // The downloaded header now leads the list, with the map under it.
        assertEquals(List.of(app.getString(R.string.downloaded), BAYERN), rows(OfflineMapActivity.items).subList(0, 2));
    }

    @Test
    public void deletingADownloadedMapRemovesItsFiles() throws Exception {
        // Installed before the list opens, so it loads as already downloaded.
        installMap(BERLIN);
        at(52.52, 13.405, "DE", "Unter den Linden 1, 10117 Berlin");
        OfflineMapActivity list = openList();
        assertEquals(List.of(app.getString(R.string.downloaded), BERLIN), rows(OfflineMapActivity.items).subList(0, 2));
        MapEntity berlin = OfflineMapActivity.items.get(1).myMap;
        assertEquals(MapEntity.DownloadStatus.Complete, berlin.status);

        row(list.binding.mapRecyclerView, 1).findViewById(R.id.iv_map_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        // Confirming deletes the folder at once and returns the map to On_server; with no map
        // downloaded, the downloaded header goes.
        assertFalse(new File(mapsDir, BERLIN + "-gh").exists());
        assertEquals(MapEntity.DownloadStatus.On_server, berlin.status);
        assertFalse(rows(OfflineMapActivity.items).contains(app.getString(R.string.downloaded)));
    }

    @Test
    public void openingAMapCentresItOnTheFilesBoundingBoxThenShowsThePhonesAddressToSaveAndShare() throws Exception {
        installMap(BERLIN);
        at(52.52, 13.405, "DE", "Unter den Linden 1, 10117 Berlin");
        OfflineMapVisualActivity map = openMap(openList(), BERLIN);

        // On opening, the map shows its caption and centres on the middle of the file's box,
        // before any location is used.
        assertEquals("Germany - Berlin", map.binding.tvCaption.getText().toString());
        // the box of europe_germany_berlin.map: 52.33..52.68 N, 13.08..13.77 E
        assertArrayEquals(new double[]{52.505, 13.425}, centre(map), 1e-4);

        // Advances the main looper 2 s, after which the screen has moved to the position inside
        // the box and geocoded it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> map.binding.tvAddress.getText().length() > 0, 5000);
        assertArrayEquals(new double[]{52.52, 13.405}, centre(map), 1e-4);
        assertEquals(View.VISIBLE, map.binding.groupAddress.getVisibility());
        assertEquals("Unter den Linden 1, 10117 Berlin", map.binding.tvAddress.getText().toString());

        map.binding.ivSave.performClick();
        // Save appends the place to the list AdConfig keeps under placeListSize and placeItem;
        // share sends the address, the coordinates and a map link as text.
        assertTrue(AdConfig.getList(app, "placeListSize", "placeItem").get(0).toString().contains("Unter den Linden 1, 10117 Berlin"));
        map.binding.ivShare.performClick();
        Intent share = shadowOf(map).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Unter den Linden 1, 10117 Berlin\n(52.52，13.405)\nhttps://www.google.com/maps/?q=52.52,13.405",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void myLocationOutsideTheMapHidesTheAddressAndLeavesTheMapWhereItIs() throws Exception {
        installMap(BERLIN);
        // The position is in Munich, outside the Berlin map's box.
        at(48.137, 11.575, "DE", "Marienplatz 1, 80331 München");
        OfflineMapVisualActivity map = openMap(openList(), BERLIN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        map.binding.ivMyLocation.performClick();

        // Tapping my location with the position outside the box hides the address group.
        assertEquals(View.GONE, map.binding.groupAddress.getVisibility());
        // The centre stays at the box midpoint: (52.33+52.68)/2 = 52.505 and (13.08+13.77)/2 =
        // 13.425.
        assertArrayEquals(new double[]{52.505, 13.425}, centre(map), 1e-4);
    }
}
