/*
 * Drives the world clock screen through its home tile and checks what it shows and stores. Every
 * test pins the default time zone to GMT+01:00, or to Asia/Kolkata, and restores it afterwards,
 * because the "Today ±N hours" labels are measured from the default zone. Helpers read the clock
 * list and the city picker dialog by their view ids, running the main looper first so that layout
 * and posts have settled. storedCities decodes the saved list from shared preferences, which lets
 * the tests check on-screen rows against what survives a restart.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.idle;
import static com.dratara.route.finder.mobile.location.tracker.maps.navigation.TestSupport.openFromHomeAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.CountriesBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.WorldClockActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** World clock, opened from its home tile. A tall screen keeps every clock row in view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WorldClockTest {

    Application app;
    TimeZone deviceZone;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The device zone is saved before it is replaced so that tearDown can restore it for later
        // test classes.
        deviceZone = TimeZone.getDefault();
        // A fixed whole-hour zone makes the offsets exact. Tokyo at GMT+9 gives 9 - 1 = +8, and
        // London at GMT+0 gives 0 - 1 = -1.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
    }

    /** Taps the home screen's world clock tile and starts the screen it asks for. */
    WorldClockActivity openFromHome() {
        return openFromHomeAndIdle(R.id.tile_world_clock, WorldClockActivity.class);
    }

    /** The world clock rows on screen, by city name. */
    static Map<String, View> clockRows(WorldClockActivity clock) {
        // Runs pending main-looper work first so that the list's children match the adapter's
        // current data.
        idle();
        RecyclerView list = clock.findViewById(R.id.rv_world_time);
        // A LinkedHashMap keeps the rows in screen order, which lets tests compare keySet against
        // an ordered list.
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(text(row, R.id.tv_city), row);
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    Dialog openPicker(WorldClockActivity clock) {
        clock.findViewById(R.id.iv_world_clock_add).performClick();
        idle();
        // The add icon opens a dialog rather than an activity, so the dialog is found through
        // Robolectric's latest-dialog record.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        return picker;
    }

    /** The picker's rows in view: letter headers and city names. */
    static List<String> pickerRows(Dialog picker) {
        idle();
        RecyclerView list = picker.findViewById(R.id.rv_city);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The RecyclerView can keep children laid out above or below its viewport, so only
            // rows that overlap 0..height count as visible.
            if (row.getBottom() <= 0 || row.getTop() >= list.getHeight()) {
                continue;
            }
            TextView letter = row.findViewById(R.id.tv_letter);
            // Letter header rows carry tv_letter and city rows carry tv_language; the check tells
            // the two apart.
            rows.add(letter != null ? letter.getText().toString() : text(row, R.id.tv_language));
        }
        return rows;
    }

    void pick(WorldClockActivity clock, String city) {
        Dialog picker = openPicker(clock);
        ((EditText) picker.findViewById(R.id.et_search_language)).setText(city);
        // The filter must narrow the list to exactly this city, with no letter header, so that
        // child 0 is the city to tap.
        assertEquals(Arrays.asList(city), pickerRows(picker));
        ((RecyclerView) picker.findViewById(R.id.rv_city)).getChildAt(0).performClick();
        idle();
        // Tapping a city both adds it and dismisses the picker.
        assertFalse(picker.isShowing());
    }

    List<String> storedCities() {
        // The preferences file is named after the package, and mode 0 is MODE_PRIVATE.
        String json = app.getSharedPreferences(app.getPackageName(), 0).getString("SaveWorldTime", null);
        List<CountriesBean.CityBean> cities = new Gson().fromJson(json, new TypeToken<List<CountriesBean.CityBean>>() {
        }.getType());
        List<String> names = new ArrayList<>();
        for (CountriesBean.CityBean city : cities) {
            names.add(city.getCityName());
        }
        return names;
    }

    /** The row's clock must show the wall time of this zone, now (or a minute earlier). */
    static void assertShowsTimeOf(View row, String zone, long before) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        format.setTimeZone(TimeZone.getTimeZone(zone));
        String shown = text(row, R.id.tv_now_time);
        String now = format.format(new Date());
        // Accepting the time at `before` as well covers a minute boundary crossed during the test.
        // For example, a test that starts at 09:59:58 and checks at 10:00:01 may see either
        // "09:59" or "10:00".
        assertTrue(zone + ": " + shown, shown.equals(now) || shown.equals(format.format(new Date(before))));
    }

    @Test
    public void addingTokyoAndLondonShowsTheirLocalTimes() {
        long before = System.currentTimeMillis();
        WorldClockActivity clock = openFromHome();
        // These three cities are what a fresh install shows before anything has been picked or
        // deleted.
        assertEquals(Arrays.asList("New York City", "Paris", "Berlin"), new ArrayList<>(clockRows(clock).keySet()));

        pick(clock, "Tokyo");
        pick(clock, "London");

        Map<String, View> rows = clockRows(clock);
        assertEquals(Arrays.asList("New York City", "Paris", "Berlin", "Tokyo", "London"), new ArrayList<>(rows.keySet()));
        assertShowsTimeOf(rows.get("Tokyo"), "GMT+09:00", before);
        assertEquals("Today +8 hours", text(rows.get("Tokyo"), R.id.tv_today_hour));
        assertShowsTimeOf(rows.get("London"), "GMT+00:00", before);
        assertEquals("Today -1 hours", text(rows.get("London"), R.id.tv_today_hour));
        // The stored list keeps the same order as the screen, with picked cities appended at the
        // end.
        assertEquals(Arrays.asList("New York City", "Paris", "Berlin", "Tokyo", "London"), storedCities());
    }

    @Test
    public void timeTickRedrawsTheClocks() {
        long before = System.currentTimeMillis();
        WorldClockActivity clock = openFromHome();
        ((TextView) clockRows(clock).get("Paris").findViewById(R.id.tv_now_time)).setText("--:--");

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertShowsTimeOf(clockRows(clock).get("Paris"), "GMT+01:00", before);
    }

    @Test
    public void filterBoxNarrowsThePickerPrefixMatchesFirst() {
        WorldClockActivity clock = openFromHome();
        Dialog picker = openPicker(clock);
        View sideBar = picker.findViewById(R.id.side_bar);
        List<String> all = pickerRows(picker);
        assertEquals(Arrays.asList("A", "Adelaide", "Alexandria", "B", "Beijing", "Berlin"), all.subList(0, 6));

        EditText search = picker.findViewById(R.id.et_search_language);
        search.setText("to");
        // Both "Tokyo" and "Toronto" start with "to", so they come first; "Vladivostok" only
        // contains it, so it comes after.
        assertEquals(Arrays.asList("Tokyo", "Toronto", "Vladivostok"), pickerRows(picker));
        // While a filter is active the A–Z side bar is hidden, and the results carry no letter
        // headers.
        assertEquals(View.GONE, sideBar.getVisibility());
        RecyclerView list = picker.findViewById(R.id.rv_city);
        // The picker writes its offset without a leading zero on the hour.
        assertEquals("GMT+9:00", text(list.getChildAt(0), R.id.tv_gmt));

        search.setText("");
        // Clearing the filter must give back the same visible rows as before filtering.
        assertEquals(all, pickerRows(picker));
        assertEquals(View.VISIBLE, sideBar.getVisibility());
    }

    @Test
    public void sideBarLetterScrollsThePickerToThatLetter() {
        WorldClockActivity clock = openFromHome();
        Dialog picker = openPicker(clock);
        View sideBar = picker.findViewById(R.id.side_bar);
        // The bar is treated as 26 equal slots. For M, the touch lands at the middle of slot 12
        // (zero-based), which is height × 12.5 / 26; a 520 px bar gives y = 250.
        float y = sideBar.getHeight() * ('M' - 'A' + 0.5f) / 26;
        long t = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sideBar.getWidth() / 2f, y, 0));
        // A single ACTION_DOWN is enough to scroll the list so that the M header is the first
        // visible row.
        assertEquals(Arrays.asList("M", "Manaus", "Manchester"), pickerRows(picker).subList(0, 3));
    }

    @Test
    public void deletingACityRemovesItFromTheStoredList() {
        WorldClockActivity clock = openFromHome();
        clockRows(clock).get("Paris").findViewById(R.id.iv_delete).performClick();

        assertEquals(Arrays.asList("New York City", "Berlin"), new ArrayList<>(clockRows(clock).keySet()));
        assertEquals(Arrays.asList("New York City", "Berlin"), storedCities());
    }

    @Test
    public void deletingEveryCityLeavesAnEmptyClockAfterRestart() {
        WorldClockActivity clock = openFromHome();
        for (int i = 0; i < 3; i++) {
            // The rows are re-read on each pass, and the current first row is deleted each time,
            // so the views are never stale.
            clockRows(clock).values().iterator().next().findViewById(R.id.iv_delete).performClick();
        }
        assertTrue(clockRows(clock).isEmpty());
        assertTrue(storedCities().isEmpty());

        clock.finish();
        // An empty stored list must stay empty after a restart; it must not be treated as missing
        // and replaced by the three defaults.
        assertTrue("no default cities come back", clockRows(openFromHome()).isEmpty());
    }

    @Test
    public void halfHourDeviceZoneAndNegativeCityZone() {
        // This replaces the zone set in setUp, and tearDown still restores the device zone
        // afterwards.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        long before = System.currentTimeMillis();
        View newYork = clockRows(openFromHome()).get("New York City");
        assertNotNull(newYork);
        // Kolkata is at +5:30 and New York is read at GMT-05:00, so -5 - 5.5 = -10.5 hours, which
        // shows the fractional offset.
        assertEquals("Today -10.5 hours", text(newYork, R.id.tv_today_hour));
        assertShowsTimeOf(newYork, "GMT-05:00", before);
    }
}
