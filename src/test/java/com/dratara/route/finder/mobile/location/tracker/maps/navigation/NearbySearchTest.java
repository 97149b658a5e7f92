/*
 * Exercises nearby search on both map screens, the osmdroid one and the Google map one, with place
 * data served by a local StubServer. setUp points NearbySearchRunnable's static searchUrl at the
 * server's nearby path and opens a local tile proxy. tearDown puts the saved URL back, since the
 * static outlives the test class. Each test sets a position, opens a screen from its home tile,
 * taps a type by its label and waits until the results adapter replaces the type adapter. Rows are
 * then read through a forced layout, and markers from the osmdroid overlays or from the screen's
 * markers list.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.enableClicks;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.gpsFix;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.installGoogleMaps;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.localTileProxy;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.openFromHomeAndIdle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.MapMarker;
import com.NearbySearchRunnable;
import com.OsmzoneOverlay;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.MenuPlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.PlaceTypeAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchNearbyActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchNearbyActivity;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Search nearby: place types searched around the fix on the stub server, on both map screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class NearbySearchTest {
    /**
     * Read when the class loads, before setUp replaces the static, so tearDown can restore the
     * value it had.
     */
    static final String NOMINATIM = NearbySearchRunnable.searchUrl;

    Application app;
    StubServer server;
    /** Stands where a tile server would be: osmdroid sends any tile request here, on this machine. */
    ServerSocket tileProxy;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; baseUrl() then gives the address to use.
        server = StubServer.start(0);
        NearbySearchRunnable.searchUrl = server.baseUrl() + "nearby";
        tileProxy = localTileProxy();
        grantLocation();
        // This static of the home screen is cleared so that a position from an earlier test is not
        // carried over.
        MainActivity.lastLocation = null;
        enableClicks();
    }

    @After
    public void tearDown() throws Exception {
        // Runs pending main-looper work before the server and the proxy are closed.
        idle();
        server.stop();
        tileProxy.close();
        // Later classes in the same JVM see the value searchUrl had before setUp.
        NearbySearchRunnable.searchUrl = NOMINATIM;
    }

    /** The phone's fix (both providers on, as the nearby screens ask for the network provider). */
    void fixAt(double lat, double lon) {
        gpsFix(lat, lon);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** Taps the grid cell showing the type's name, then lets the 2 s "exploring" delay pass. */
    static void chooseType(RecyclerView grid, String shownName) {
        // Only children already laid out are searched. The label's parent is the cell that takes
        // the click, and 2100 ms is just past the 2 s delay.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.textView);
            if (label != null && shownName.contentEquals(label.getText())) {
                ((View) label.getParent()).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
                return;
            }
        }
        throw new AssertionError("no grid cell " + shownName);
    }

    /** The result rows' names as shown (the list is laid out first). */
    static List<String> rowNames(RecyclerView list) {
        // Width is fixed at 1000, and an UNSPECIFIED height lets the list measure to the height
        // its rows need; it is then laid out at that height so its rows get views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_share_place_list_name)).getText().toString());
        }
        return names;
    }

    /**
     * Only OsmzoneOverlay entries count, in overlay order; other overlays on the map are skipped.
     */
    static List<OsmzoneOverlay> resultMarkers(OSMSearchNearbyActivity nearby) {
        List<OsmzoneOverlay> markers = new ArrayList<>();
        for (Overlay overlay : nearby.mapView.getOverlays()) {
            if (overlay instanceof OsmzoneOverlay) {
                markers.add((OsmzoneOverlay) overlay);
            }
        }
        return markers;
    }

    @Test
    public void restaurantsNearTheFixAreListedNearestFirstWithMarkersAndBackRestoresTheTypes() throws Exception {
        fixAt(48.8584, 2.2945);
        OSMSearchNearbyActivity nearby = openFromHomeAndIdle(R.id.tile_nearby, OSMSearchNearbyActivity.class);
        // The same RecyclerView holds the type grid and, once results arrive, the results list.
        RecyclerView list = nearby.findViewById(R.id.rv_search_place_type_list);

        // Tapping the cell starts the search; the wait ends when the adapter becomes a
        // MenuPlaceAdapter.
        chooseType(list, "Restaurant");
        waitFor("the results are listed", () -> list.getAdapter() instanceof MenuPlaceAdapter);

        // Three restaurants lie around the Eiffel Tower; the one in Versailles is outside the box,
        // and the cafe, ATM, pharmacy and fuel station nearby are other types.
        assertEquals(List.of("Le Champ Bistro", "Quai Branly Brasserie", "Ecole Militaire Kitchen"), rowNames(list));
        assertEquals("Restaurant", ((TextView) nearby.findViewById(R.id.tv_title)).getText().toString());
        List<OsmzoneOverlay> markers = resultMarkers(nearby);
        // There is one marker per listed row, in list order, so marker 0 sits exactly at the first
        // restaurant's coordinates.
        assertEquals(3, markers.size());
        assertEquals(48.8590, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals(2.2950, markers.get(0).getPosition().getLongitude(), 1e-9);
        assertEquals("restaurant", markers.get(2).type);
        // The exploring dialog opened by the tap is dismissed once the results are shown.
        assertFalse("the exploring dialog closed", nearby.loadingDialog.isShowing());

        // A tapped row is shown: the map centres on it and its marker tells its name.
        ((View) list.getChildAt(1).findViewById(R.id.tv_share_place_list_address).getParent()).performClick();
        // (within about 10 m: osmdroid centres on whole pixels)
        assertEquals(48.8610, nearby.mapView.getMapCenter().getLatitude(), 1e-4);
        assertEquals(2.2990, nearby.mapView.getMapCenter().getLongitude(), 1e-4);
        assertTrue(markers.get(1).isInfoWindowShown());
        assertTrue(markers.get(1).getTitle().startsWith("Quai Branly Brasserie, Quai Branly"));

        // Back leaves the results, not the screen: markers gone, the type grid and title back.
        nearby.onBackPressed();
        assertFalse(nearby.isFinishing());
        assertTrue(list.getAdapter() instanceof PlaceTypeAdapter);
        assertTrue(resultMarkers(nearby).isEmpty());
        assertEquals(app.getString(R.string.search_nearby), ((TextView) nearby.findViewById(R.id.tv_title)).getText().toString());
        // A second back, with no results shown, finishes the screen.
        nearby.onBackPressed();
        assertTrue(nearby.isFinishing());
    }

    @Test
    public void aTypeWithNoPlacesNearbyShowsAnEmptyListAndNoMarkers() throws Exception {
        fixAt(48.8584, 2.2945);
        OSMSearchNearbyActivity nearby = openFromHomeAndIdle(R.id.tile_nearby, OSMSearchNearbyActivity.class);
        RecyclerView list = nearby.findViewById(R.id.rv_search_place_type_list);
        // Captured before the search, to show that an empty answer does not move the camera.
        double zoom = nearby.mapView.getZoomLevelDouble();

        chooseType(list, "Parking");
        waitFor("the answer arrived", () -> list.getAdapter() instanceof MenuPlaceAdapter);

        // The adapter still switches to results even though the answer is empty.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(resultMarkers(nearby).isEmpty());
        // The 1e-9 tolerance means the zoom must be unchanged, not just close.
        assertEquals("the camera stays", zoom, nearby.mapView.getZoomLevelDouble(), 1e-9);
        assertFalse(nearby.loadingDialog.isShowing());
    }

    @Test
    public void anUnreachableSearchServerShowsTheNetworkError() throws Exception {
        fixAt(51.5194, -0.1270);
        // Stopped before the screen opens, so the search request cannot connect.
        server.stop();
        OSMSearchNearbyActivity nearby = openFromHomeAndIdle(R.id.tile_nearby, OSMSearchNearbyActivity.class);
        RecyclerView list = nearby.findViewById(R.id.rv_search_place_type_list);

        chooseType(list, "Pharmacy");
        // The screen shows the network_error string as a toast; the dialog closes and the type
        // grid stays.
        waitFor("the failure is told", () -> app.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nearby.loadingDialog.isShowing());
        assertTrue("the types stay", list.getAdapter() instanceof PlaceTypeAdapter);
        // Starts a new server so that tearDown has a running one to stop.
        server = StubServer.start(0);
    }

    @Test
    public void onTheGoogleMapRestaurantsGetMarkersAndTheTappedOneShowsItsWindow() throws Exception {
        fixAt(40.7580, -73.9855);
        SearchNearbyActivity nearby = openFromHomeAndIdle(R.id.tile_nearby_google, SearchNearbyActivity.class);
        assertNotNull("the map is ready", nearby.googleMap);
        RecyclerView list = nearby.findViewById(R.id.rv_search_place_type_list);

        chooseType(list, "Restaurant");
        waitFor("the results are listed", () -> list.getAdapter() instanceof MenuPlaceAdapter);

        assertEquals(List.of("Broadway Corner Diner", "Theater District Noodles"), rowNames(list));
        // Each of the two markers is also held by the map's delegate, so they were added to the
        // map rather than only listed.
        assertEquals(2, nearby.markers.size());
        assertTrue(nearby.googleMap.delegate.markers.containsAll(nearby.markers));
        MapMarker noodles = nearby.markers.get(1);
        assertEquals(40.7565, noodles.getPosition().latitude, 1e-9);

        ((View) list.getChildAt(1).findViewById(R.id.tv_share_place_list_address).getParent()).performClick();
        // Tapping the second row shows its marker's info window, whose text is the type label, and
        // moves the camera to its latitude.
        assertTrue(noodles.infoWindowShown);
        assertEquals("Restaurant", ((TextView) noodles.infoWindowView.findViewById(R.id.text)).getText().toString());
        assertEquals(40.7565, nearby.googleMap.getCameraPosition().target.latitude, 1e-9);

        // Back removes the result markers from the map and restores the type grid without
        // finishing.
        nearby.onBackPressed();
        assertFalse(nearby.isFinishing());
        assertTrue(noodles.isRemoved());
        assertTrue(list.getAdapter() instanceof PlaceTypeAdapter);
    }

    @Test
    public void onTheGoogleMapATypeNotSearchedNearbyOpensAMapsSearch() throws Exception {
        fixAt(40.7580, -73.9855);
        // Makes the maps app resolvable, so the screen can hand the search to it.
        installGoogleMaps();
        SearchNearbyActivity nearby = openFromHomeAndIdle(R.id.tile_nearby_google, SearchNearbyActivity.class);
        RecyclerView list = nearby.findViewById(R.id.rv_search_place_type_list);

        // Bank is not searched on the server; the screen starts a maps search intent for it
        // instead and adds no markers.
        chooseType(list, "Bank");

        Intent search = shadowOf(nearby).getNextStartedActivity();
        assertNotNull(search);
        assertEquals("com.google.android.apps.maps", search.getPackage());
        assertEquals("https://www.google.com/maps/search/?api=1&query=bank", search.getDataString());
        assertTrue(nearby.markers.isEmpty());
    }
}
