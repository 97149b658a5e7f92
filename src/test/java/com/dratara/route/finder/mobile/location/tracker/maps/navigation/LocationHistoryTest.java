/*
 * Exercises the location history screen. Each test starts with location granted, providers on,
 * FixedGeocoder answering with one address and a network position near it. Screens open through
 * TestSupport.openFromHome, and the recording service is built from the start intent the screen
 * queued rather than started by itself. Background work is awaited by settle, which idles and
 * polls a condition, while the database is seeded and counted directly with
 * LocationDatabaseHelper. The service field carries the built service to tearDown, which cancels
 * its timer.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.fixNow;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.grantLocation;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.locationProvidersOn;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.LocationDatabaseHelper;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.FixedGeocoder;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.service.UpdatePlaceService;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.HistoryMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MyFootprintMapActivity;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** Location history, opened from its home tile. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class LocationHistoryTest {
    Application app;
    ShadowLocationManager gps;
    /**
     * Null until startRequestedService runs in a test.
     */
    ServiceController<UpdatePlaceService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        grantLocation();
        gps = locationProvidersOn();
        // This is a static field of the shadow, so it is set again before every test; one test
        // swaps it mid-run to give a second place its own name.
        FixedGeocoder.addresses = Collections.singletonList(address("Sherlock Holmes Museum", "221B Baker Street, London NW1 6XE"));
        standAt(51.5237, -0.1585);
    }

    @After
    public void tearDown() {
        // Skipped when the test built no service, or when the service scheduled no timer.
        if (service != null && service.get().timer != null) {
            service.get().timer.cancel();
        }
    }

    static Address address(String feature, String line) {
        Address address = new Address(Locale.UK);
        address.setFeatureName(feature);
        address.setAddressLine(0, line);
        return address;
    }

    void standAt(double lat, double lng) {
        // Replaces the network provider's last known location; clearing it is how a run without a
        // position is made.
        gps.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fixNow(LocationManager.NETWORK_PROVIDER, lat, lng));
    }

    HistoryMapActivity openFromHome() {
        HistoryMapActivity history = TestSupport.openFromHome(R.id.tile_history, HistoryMapActivity.class);
        // The screen's loader thread reads the stored history.
        settle(new Condition() {
            int rounds;

            @Override
            public boolean met() {
                return ++rounds > 3;
            }
        });
        return history;
    }

    /** Starts the recording service as the system does for the start request the screen made. */
    UpdatePlaceService startRequestedService() {
        // Pops the oldest start request from the shadow's queue; null means the screen asked for
        // no recording.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("recording was started", started);
        assertEquals(UpdatePlaceService.class.getName(), started.getComponent().getClassName());
        // Runs create() and then onStartCommand with flags 0 and start id 1; the controller is
        // kept for tearDown.
        service = Robolectric.buildService(UpdatePlaceService.class, started).create().startCommand(0, 1);
        return service.get();
    }

    interface Condition {
        boolean met();
    }

    /** Lets background threads and the main looper run until the condition holds (5 s at most). */
    static void settle(Condition condition) {
        for (int i = 0; i < 50; i++) {
            idle();
            if (condition.met()) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    int storedRecords() {
        // Uses a fresh helper per call, so the count sees rows written by the service or the
        // screen; the cursor is closed before the database.
        LocationDatabaseHelper db = new LocationDatabaseHelper(app);
        db.openDatabase();
        Cursor cursor = db.queryAllLocations();
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Inserts one row directly, before a screen opens, to seed history; the date is a string in
     * the dd-MMM-yyyy HH:mm:ss form the tests pass.
     */
    void store(String date, double lat, double lng, String address, String name) {
        LocationDatabaseHelper db = new LocationDatabaseHelper(app);
        db.openDatabase();
        db.insertLocation(date, lat, lng, address, name);
        db.close();
    }

    /** The texts of the history list's rows, top to bottom, as laid out on the screen. */
    static List<String> shownRows(HistoryMapActivity history) {
        // Forces a 480 by 4000 layout so the RecyclerView creates views for the rows that fit;
        // rows beyond that height are not returned.
        RecyclerView list = history.findViewById(R.id.my_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            // Holds the row's non-empty texts, depth-first, joined with " | ", so a place row ends
            // with its name, then " | ", then its address line.
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    static void collectTexts(View view, List<String> texts) {
        // A TextView is not a ViewGroup, so the two branches never overlap; empty texts are
        // dropped.
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void oneTimerRunRecordsThePlaceAndTheHistoryListsItUnderItsMonthAndDay() {
        HistoryMapActivity history = openFromHome();
        assertTrue("recording is on by default", history.findViewById(R.id.iv_switch).isSelected());

        // Taken before the service runs, for the month and day headers it should produce.
        Date now = new Date();
        startRequestedService();
        // Three rows are expected: the month header, the day header and the recorded place.
        settle(() -> shownRows(history).size() == 3);

        assertEquals(1, storedRecords());
        List<String> rows = shownRows(history);
        // Row 0 is the current month in MMMM, yyyy form and row 1 the current day in yyyy-MM-dd
        // form, both in English.
        assertEquals(new SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH).format(now), rows.get(0));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now), rows.get(1));
        assertTrue(rows.get(2), rows.get(2).endsWith("Sherlock Holmes Museum | 221B Baker Street, London NW1 6XE"));
    }

    @Test
    public void laterRunsStoreAPlaceOnlyAfterAMoveOfFiftyMetres() throws Exception {
        openFromHome();
        UpdatePlaceService recorder = startRequestedService();
        settle(() -> storedRecords() == 1);
        // Stops the scheduled task so that only the runs the test calls itself take place.
        recorder.timer.cancel();

        // 0.0003° of latitude is 33 m: too short a move, nothing is stored.
        standAt(51.5240, -0.1585);
        // Creates an inner-class task bound to this service and runs it synchronously on the test
        // thread.
        recorder.new LocationUpdateTask().run();
        assertEquals(1, storedRecords());

        // 0.0009° from the last stored place is 100 m: exactly one new record.
        FixedGeocoder.addresses = Collections.singletonList(address("Regent's Park", "Outer Circle, London NW1 4NR"));
        standAt(51.5246, -0.1585);
        recorder.new LocationUpdateTask().run();
        assertEquals(2, storedRecords());
    }

    @Test
    public void aRunWithoutAFixToastsAndReturns() throws Exception {
        openFromHome();
        UpdatePlaceService recorder = startRequestedService();
        settle(() -> storedRecords() == 1);
        recorder.timer.cancel();

        // Leaves no network position at all for the next run.
        gps.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        // The task runs on its own thread and is joined for at most 3 s, so a run that blocks
        // leaves the thread alive and fails the next assert instead of hanging the test.
        Thread timerThread = new Thread(recorder.new LocationUpdateTask());
        timerThread.start();
        timerThread.join(3000);
        assertFalse("the run ended and left its thread free", timerThread.isAlive());
        // Lets the main looper show the toast the run posted.
        idle();
        assertEquals("Can not get your location", ShadowToast.getTextOfLatestToast());
        assertEquals(1, storedRecords());
    }

    @Test
    public void aMarkedLocationIsStoredAndListed() {
        HistoryMapActivity history = openFromHome();
        // Tapping the head opens the mark dialog, whose address is geocoded in the background;
        // hence the wait on the address text.
        history.findViewById(R.id.ic_history_head).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView name = dialog.findViewById(R.id.tv_mark_place_name);
        TextView address = dialog.findViewById(R.id.tv_mark_address);
        settle(() -> address.getText().length() > 0);
        assertEquals("Sherlock Holmes Museum", name.getText().toString());
        assertEquals("221B Baker Street, London NW1 6XE", address.getText().toString());

        // Confirming stores and lists the place before the click returns, so no settle follows.
        dialog.findViewById(R.id.btn_mark_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, storedRecords());
        List<String> rows = shownRows(history);
        assertEquals(3, rows.size());
        assertTrue(rows.get(2), rows.get(2).endsWith("Sherlock Holmes Museum | 221B Baker Street, London NW1 6XE"));
    }

    @Test
    public void eachMonthStartsWithItsOwnDayEvenOnTheSameDayOfTheMonth() {
        // Seeds two places in consecutive months on the same day of the month; the newest month is
        // listed first, and each month gets its own day header.
        store("17-Nov-2025 09:00:00", 51.50, -0.12, "Trafalgar Square, London", "Trafalgar Square");
        store("17-Dec-2025 09:00:00", 51.51, -0.13, "Oxford Street, London", "Oxford Street");
        HistoryMapActivity history = openFromHome();
        settle(() -> shownRows(history).size() >= 6);

        List<String> rows = shownRows(history);
        assertEquals("December, 2025", rows.get(0));
        assertEquals("2025-12-17", rows.get(1));
        assertTrue(rows.get(2), rows.get(2).contains("Oxford Street, London"));
        assertEquals("November, 2025", rows.get(3));
        assertEquals("2025-11-17", rows.get(4));
        assertTrue(rows.get(5), rows.get(5).contains("Trafalgar Square, London"));
    }

    MyFootprintMapActivity openDayMap() {
        // Three places on one day, 300 m and 200 m apart; one on the next day is not counted.
        store("05-Mar-2026 08:00:00", 51.500000, -0.1200, "Westminster Bridge, London", "Westminster Bridge");
        store("05-Mar-2026 09:00:00", 51.502698, -0.1200, "Whitehall, London", "Whitehall");
        store("05-Mar-2026 10:00:00", 51.504497, -0.1200, "Horse Guards Road, London", "Horse Guards");
        store("06-Mar-2026 10:00:00", 51.600000, -0.1200, "Finchley Road, London", "Finchley Road");
        HistoryMapActivity history = openFromHome();
        // Seven rows: the month header, the later day's header and its place, then the earlier
        // day's header and its three places.
        settle(() -> shownRows(history).size() >= 7);

        RecyclerView list = history.findViewById(R.id.my_recycler_view);
        // Child 3 is the earlier day's header, after the month header, the later day's header and
        // its single place.
        View dayHeader = list.getChildAt(3);
        assertEquals("2026-03-05", ((TextView) dayHeader.findViewById(R.id.address)).getText().toString());
        dayHeader.findViewById(R.id.icon).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MyFootprintMapActivity.class.getName(), intent.getComponent().getClassName());
        MyFootprintMapActivity map = Robolectric.buildActivity(MyFootprintMapActivity.class, intent).setup().get();
        // Waits for the map and the place count, both filled after setup returns.
        settle(() -> map.googleMap != null && text(map, R.id.tv_place_number).length() > 0);
        return map;
    }

    @Test
    public void aDaysMapShowsItsPlacesAndTheDistanceBetweenThem() {
        MyFootprintMapActivity map = openDayMap();

        assertEquals("2026-03-05", text(map, R.id.tv_date));
        assertEquals("3", text(map, R.id.tv_place_number));
        // Latitude steps of 0.002698° and 0.001799° are about 300 m and 200 m, giving 0.5 km; the
        // next day's place is left out.
        assertEquals("0.5 km", text(map, R.id.tv_distance_number));
        // Markers follow the records' time order: index 0 is the earliest and index 2 the latest.
        assertEquals(3, map.markers.size());
        assertEquals("Westminster Bridge", map.markers.get(0).getTitle());
        assertEquals("Horse Guards", map.markers.get(2).getTitle());
        assertEquals(51.504497, map.markers.get(2).getPosition().latitude, 1e-4);
    }

    @Test
    public void sharingTheFootprintWritesAPngAndSharesIt() {
        MyFootprintMapActivity map = openDayMap();

        map.findViewById(R.id.rl_share_footprint).performClick();
        Intent chooser = shadowOf(map).getNextStartedActivity();
        assertNotNull(chooser);
        // The chooser wraps the ACTION_SEND intent, whose stream Uri points at the written PNG
        // file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(png.getPath());
        assertTrue(file.getName(), file.getName().matches("MapScreenShot\\d+\\.png"));
        assertTrue(file.length() > 0);
    }

    @Test
    public void switchingOffStopsRecordingAndItStaysOff() {
        HistoryMapActivity history = openFromHome();
        // Drops the start request made on opening, so only the switch's effect is checked.
        shadowOf(app).clearStartedServices();
        View recording = history.findViewById(R.id.iv_switch);
        assertTrue(recording.isSelected());

        recording.performClick();
        assertFalse(recording.isSelected());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull("recording was stopped", stopped);
        assertEquals(UpdatePlaceService.class.getName(), stopped.getComponent().getClassName());

        // A second opening reads the off state and queues no new start request.
        HistoryMapActivity again = openFromHome();
        assertFalse(again.findViewById(R.id.iv_switch).isSelected());
        assertNull("not started again", shadowOf(app).getNextStartedService());
    }
}
