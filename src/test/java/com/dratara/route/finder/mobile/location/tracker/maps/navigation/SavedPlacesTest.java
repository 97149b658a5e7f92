/*
 * Checks the saved-places flow under Robolectric. Places are saved either through the find-address
 * screen or directly with AppUtil.savePlace. The saved-places screen is then opened from its home
 * tile, and its RecyclerView rows are laid out and read. Tests tap a row or pick delete, share or
 * show route from its popup menu, then check the intent it started, the screen it opened or the
 * list kept in SharedPreferences. The click-throttle timestamp AppUtil.lastClickTime is static and
 * shared by every test, so setUp and tearDown both clear it, and saveFromFindAddress waits out the
 * throttle between saves.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.enableClicks;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.installGoogleMaps;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.openFromHome;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.tapHomeTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.AdConfig;
import com.AppUtil;
import com.MapMarker;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMFindAddressActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMPlaceNameActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.PlaceNameActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SaveActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Saved places: save, list, delete, open a place, route to it. */
@RunWith(RobolectricTestRunner.class)
public class SavedPlacesTest {
    /**
     * The Robolectric application, used as the Context for storage, clipboard and for building
     * intents.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        // Location is granted and clicks enabled before any screen is opened, so each test starts
        // from the same state.
        app = RuntimeEnvironment.getApplication();
        grantLocation();
        enableClicks();
        // Copy, share and save ignore a tap within a second of the last one; start each test clear.
        AppUtil.lastClickTime = 0;
    }

    @After
    public void tearDown() {
        idle();
        // Cleared again after the test so a click time left here does not throttle the first tap
        // of the next test.
        AppUtil.lastClickTime = 0;
    }

    /** On the find-address screen a search result comes back and the user taps save. */
    static void saveFromFindAddress(OSMFindAddressActivity find, double lat, double lon, String name) throws Exception {
        // The display name set here is what the saved-places list shows as the row's address, as
        // the first test asserts.
        AddressResultBean result = new AddressResultBean();
        result.setLat(lat);
        result.setLon(lon);
        result.setDisplay_name(name);
        // Delivers the result through onActivityResult, as a returning search would, with the bean
        // under the "data" extra that the save button then stores.
        find.onActivityResult(291, 837, new Intent().putExtra("data", result));
        // idle runs the work the tap queued, so the place is stored before the helper returns.
        find.findViewById(R.id.iv_save).performClick();
        idle();
        // The save button ignores a second tap within a second.
        Thread.sleep(1100);
    }

    /** Home, "saved places" tile: the controller of the saved-places screen it opens. */
    ActivityController<SaveActivity> openSavedPlaces() {
        // tapHomeTile gives the intent the home tile would start; setup() takes the activity
        // through create, start and resume.
        return Robolectric.buildActivity(SaveActivity.class, tapHomeTile(R.id.tile_saved_places, SaveActivity.class)).setup();
    }

