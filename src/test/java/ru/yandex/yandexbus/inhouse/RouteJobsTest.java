package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.TimeZone;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/** Jobs 4-6: search, a route A to B with its departure time, the route's details. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {

    private static final TimeZone ZONE = TimeZone.getDefault();

    /** The data's timetables run by day: before the app formats any time, it is 10:00 here now. */
    @BeforeClass
    public static void morningHere() {
        AppRun.itIsNowHere(10);
    }

    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /** Job 4: typing in the search shows suggestions; a tap on one opens the card of that place. */
    @Test
    public void searchSuggestOpensTheResultCard() {
        BusActivity activity = AppRun.startOnMap();
        activity.findViewById(R.id.search_entry_button).performClick();
        AppRun.idle();
        ((EditText) activity.findViewById(R.id.search_input_view)).setText("Theatre");
        frames();
        RecyclerView list = rows(activity.findViewById(R.id.search_results_list));
        row(list, "Theatre Street, 5").performClick();
        AppRun.idle();
        assertEquals(Screen.CARD_SEARCH_RESULT_PLACE, activity.getRootNavigator().getTopScreen());
    }

    /** Job 5: the map's "where to go" suggestion opens the route setup. */
    @Test
    public void whereToGoOpensRouteSetup() {
        BusActivity activity = AppRun.startOnMap();
        frames();
        row(rows(activity.findViewById(R.id.route_suggests)), activity.getString(R.string.route_suggest_where)).performClick();
        frames();
        assertEquals(Screen.ROUTE_SETUP, activity.getRootNavigator().getTopScreen());
    }

    /** Job 5 and 6: the route setup (as "where to go" opens it) from A to B lists routes; one opens its details. */
    @Test
    public void routeFromAToBOpensItsDetails() {
        BusActivity activity = AppRun.startOnMap();
        activity.getRootNavigator().openScreenWithArgs(Screen.ROUTE_SETUP, new RouteSetupArgs(
                new RoutePoint(new Point(55.752, 37.609), "Market Square"), new RoutePoint(new Point(55.745, 37.635), "Hospital"),
                GenaAppAnalytics.RouteStartRoutingSource.ROUTING, false));
        frames();
        assertEquals(Screen.ROUTE_SETUP, activity.getRootNavigator().getTopScreen());
        RecyclerView routes = rows(activity.findViewById(R.id.list));
        row(routes, "Walk 1.8 km").performClick();
        frames();
        assertEquals(Screen.ROUTE_DETAILS, activity.getRootNavigator().getTopScreen());
        assertEquals("22 min", ((TextView) activity.findViewById(R.id.main_route_details_time_route)).getText().toString());
    }

    /** Job 5: a departure time picked in the time selection is the one the route setup builds for, with its transit routes. */
    @Test
    public void routeDepartureTimeIsPicked() {
        BusActivity activity = AppRun.startOnMap();
        activity.getRootNavigator().openScreenWithArgs(Screen.ROUTE_SETUP, new RouteSetupArgs(
                new RoutePoint(new Point(55.752, 37.609), "Market Square"), new RoutePoint(new Point(55.77, 37.63), "University"),
                GenaAppAnalytics.RouteStartRoutingSource.ROUTING, false));
        frames();
        activity.findViewById(R.id.time_button).performClick();
        frames();
        assertEquals(Screen.ROUTE_TIME_SELECTION, activity.getRootNavigator().getTopScreen());
        activity.findViewById(R.id.time_value).performClick();
        frames();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(12, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames();
        assertEquals("12:00", ((TextView) activity.findViewById(R.id.time_value)).getText().toString());
        activity.findViewById(R.id.done_button).performClick();
        frames();
        assertEquals(Screen.ROUTE_SETUP, activity.getRootNavigator().getTopScreen());
        assertEquals("Departure at 12:00", ((TextView) activity.findViewById(R.id.time_button)).getText().toString());
        row(rows(activity.findViewById(R.id.list)), "from Market Square");
    }

    /** Runs the main looper through half a second of frames and posted work. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Lays a list out on a phone-sized area (the app's placeholder layouts give it no height). */
    private static RecyclerView rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row of a list that shows this text. */
    private static View row(RecyclerView list, String shown) {
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(shown)) return list.getChildAt(i);
        throw new AssertionError(shown + " not in " + text(list));
    }

    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
        return b.toString();
    }
}
