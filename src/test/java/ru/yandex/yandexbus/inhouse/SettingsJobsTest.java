/*
 * Drives settings and the screens under it within one activity: each test starts on the map, opens
 * screens through the drawer or by clicking rows, and checks both the navigator's top screen and
 * the values stored in the app's settings or shared preferences. Views are found by their text and
 * clicked with performClick, except in tapSwitch, which sends touch events so the switch itself is
 * reached. Each step is followed by AppRun.idle, so fragment transactions and stored values are in
 * place before any assertion. clickDrawer sleeps before every use of the drawer, so each drawer
 * opening costs at least 600 ms.
 */
package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.activity.PartnersActivity;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedArgs;

/** Settings, regions, filters, ads, about, travel card, passenger info, news. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Test
    public void settingsFromTheDrawerAndBackToTheMap() throws Exception {
        BusActivity activity = AppRun.startOnMap();
        openFromDrawer(activity, R.string.drawer_menu_settings, Screen.SETTINGS);

        // Back from settings must land on the map, with the map's fragment visible.
        activity.onBackPressed();
        AppRun.idle();
        assertTop(activity, Screen.MAP);
    }

    @Test
    public void zoomButtonsSettingIsStoredAndReadByTheMap() throws Exception {
        BusActivity activity = AppRun.startOnMap();
        // The zoom buttons show before the setting is touched, so the GONE at the end can only
        // come from the tap.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.map_navigation_zoom_in).getVisibility());
        openFromDrawer(activity, R.string.drawer_menu_settings, Screen.SETTINGS);

        TextView row = click(activity, Screen.SETTINGS, activity.getString(R.string.view_settings_map_zoom_buttons));
        // After the click the row's text ends with the off string, so the click turned off a
        // setting that was on; the row's text serves as the failure message.
        assertTrue(row.getText().toString(), row.getText().toString().endsWith(activity.getString(R.string.settings_item_off)));
        activity.onBackPressed();
        AppRun.idle();
        assertTop(activity, Screen.MAP);
        // Back on the map, the zoom-in button is hidden, following the stored setting.
        assertEquals(View.GONE, activity.findViewById(R.id.map_navigation_zoom_in).getVisibility());
    }

    @Test
    public void theDataTownIsTheFirstCityWithItsTransport() throws Exception {
        BusActivity activity = AppRun.startOnMap();
        openFromDrawer(activity, R.string.drawer_menu_top_up, Screen.TOP_UP_TRAVEL_CARDS);
        activity.onBackPressed();
        AppRun.idle();
        openFromDrawer(activity, R.string.drawer_menu_settings, Screen.SETTINGS);
        // The city row is the first child of settings_map_container, and its text names the
        // current city.
        assertEquals("Moscow", cityRow(activity).getText().toString());
        click(activity, Screen.SETTINGS, activity.getString(R.string.view_settings_map_transport));
        View types = activity.getSupportFragmentManager().findFragmentByTag(Screen.SETTINGS_TRANSPORT_GROUPS.toString()).getView();
        // find matches by prefix and returns null when nothing showing has the text, so Trolleybus
        // must be absent or hidden while Bus and Tram show.
        assertTrue(find(types, "Bus") != null && find(types, "Tram") != null && find(types, "Trolleybus") == null);
    }

    @Test
    public void choosingACityStoresItAndOffersItsServices() throws Exception {
        BusActivity activity = AppRun.startOnMap();
        RegionSettings regions = ((BusApplication) RuntimeEnvironment.getApplication()).settingsService.regionSettings;
        chooseCity(activity, "Saint Petersburg");
        // Choosing the city by name stores its region id, which must then read 19.
        assertEquals(19, regions.getCurrentRegionId());
        // With that city current, passenger info must open from the drawer.
        openFromDrawer(activity, R.string.drawer_menu_passenger_info, Screen.PASSENGER_INFO);

        activity.onBackPressed();
        AppRun.idle();
        chooseCity(activity, "Moscow");
        openFromDrawer(activity, R.string.drawer_menu_top_up, Screen.TOP_UP_TRAVEL_CARDS);
        activity.onBackPressed();
        AppRun.idle();
        openFromDrawer(activity, R.string.drawer_menu_settings, Screen.SETTINGS);
        click(activity, Screen.SETTINGS, activity.getString(R.string.view_settings_map_transport));
        // Once the first city is chosen again, its transport row must open the transport groups
        // screen.
        assertTop(activity, Screen.SETTINGS_TRANSPORT_GROUPS);
    }

    /** Settings, its city row, the city in the list: settings shows it; back on the map. */
    private static void chooseCity(BusActivity activity, String name) throws Exception {
        openFromDrawer(activity, R.string.drawer_menu_settings, Screen.SETTINGS);
        // A click on the city row opens the regions list.
        cityRow(activity).performClick();
        AppRun.idle();
        assertTop(activity, Screen.REGIONS);
        // click finds the city by the start of its text and clicks its nearest clickable ancestor.
        click(activity, Screen.REGIONS, name);
        // Choosing a city returns to settings without a back press.
        assertTop(activity, Screen.SETTINGS);
        assertEquals(name, cityRow(activity).getText().toString());
        activity.onBackPressed();
        AppRun.idle();
    }

    private static TextView cityRow(BusActivity activity) {
        // The cast requires the container's first child to be a TextView; any other view there
        // fails with ClassCastException.
        return (TextView) ((ViewGroup) activity.findViewById(R.id.settings_map_container)).getChildAt(0);
    }

    @Test
    public void feedbackMailAndAboutWithItsPartners() throws Exception {
        BusActivity activity = AppRun.startOnMap();
        clickDrawer(activity, R.string.drawer_menu_feedback);
        // Feedback starts an activity intent rather than a screen of the app; reading it here also
        // takes it off the shadow's queue.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // For a mailto URI the scheme-specific part is the address, which must equal the
        // feedback_email string.
        assertEquals(activity.getString(R.string.feedback_email), mail.getData().getSchemeSpecificPart());

        openFromDrawer(activity, R.string.drawer_menu_settings, Screen.SETTINGS);
        clickId(activity, R.id.settings_about_button, Screen.ABOUT_SCREEN);
        TextView version = activity.findViewById(R.id.about_version_date_build);
        // The version text must contain about_default_version, and the whole text is shown if it
        // does not.
        assertTrue(version.getText().toString(), version.getText().toString().contains(activity.getString(R.string.about_default_version)));

        activity.findViewById(R.id.partners_button).performClick();
        AppRun.idle();
        // Partners opens as its own activity, started from the about screen.
        assertEquals(PartnersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void advertAndVehicleFilterChoicesAreStored() throws Exception {
        BusActivity activity = AppRun.startOnMap();
        openFromDrawer(activity, R.string.drawer_menu_settings, Screen.SETTINGS);
        clickId(activity, R.id.settings_advert_button, Screen.SETTINGS_ADVERT);
        click(activity, Screen.SETTINGS_ADVERT, activity.getString(R.string.view_settings_direct_ad));
        // A single click on the direct-ad row sets the advert state to OFF.
        assertEquals(State.OFF, ((BusApplication) RuntimeEnvironment.getApplication()).settingsService.advertSettings.getState().getValue());
        activity.onBackPressed();
        AppRun.idle();
        // Back from the advert screen lands on settings, where the vehicle filters button is
        // clicked.
        clickId(activity, R.id.settings_vehicle_filters, Screen.SETTINGS_VEHICLE_FILTERS);

        click(activity, Screen.SETTINGS_VEHICLE_FILTERS, activity.getString(R.string.vehicle_filters_types_tramway));
        activity.onBackPressed();
        AppRun.idle();
        assertTop(activity, Screen.SETTINGS);
        // Clicking the tramway filter stores its raw type as the only entry of avoid_types in
        // vehicle_filters_preferences.
        assertEquals(Collections.singleton(VehicleType.TRAMWAY.getRawType()), activity.getSharedPreferences("vehicle_filters_preferences", 0).getStringSet("avoid_types", null));
    }

    @Test
    public void aTapOnATypeRowsSwitchIsStoredAsOnItsRow() throws Exception {
        BusActivity activity = AppRun.startOnMap();
        RegionSettings regions = ((BusApplication) RuntimeEnvironment.getApplication()).settingsService.regionSettings;
        openFromDrawer(activity, R.string.drawer_menu_settings, Screen.SETTINGS);
        click(activity, Screen.SETTINGS, activity.getString(R.string.view_settings_map_transport));
        // Turning Tram off leaves BUS as the only vehicle type of the current city, which is read
        // as the first value of a blocking observable.
        tapSwitch(activity, Screen.SETTINGS_TRANSPORT_GROUPS, "Tram");
        assertEquals(Collections.singletonList(VehicleType.BUS), regions.getVehicleTypes(regions.getRegionProperty().observeCurrentCity().toBlocking().first()));
        activity.onBackPressed();
        AppRun.idle();
        clickId(activity, R.id.settings_vehicle_filters, Screen.SETTINGS_VEHICLE_FILTERS);
        tapSwitch(activity, Screen.SETTINGS_VEHICLE_FILTERS, activity.getString(R.string.vehicle_filters_types_tramway));
        activity.onBackPressed();
        AppRun.idle();
        // The touch on the filter row's switch stores tramway as avoided, just as the row click
        // does in the test above.
        assertEquals(Collections.singleton(VehicleType.TRAMWAY.getRawType()), activity.getSharedPreferences("vehicle_filters_preferences", 0).getStringSet("avoid_types", null));
    }

    /** A finger's tap on the switch of the row that shows the text: a touch, as performClick toggles a switch that takes no taps too. */
    private static void tapSwitch(BusActivity activity, Screen screen, String text) {
        // The row is the parent of the text view that shows the label, and its switch is found
        // inside it by R.id.value.
        View row = (View) find(activity.getSupportFragmentManager().findFragmentByTag(screen.toString()).getView(), text).getParent();
        View value = row.findViewById(R.id.value);
        // getLeft and getTop are relative to the switch's parent, so the point is in the row's
        // coordinates only when the switch sits directly in the row, which the events below
        // require.
        float x = value.getLeft() + value.getWidth() / 2f;
        float y = value.getTop() + value.getHeight() / 2f;
        // The events go straight to the row rather than the window, with both times 0; a down and
        // an up at one point make a tap.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.idle();
        assertFalse(((SwitchCompat) value).isChecked()); // the row flipped it once, as its tap stored
    }

    @Test
    public void newsFeedLoadsTheNews() {
        BusActivity activity = AppRun.startOnMap();
        // Passenger info's news row makes this call; the regions file never turns that row on.
        activity.getRootNavigator().openScreenWithArgs(Screen.NEWS_FEED, new NewsFeedArgs(null));
        AppRun.idle();
        assertTop(activity, Screen.NEWS_FEED);
        WebView webView = activity.findViewById(R.id.web_view);
        // The shadow records the URL the WebView was asked to load; nothing is fetched.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://transport-news.example"));

        // A mail link on a news page is left to the WebView, and the screen stays.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:news@transport-news.example"));
        // After the mail link the news feed is still the top screen.
        assertTop(activity, Screen.NEWS_FEED);
    }

    private static void clickId(BusActivity activity, int id, Screen screen) {
        // Clicks the view with this id, and the given screen must then be on top.
        activity.findViewById(id).performClick();
        AppRun.idle();
        assertTop(activity, screen);
    }

    private static void openFromDrawer(BusActivity activity, int title, Screen screen) throws InterruptedException {
        clickDrawer(activity, title);
        // The drawer click must leave the given screen on top.
        assertTop(activity, screen);
    }

    private static void clickDrawer(BusActivity activity, int title) throws InterruptedException {
        // At a user's pace: the drawer drops a click within 600 ms of the one before.
        Thread.sleep(600);
        // The menu button is clicked directly, and the list is then opened below without
        // animation.
        activity.findViewById(R.id.menu_button).performClick();
        AppRun.idle();
        View menu = activity.findViewById(R.id.menu_list);
        // The drawer slides in as it is drawn, which Robolectric doesn't do: end the slide at once.
        ((DrawerLayout) menu.getParent()).openDrawer(menu, false);
        // A small screen shows the lower entries once the list is scrolled to them.
        while (find(menu, activity.getString(title)) == null && menu.canScrollVertically(1)) {
            // Scrolls half the list's height each round, so rounds overlap and no entry is
            // skipped; the loop ends when the entry shows or the list cannot scroll further.
            menu.scrollBy(0, menu.getHeight() / 2);
            AppRun.idle();
        }
        // If the entry never showed, click throws an AssertionError that names the text.
        click(menu, activity.getString(title));
    }

    private static TextView click(BusActivity activity, Screen screen, String text) {
        // The screen's fragment view is the root of the search, so only that screen's texts can
        // match.
        return click(activity.getSupportFragmentManager().findFragmentByTag(screen.toString()).getView(), text);
    }

    /** Clicks the row (or button) that shows a text starting with the given one. */
    private static TextView click(View root, String text) {
        // find returns the first TextView in depth-first order whose text starts with the given
        // one, so "Tram" also matches a longer label that begins with it.
        TextView found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        View clickable = found;
        // Climbs from the text to its nearest clickable ancestor, such as the row that holds it.
        while (!clickable.isClickable()) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        AppRun.idle();
        // Returns the text view rather than the clicked view, so callers can read the row's text
        // after the click.
        return found;
    }

    private static TextView find(View view, String text) {
        // An invisible view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertTop(BusActivity activity, Screen screen) {
        assertEquals(screen, activity.getRootNavigator().getTopScreen());
        // Checks both the navigator's top screen and that the fragment under that tag is visible;
        // if there is no such fragment, this throws NullPointerException.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(screen.toString()).isVisible());
    }
}