    static RecyclerView list(SaveActivity save) {
        RecyclerView list = save.findViewById(R.id.rv_share_place_list);
        // Robolectric does not lay out views by itself, so without measure and layout the list
        // would have no child rows and getChildAt would return null.
        list.measure(0, 0);
        // A 1080 by 1920 frame gives room for the rows these tests read; only rows bound on screen
        // are reachable by child index.
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String addressAt(RecyclerView list, int row) {
        // The row index is a child-view index, so it only works for rows inside the laid-out
        // frame.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_share_place_list_address)).getText().toString();
    }

    static void savePlace(Context context, String name, String address, double lat, double lon) {
        // Stores a place directly, skipping the UI, so list tests start from known data.
        AppUtil.savePlace(context, new PlaceBean("", name, address, new LatLng(lat, lon)));
    }

    @Test
    public void placesSavedOnFindAddressAreListedNewestFirstAndSurviveARestart() throws Exception {
        OSMFindAddressActivity find = openFromHome(R.id.rl1, OSMFindAddressActivity.class);
        // Each save sleeps 1100 ms inside the helper; without that the second tap would fall
        // inside the one-second throttle and Berlin would not be saved.
        saveFromFindAddress(find, 48.8606, 2.3376, "Louvre, Paris");
        saveFromFindAddress(find, 52.5163, 13.3777, "Brandenburg Gate, Berlin");

        ActivityController<SaveActivity> first = openSavedPlaces();
        RecyclerView rows = list(first.get());
        assertEquals(2, rows.getAdapter().getItemCount());
        // Newest first: Berlin was saved second, so it is row 0 and the Louvre is row 1.
        assertEquals("Brandenburg Gate, Berlin", addressAt(rows, 0));
        assertEquals("Louvre, Paris", addressAt(rows, 1));
        // Destroying the first screen and opening a new one shows that the list is read back from
        // storage, not held by one activity instance.
        first.pause().stop().destroy();

        ActivityController<SaveActivity> again = openSavedPlaces();
        rows = list(again.get());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Brandenburg Gate, Berlin", addressAt(rows, 0));
        assertEquals("Louvre, Paris", addressAt(rows, 1));
    }

    @Test
    public void deleteFromAPlacesMenuRemovesItFromTheStoredList() {
        savePlace(app, "Louvre", "Rue de Rivoli, Paris", 48.8606, 2.3376);
        savePlace(app, "Brandenburg Gate", "Pariser Platz, Berlin", 52.5163, 13.3777);
        ActivityController<SaveActivity> controller = openSavedPlaces();
        SaveActivity save = controller.get();
        RecyclerView rows = list(save);

        // Tapping the row's menu button sets save.popupMenu, which the next line drives directly
        // instead of showing a popup.
        rows.getChildAt(0).findViewById(R.id.save_menu).performClick();
        // Row 0 is Brandenburg Gate, the newer entry, so deleting it should leave only the Louvre.
        save.popupMenu.getMenu().performIdentifierAction(R.id.action_delete, 0);
        // Lays the list out again so the rows are rebound after the adapter changed.
        rows = list(save);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Rue de Rivoli, Paris", addressAt(rows, 0));
        controller.pause().stop().destroy();

        // The stored list is read back under the count key "placeListSize" and the item prefix
        // "placeItem"; each entry is a PlaceBean in Gson JSON.
        List<String> stored = AdConfig.getList(app, "placeListSize", "placeItem");
        assertEquals(1, stored.size());
        assertEquals("Louvre", new Gson().fromJson(stored.get(0), PlaceBean.class).getName());
        SharedPreferences prefs = app.getSharedPreferences("map_prefs", Context.MODE_PRIVATE);
        // With one place left, the second-slot key placeItem1 must be removed, not merely ignored
        // because the count went down.
        assertFalse("the dropped entry is gone from the store", prefs.contains("placeItem1"));
    }

    @Test
    public void tappingAPlaceOpensItsScreenWithNameAddressAndMarker() {
        savePlace(app, "Louvre", "Rue de Rivoli, Paris", 48.8606, 2.3376);
        SaveActivity save = openSavedPlaces().get();
        RecyclerView rows = list(save);

        ((View) rows.getChildAt(0).findViewById(R.id.tv_share_place_list_address).getParent()).performClick();
        // The shadow records the intent instead of launching it, so the test builds the place
        // screen from that intent itself.
        Intent intent = shadowOf(save).getNextStartedActivity();
        assertEquals(PlaceNameActivity.class.getName(), intent.getComponent().getClassName());
        PlaceNameActivity place = Robolectric.buildActivity(PlaceNameActivity.class, intent).setup().get();
        idle();

        assertEquals("Louvre", ((TextView) place.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Rue de Rivoli, Paris", ((TextView) place.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("Louvre", ((TextView) place.findViewById(R.id.tv_title)).getText().toString());
        // The markers added to the screen's map are read from the list kept by its delegate;
        // exactly one is expected, at the saved coordinates.
        List<MapMarker> markers = place.googleMap.delegate.markers;
        assertEquals(1, markers.size());
        assertEquals(48.8606, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(2.3376, markers.get(0).getPosition().longitude, 1e-9);
    }

    @Test
    public void copyOnAPlaceScreenCopiesThePlaceNotTheDevicePosition() {
        PlaceBean louvre = new PlaceBean("", "Louvre", "Rue de Rivoli, Paris", new LatLng(48.8606, 2.3376));
        Intent intent = new Intent(app, PlaceNameActivity.class).putExtra("passString", new Gson().toJson(louvre));
        PlaceNameActivity place = Robolectric.buildActivity(PlaceNameActivity.class, intent).setup().get();
        // The device position is set far from the place, so the copied text shows which of the two
        // positions was used.
        place.currentLatLng = new LatLng(10.0, 20.0);

        place.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("48.8606") && copied.contains("2.3376"));
        // "10.0" could only come from the device latitude set above.
        assertFalse(copied, copied.contains("10.0"));
    }

    @Test
    public void goOnAPlaceScreenOpensGoogleMapsDirectionsToThePlace() {
        installGoogleMaps();
        // The name contains "&" and spaces to check that it comes back whole from the destination
        // query parameter once the link is decoded.
        PlaceBean gate = new PlaceBean("", "Brandenburg Gate & Square", "Pariser Platz, Berlin", new LatLng(52.5163, 13.3777));
        Intent intent = new Intent(app, PlaceNameActivity.class).putExtra("passString", new Gson().toJson(gate));
        PlaceNameActivity place = Robolectric.buildActivity(PlaceNameActivity.class, intent).setup().get();
        place.currentLatLng = new LatLng(52.52, 13.40);

        place.findViewById(R.id.rl_go_to_address).performClick();
        // Advances the main looper clock three seconds so delayed work from the tap runs before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent directions = shadowOf(place).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        Uri link = directions.getData();
        assertEquals("/maps/dir/", link.getPath());
        assertEquals("Brandenburg Gate & Square", link.getQueryParameter("destination"));
    }

    @Test
    public void shareFromAPlacesMenuSendsItsNameAddressAndPosition() {
        savePlace(app, "Louvre", "Rue de Rivoli, Paris", 48.8606, 2.3376);
        SaveActivity save = openSavedPlaces().get();
        RecyclerView rows = list(save);

        rows.getChildAt(0).findViewById(R.id.save_menu).performClick();
        save.popupMenu.getMenu().performIdentifierAction(R.id.action_share, 0);
        // Share goes through a chooser; the real SEND intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Louvre") && text.contains("Rue de Rivoli, Paris") && text.contains("48.8606"));
    }

    @Test
    public void showRouteFromAPlacesMenuOpensTheRouteFinderWithThePlaceAsDestination() {
        savePlace(app, "Louvre", "Rue de Rivoli, Paris", 48.8606, 2.3376);
        SaveActivity save = openSavedPlaces().get();
        RecyclerView rows = list(save);

        rows.getChildAt(0).findViewById(R.id.save_menu).performClick();
        // The route screen gets the place as a serializable AddressResultBean; its display name is
        // the saved address, not the place name.
        save.popupMenu.getMenu().performIdentifierAction(R.id.action_show_route, 0);
        Intent route = shadowOf(save).getNextStartedActivity();
        assertEquals(OSMRouteActivity.class.getName(), route.getComponent().getClassName());
        assertTrue(route.getBooleanExtra("isFromFindRoute", false));
        AddressResultBean destination = (AddressResultBean) route.getSerializableExtra("destinationFromFindAddress");
        assertEquals(48.8606, destination.getLat(), 1e-9);
        assertEquals(2.3376, destination.getLon(), 1e-9);
        assertEquals("Rue de Rivoli, Paris", destination.getDisplay_name());
    }

    @Test
    public void theOpenStreetMapPlaceScreenShowsThePlaceWithAMarker() {
        PlaceBean louvre = new PlaceBean("", "Louvre", "Rue de Rivoli, Paris", new LatLng(48.8606, 2.3376));
        Intent intent = new Intent(app, OSMPlaceNameActivity.class).putExtra("passString", new Gson().toJson(louvre));
        // The OpenStreetMap variant of the place screen, built from the same "passString" JSON as
        // the Google one.
        OSMPlaceNameActivity place = Robolectric.buildActivity(OSMPlaceNameActivity.class, intent).setup().get();

        assertEquals("Louvre", ((TextView) place.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Rue de Rivoli, Paris", ((TextView) place.findViewById(R.id.tv_address)).getText().toString());
        GeoPoint marked = null;
        // The loop keeps the last Marker among the map's overlays; if there is none, marked stays
        // null and the asserts below throw.
        for (Overlay overlay : place.mapView.getOverlays()) {
            if (overlay instanceof Marker) {
                marked = ((Marker) overlay).getPosition();
            }
        }
        assertEquals(48.8606, marked.getLatitude(), 1e-9);
        assertEquals(2.3376, marked.getLongitude(), 1e-9);
    }
}
