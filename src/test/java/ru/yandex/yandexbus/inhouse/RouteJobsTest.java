/*
 * Robolectric tests that drive BusActivity through its user paths: search and its suggestions,
 * route setup from A to B, departure time selection, picking an address or a map point, the
 * vehicle filter, the wake-me-up alarm and its foreground service, saving favourites, the stop
 * card and taxi offers. Each test starts the app on the map through AppRun, opens screens by
 * clicks or through the root navigator, then pumps the main looper with frames() before it reads
 * the result back. It checks the result through getTopScreen and the text of views. The helpers
 * rows, row and text find list rows by their shown text once a list has been laid out tall enough.
 * Shared state is the default time zone, saved at class load and restored after all tests, and
 * MapData's stop table, which one test changes and puts back.
 */
package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.internal.MapData;
import com.yandex.mapkit.layers.GeoObjectTapEvent;
import com.yandex.mapkit.uri.Uri;
import com.yandex.mapkit.uri.UriObjectMetadata;
import com.yandex.runtime.any.Collection;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootFragment;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.ForegroundServiceManager.AlarmForegroundService;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/** Search, a route A to B with its departure time, the route's details. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {

    /**
     * Captured when the class loads, before morningHere runs, so that restoreZone puts back the
     * zone the JVM had, whatever the class setup did to it.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    /**
     * The start of every route setup opened through openRouteSetup; the same coordinates are
     * written out by hand in the tests that build RouteSetupArgs themselves.
     */
    private static final RoutePoint MARKET_SQUARE = new RoutePoint(new Point(55.752, 37.609), "Market Square");
    private static final RoutePoint UNIVERSITY = new RoutePoint(new Point(55.77, 37.63), "University");

    /** The data's timetables run by day: before the app formats any time, it is 10:00 here now. */
    @BeforeClass
    public static void morningHere() {
        // Runs once before any test, so expected texts such as "10:05" and "10:13" are read
        // against a 10:00 clock.
        AppRun.itIsNowHere(10);
    }

    /**
     * Runs after the whole class, so test classes that share this JVM see the zone unchanged.
     */
    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /** Typing in the search shows suggestions; a tap on one opens the card of that place. */
    @Test
    public void searchSuggestOpensTheResultCard() {
        BusActivity activity = AppRun.startOnMap();
        // The search screen opens from the map's entry button; idle lets the screen change finish,
        // so the input view exists before it is looked up.
        activity.findViewById(R.id.search_entry_button).performClick();
        AppRun.idle();
        ((EditText) activity.findViewById(R.id.search_input_view)).setText("Theatre");
        // frames rather than idle, so that suggestion work posted with a delay of up to half a
        // second also runs before the list is read.
        frames();
        RecyclerView list = rows(activity.findViewById(R.id.search_results_list));
        row(list, "Theatre Street, 5").performClick();
        AppRun.idle();
        // The check is the navigator's top screen, not which views happen to be attached.
        assertEquals(Screen.CARD_SEARCH_RESULT_PLACE, activity.getRootNavigator().getTopScreen());
    }

    /** The map's "where to go" suggestion opens the route setup. */
    @Test
    public void whereToGoOpensRouteSetup() {
        BusActivity activity = AppRun.startOnMap();
        frames();
        // The suggestion row is matched by its string resource rather than a literal, so the match
        // holds in whatever locale the resources resolve to.
        row(rows(activity.findViewById(R.id.route_suggests)), activity.getString(R.string.route_suggest_where)).performClick();
        frames();
        assertEquals(Screen.ROUTE_SETUP, activity.getRootNavigator().getTopScreen());
    }

    /** The route setup (as "where to go" opens it) from A to B lists routes; one opens its details. */
    @Test
    public void routeFromAToBOpensItsDetails() {
        BusActivity activity = AppRun.startOnMap();
        // Opens the setup directly with both ends filled, as the suggestion would once both points
        // are known, with no typing.
        activity.getRootNavigator().openScreenWithArgs(Screen.ROUTE_SETUP, new RouteSetupArgs(
                new RoutePoint(new Point(55.752, 37.609), "Market Square"), new RoutePoint(new Point(55.745, 37.635), "Hospital"),
                GenaAppAnalytics.RouteStartRoutingSource.ROUTING, false));
        frames();
        assertEquals(Screen.ROUTE_SETUP, activity.getRootNavigator().getTopScreen());
        RecyclerView routes = rows(activity.findViewById(R.id.list));
        // The walking variant is chosen by its shown distance; its details must then report 22
        // minutes.
        row(routes, "Walk 1.8 km").performClick();
        frames();
        assertEquals(Screen.ROUTE_DETAILS, activity.getRootNavigator().getTopScreen());
        assertEquals("22 min", ((TextView) activity.findViewById(R.id.main_route_details_time_route)).getText().toString());
    }

    /** A departure time picked in the time selection is the one the route setup builds for, with its transit routes. */
    @Test
    public void routeDepartureTimeIsPicked() {
        BusActivity activity = AppRun.startOnMap();
        activity.getRootNavigator().openScreenWithArgs(Screen.ROUTE_SETUP, new RouteSetupArgs(
                new RoutePoint(new Point(55.752, 37.609), "Market Square"), new RoutePoint(new Point(55.77, 37.63), "University"),
                GenaAppAnalytics.RouteStartRoutingSource.ROUTING, false));
        frames();
        // The time button on the setup is the way into the time selection screen.
        activity.findViewById(R.id.time_button).performClick();
        frames();
        assertEquals(Screen.ROUTE_TIME_SELECTION, activity.getRootNavigator().getTopScreen());
        // Five minutes on, so that the departure and now share a UTC day (the route setup compares
        // days of year in UTC) at all but the day's last minutes.
        pickTime(activity, 10, 5);
        // The time screen already shows the picked value before Done is tapped.
        assertEquals("10:05", ((TextView) activity.findViewById(R.id.time_value)).getText().toString());
        activity.findViewById(R.id.done_button).performClick();
        frames();
        assertEquals(Screen.ROUTE_SETUP, activity.getRootNavigator().getTopScreen());
        // After Done the setup's button carries the picked time, which shows that the setup took
        // it over.
        assertEquals("Departure at 10:05", ((TextView) activity.findViewById(R.id.time_button)).getText().toString());
        // row throws an AssertionError when no row matches, so this line alone asserts that the
        // transit route is listed for the new time.
        row(rows(activity.findViewById(R.id.list)), "from Market Square");
    }

    /** The time picker opens at the time shown, the one picked before, not at the time now. */
    @Test
    public void theTimePickerOpensAtThePickedTime() {
        BusActivity activity = routeSetup(UNIVERSITY);
        activity.findViewById(R.id.time_button).performClick();
        frames();
        // 12:00 differs from the 10:00 set for the class, so a picker that opened at the time now
        // would show hour 10 and fail the last check.
        pickTime(activity, 12, 0);
        activity.findViewById(R.id.done_button).performClick();
        frames();
        activity.findViewById(R.id.time_button).performClick(); // the time screen again, at 12:00
        frames();
        activity.findViewById(R.id.time_value).performClick();
        frames();
        // Reads the hour of the most recently shown dialog, which is the picker opened by the tap
        // on the time value.
        assertEquals(12, shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getHourOfDay());
    }


    /** An address picked in the address search fills the route setup's empty end, and routes are built to it. */
    @Test
    public void anAddressPickedInTheSearchFillsTheRouteSetup() {
        // With a null end the To field starts empty, so the picked address is the only thing that
        // can fill it.
        BusActivity activity = routeSetup(null);
        activity.findViewById(R.id.to).performClick();
        frames();
        ((EditText) activity.findViewById(R.id.search_input)).setText("Theatre");
        frames();
        // The first tap on "Theatre Street, 5" starts a search for that suggestion and the second
        // picks the result; both lists show the same text, and each needs frames before the next
        // lookup.
        row(rows(activity.findViewById(R.id.recycler_view)), "Theatre Street, 5").performClick(); // the suggestion searches
        frames();
        row(rows(activity.findViewById(R.id.recycler_view)), "Theatre Street, 5").performClick(); // its result is picked
        frames();
        assertEquals(Screen.ROUTE_SETUP, activity.getRootNavigator().getTopScreen());
        // The address view is looked up inside the To field, because the From field has one with
        // the same id.
        assertEquals("Theatre Street, 5", text(activity.findViewById(R.id.to).findViewById(R.id.address)));
        // A walking variant to the new address must be listed; row fails otherwise.
        row(rows(activity.findViewById(R.id.list)), "Walk 1.1 km");
    }

    /** Back from the address search (opened from the To field) leaves the field as it was. */
    @Test
    public void backFromTheAddressSearchLeavesTheField() {
        BusActivity activity = routeSetup(UNIVERSITY);
        activity.findViewById(R.id.to).performClick();
        frames();
        activity.onBackPressed();
        frames();
        assertEquals(Screen.ROUTE_SETUP, activity.getRootNavigator().getTopScreen());
        // The field still names the end it was opened with, not empty and not a search result.
        assertEquals("University", text(activity.findViewById(R.id.to).findViewById(R.id.address)));
    }

    /**
     * The point picked on the map from the address search fills the route setup's end; so does
     * a second pick in the same setup (the first search screen stayed, its pick went nowhere).
     */
    @Test
    public void aPointPickedOnTheMapFillsTheRouteSetup() {
        BusActivity activity = routeSetup(null);
        // Runs the same pick for To and then From in one setup, so the second pass checks that a
        // later pick still reaches the setup.
        for (int end : new int[] {R.id.to, R.id.from}) {
            activity.findViewById(end).performClick();
            frames();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            // The select-on-map row may come later than the first frames, so the test polls,
            // laying the list out each time so the button can be found among its children.
            AppRun.waitFor(() -> rows(list).findViewById(R.id.select_on_map_button) != null);
            list.findViewById(R.id.select_on_map_button).performClick();
            frames();
            assertEquals(Screen.ROUTE_SELECT_POINT, activity.getRootNavigator().getTopScreen());
            // The point screen names the address at the map's centre before anything is moved.
            assertEquals("Theatre Street, 5", text(activity.findViewById(R.id.tapOnMapAddress))); // at the map's centre
            activity.findViewById(R.id.confirmButton).performClick();
            frames();
            assertEquals(Screen.ROUTE_SETUP, activity.getRootNavigator().getTopScreen());
            // After confirming, the address search fragment must be gone from the fragment
            // manager, so no stale search screen is left to take the next pick.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(Screen.ROUTE_SEARCH_ADDRESS.toString()));
            // The address lands in whichever end this pass opened, not only in To.
            assertEquals("Theatre Street, 5", text(activity.findViewById(end).findViewById(R.id.address)));
        }
    }

    /** The time screen's close button goes back to the route setup with the time as it was. */
    @Test
    public void theTimeScreensCloseButtonKeepsTheTime() {
        BusActivity activity = routeSetup(UNIVERSITY);
        // The label is saved before opening the screen, so that any change on closing shows as a
        // mismatch.
        String time = text(activity.findViewById(R.id.time_button));
        activity.findViewById(R.id.time_button).performClick();
        frames();
        // Taps the navigation (close) icon of the time screen's own toolbar, found through its
        // fragment tag so that another screen's toolbar is never used.
        AppRun.tapNavigation(activity.getSupportFragmentManager().findFragmentByTag(Screen.ROUTE_TIME_SELECTION.toString()).getView().findViewById(R.id.toolbar));
        frames();
        assertEquals(Screen.ROUTE_SETUP, activity.getRootNavigator().getTopScreen());
        assertEquals(time, text(activity.findViewById(R.id.time_button)));
    }

    /** Unticking Bus in the route setup's vehicle filter takes the bus route out and counts one filter. */
    @Test
    public void theVehicleFilterAppliesToTheRoutes() {
        BusActivity activity = routeSetup(UNIVERSITY);
        // Precondition: the bus route is listed before filtering, so its absence later can only
        // come from the filter.
        row(rows(activity.findViewById(R.id.list)), "from Market Square"); // line 1, a bus
        activity.findViewById(R.id.filters_button).performClick();
        frames();
        // Tapping the Bus row unticks that vehicle type; Done then applies the filter.
        row(rows(activity.findViewById(R.id.vehicle_filters_list)), "Bus").performClick();
        activity.findViewById(R.id.done_button).performClick();
        frames();
        // One vehicle type unticked gives a badge count of "1".
        assertEquals("1", text(activity.findViewById(R.id.badge_counter)));
        String routes = text(rows(activity.findViewById(R.id.list)));
        // The whole list text is the failure message, so a failing run shows what was listed.
        assertFalse(routes, routes.contains("from Market Square"));
    }

    /** A time picked while one end is empty builds no route (none to the point 0,0). */
    @Test
    public void aTimePickedWithOneEndEmptyBuildsNoRoute() {
        BusActivity activity = routeSetup(null);
        activity.findViewById(R.id.time_button).performClick();
        frames();
        // Done is tapped with no time picked, which still hands a time back to a setup whose To is
        // empty.
        activity.findViewById(R.id.done_button).performClick();
        frames();
        String shown = text(rows(activity.findViewById(R.id.list)));
        // The setup must still show its "Home" row and no walking variant; a walk would mean a
        // route was built to an empty end.
        assertTrue(shown, shown.contains("Home") && !shown.contains("Walk"));
    }

    /**
     * The wake-me-up alarm set on a route (location allowed, high accuracy on) stays on; in the background
     * its foreground service runs with its notification; back on the route near Park Gate, the stop before the last of
     * the bus ride, its dialog shows.
     */
    @Test
    public void theWakeMeUpAlarmRunsItsServiceAndDialogs() {
        BusActivity activity = busRouteWithLocationOn();
        // This switch is on the details screen opened by busRouteWithLocationOn, with location
        // granted and high accuracy set.
        SwitchCompat alarm = activity.findViewById(R.id.main_route_details_alarm_switch);
        alarm.performClick();
        frames();
        assertTrue(alarm.isChecked());

        // A bare Instrumentation drives the lifecycle callbacks on the live activity, so the same
        // instance and its views are kept for the rest of the test.
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        Intent started = null;
        // Drains the queue of started services and keeps the last one, so the check is on what was
        // started when the activity stopped.
        for (Intent next; (next = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) started = next;
        assertEquals(AlarmForegroundService.class.getName(), started.getComponent().getClassName());
        // Builds the service from the very intent the app sent and runs its start command, which
        // posts its foreground notification.
        Service service = Robolectric.buildService(AlarmForegroundService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification's title must be the alarm's start title, compared through the resource.
        assertEquals(activity.getString(R.string.alarm_notification_start_title), notification.extras.getString(Notification.EXTRA_TITLE));

        // Brings the same activity back to the foreground, where the dialog is to appear.
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        // A GPS fix at Park Gate, stamped now with 10 m accuracy, delivered below through the
        // shadow location manager.
        Location parkGate = new Location(LocationManager.GPS_PROVIDER);
        parkGate.setLatitude(55.7648);
        parkGate.setLongitude(37.625);
        parkGate.setAccuracy(10);
        parkGate.setTime(System.currentTimeMillis());
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(parkGate);
        frames();
        // The dialog fragment is found by its tag; its window's text must name the stop.
        DialogFragment exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ExitDialogFragment");
        assertTrue(text(exit.getDialog().getWindow().getDecorView()).contains("Park Gate"));
    }

    /** A route saved on its details shows in the route setup's favourites block. */
    @Test
    public void aSavedRouteShowsInTheRouteSetupFavourites() throws InterruptedException {
        BusActivity activity = routeSetup(UNIVERSITY);
        // Opens the bus route's details, where the save button lives.
        row(rows(activity.findViewById(R.id.list)), "from Market Square").performClick();
        frames();
        saveTheRoute(activity);
        activity.onBackPressed();
        frames();
        // Clearing To leaves one end empty, so the list shows the favourites block instead of
        // routes.
        activity.findViewById(R.id.to).findViewById(R.id.clear).performClick();
        frames();
        // A saved route with no name of its own is shown under the default name from resources;
        // the row must name both its ends.
        String favourite = text(row(rows(activity.findViewById(R.id.list)), activity.getString(R.string.fav_route_default_name)));
        assertTrue(favourite, favourite.contains("Market Square") && favourite.contains("University"));
    }

    /** The wake-me-up alarm turned on and off again on a route leaves its card working: its save button saves. */
    @Test
    public void aRouteIsSavedAfterItsAlarmIsTurnedOff() throws InterruptedException {
        BusActivity activity = busRouteWithLocationOn();
        SwitchCompat alarm = activity.findViewById(R.id.main_route_details_alarm_switch);
        alarm.performClick();
        frames();
        // The second click turns the alarm off; the test then checks that saving still completes
        // on the same card.
        alarm.performClick();
        frames();
        assertFalse(alarm.isChecked());
        saveTheRoute(activity);
    }

    /** A stop card where the ad network runs binds its ad row (the stand-in answers with no ad). */
    @Test
    public void theStopCardBindsItsAdRow() {
        RecyclerView card = centralSquareCard(AppRun.startOnMap());
        // The ad view must be bound in the card's list even though no ad content comes back.
        assertNotNull(card.findViewById(R.id.direct_native_ad_view));
    }

    /** A query that finds nothing says so. */
    @Test
    public void aSearchThatFindsNothingSaysSo() {
        BusActivity activity = AppRun.startOnMap();
        activity.findViewById(R.id.search_entry_button).performClick();
        AppRun.idle();
        ((EditText) activity.findViewById(R.id.search_input_view)).setText("Zanzibar");
        frames();
        // The message is searched in the whole window's text, so its exact view does not matter.
        assertTrue(text(activity.getWindow().getDecorView()).contains(activity.getString(R.string.search_nothing_found)));
    }

    /** The stop card's ride row and the route setup's taxi variant show an offer, and their taps order the taxi. */
    @Test
    public void taxiOffersShowAndTheirTapsOrderTheRide() {
        BusActivity activity = AppRun.startOnMap();
        RecyclerView card = centralSquareCard(activity);
        // The taxi offer arrives after the card opens, so the test polls until the row text
        // appears.
        AppRun.waitFor(() -> text(rows(card)).contains(activity.getString(R.string.taxi_yandex)));
        row(card, activity.getString(R.string.taxi_yandex)).performClick();
        frames();
        // The ride starts at the stop's latitude 55.7558, written with six decimals as 55.755800.
        assertTrue(taxiOrdered(activity).contains("start-lat=55.755800"));

        openRouteSetup(activity, UNIVERSITY);
        // Polls until the taxi variant with its price of 135 roubles is listed in the route setup.
        AppRun.waitFor(() -> text(rows(activity.findViewById(R.id.list))).contains("135 \u20bd"));
        row(rows(activity.findViewById(R.id.list)), "135 \u20bd").performClick();
        frames();
        // The order ends at University's latitude 55.77, written as 55.770000.
        assertTrue(taxiOrdered(activity).contains("end-lat=55.770000"));
    }

    /** When the forecast of a route's first stop can't be fetched, the route setup still lists that route. */
    @Test
    public void aRouteWhoseForecastFailsIsStillListed() {
        // A copy taken before the change, so the finally block can put every stop back even if the
        // test fails.
        Map<String, MapData.Stop> stops = new LinkedHashMap<>(MapData.get().stops);
        MapData.get().stops.remove("stop_market"); // its stop info now fails
        try {
            BusActivity activity = routeSetup(UNIVERSITY);
            // The departure time that must still be listed for that route.
            row(rows(activity.findViewById(R.id.list)), "10:13"); // line 1 from Market Square: its 10:06 bus arrives then
        } finally {
            MapData.get().stops.clear();
            MapData.get().stops.putAll(stops);
        }
    }

    /** The bus route's details, opened with location allowed and high accuracy on. */
    private static BusActivity busRouteWithLocationOn() {
        BusActivity activity = AppRun.startOnMap();
        // Permissions are granted before the route is opened, so the details screen sees location
        // allowed from the start.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // High accuracy is set in the secure settings the app reads through its content resolver.
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        openRouteSetup(activity, UNIVERSITY);
        row(rows(activity.findViewById(R.id.list)), "from Market Square").performClick();
        frames();
        return activity;
    }

    /** Taps save on the route's details and waits until the button offers to remove it. */
    private static void saveTheRoute(BusActivity activity) throws InterruptedException {
        // The button whose text switches to the remove label once the route is stored.
        TextView save = activity.findViewById(R.id.main_route_details_favourite);
        save.performClick();
        String saved = activity.getString(R.string.route_details_button_favourite_remove);
        // Polls for at most 100 rounds; each sleeps 20 ms of real time and then pumps 500 ms of
        // looper time, about 2 s of real wait in all.
        for (int i = 0; i < 100 && !saved.equals(text(save)); i++) {
            Thread.sleep(20); // the favourites are stored and read back on their own thread
            frames();
        }
        // Asserts again after the loop, so a timeout fails with both texts shown.
        assertEquals(saved, text(save));
    }

    /** Picks this time in the time screen's picker and confirms it. */
    private static void pickTime(BusActivity activity, int hour, int minute) {
        activity.findViewById(R.id.time_value).performClick();
        frames();
        // The picker is the latest dialog, the one opened by the tap on the time value.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // The positive button confirms the time set by updateTime.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames();
    }

    /** The route setup as "where to go" opens it, from Market Square to the given end (null: none yet). */
    private static BusActivity routeSetup(RoutePoint to) {
        BusActivity activity = AppRun.startOnMap();
        openRouteSetup(activity, to);
        return activity;
    }

    /**
     * Routes start from MARKET_SQUARE; with a null end the setup opens with To empty.
     */
    private static void openRouteSetup(BusActivity activity, RoutePoint to) {
        activity.getRootNavigator().openScreenWithArgs(Screen.ROUTE_SETUP, new RouteSetupArgs(MARKET_SQUARE, to,
                GenaAppAnalytics.RouteStartRoutingSource.ROUTING, false));
        frames();
    }

    /** Central Square's card as a tap on its stop opens it, with a SIM of a country where ads and taxis run. */
    private static RecyclerView centralSquareCard(BusActivity activity) {
        // The SIM country is set before the tap, so the card sees it from the start.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimCountryIso("ru");
        // The map screen's fragment is found by the screen's name as its tag.
        MapRootFragment map = (MapRootFragment) activity.getSupportFragmentManager().findFragmentByTag(Screen.MAP.toString());
        // Pushes a tap event into the map proxy's subject as a map tap would; the object's URI
        // carries the stop id that the card looks up.
        map.mapProxy.tapSubject.onNext(new GeoObjectTapEvent(new GeoObject("Central Square", null,
                Collections.singletonList(Geometry.fromPoint(new Point(55.7558, 37.6173))), null, Collections.emptyMap(),
                new Collection(new UriObjectMetadata(Collections.singletonList(new Uri("ymapsbm1://transit/stop?id=stop_central")))),
                Collections.emptyList())));
        frames();
        // The card's sliding panel list is laid out before it is returned, so callers can read its
        // rows at once.
        return rows(activity.getSupportFragmentManager().findFragmentByTag(Screen.CARD_STOP.toString()).getView().findViewById(R.id.sliding_panel));
    }

    /** The taxi order that the last tap opened (the taxi app isn't installed: its web address). */
    private static String taxiOrdered(BusActivity activity) {
        Intent opened = null;
        // Drains the started activities and keeps the last VIEW intent, skipping any other intents
        // started along the way.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) if (Intent.ACTION_VIEW.equals(next.getAction())) opened = next;
        // When no VIEW intent was started this yields the string "null", so the callers' contains
        // checks fail with an assertion rather than a NullPointerException.
        return String.valueOf(opened == null ? null : opened.getData());
    }

    /** Runs the main looper through half a second of frames and posted work; an event that posts itself again without end fails. */
    private static void frames() {
        // The main looper is paused under Robolectric, so posted work runs only when driven from
        // here.
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // The window is 500 ms of uptime from now; for example, starting at 1000 it covers tasks
        // due up to 1500.
        long end = SystemClock.uptimeMillis() + 500;
        // A next-task time of 0 means nothing is scheduled; the loop runs tasks due by the end, or
        // by now if the clock is already past the end.
        for (int tasks = 0; looper.getNextScheduledTaskTime().toMillis() != 0
                && looper.getNextScheduledTaskTime().toMillis() <= Math.max(end, SystemClock.uptimeMillis()); tasks++) {
            // Caps the loop at 20000 tasks, so a task that reposts itself without end fails
            // instead of hanging.
            assertTrue("the main looper repeats an event without end", tasks < 20000);
            looper.runOneTask();
        }
        // Advances the clock by whatever is left of the 500 ms, running tasks that fall due on the
        // way, so every call moves time the same amount.
        looper.idleFor(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
    }

    /** Lays a list out with room for all its rows (the app's placeholder layouts give it no height). */
    private static RecyclerView rows(RecyclerView list) {
        // Exact specs of 1080 by 20000 pixels let every row that fits in 20000 pixels be bound as
        // a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The row of a list that shows this text. */
    private static View row(RecyclerView list, String shown) {
        // Returns the first laid-out child whose text contains the given string, so callers lay
        // the list out with rows first.
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(shown)) return list.getChildAt(i);
        // The message lists every row's text, to show what was there instead.
        throw new AssertionError(shown + " not in " + text(list));
    }

    /**
     * Collects the text of a view tree depth first: a TextView gives its own text, a ViewGroup its
     * children's texts each followed by a newline, and any other view an empty string.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
        return b.toString();
    }
}
