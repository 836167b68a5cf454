/*
 * Robolectric tests that drive BusActivity through account flows: bookmarking a stop and a line
 * into favourites, achievements when signed out, promo codes per region, signing in through the
 * passport activities, logging out, and the road-event sign-in path. Each test starts on the map
 * through AppRun, taps real views, and calls AppRun.idle after each tap so queued main-thread work
 * runs before the next check. The helpers find views by their text. texts flattens a subtree into
 * bar-delimited strings, row finds the list item that holds a text, and topView asserts which
 * screen is on top before laying its view out. Work finished on other threads is polled with
 * waitFor.
 */
package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.TimeZone;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.geometry.Point;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.yandex.passport.internal.ui.domik.DomikActivity;
import com.yandex.passport.internal.ui.router.RouterActivity;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.AchievementDetailsFragment;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.events.MapTouchEvent;
import ru.yandex.yandexbus.inhouse.map.layers.MapLayersNavigator;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootFragment;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/** Favourites, favourite transport, log in/out and profile, achievements, promo codes. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Captured when the class loads. restoreZone puts this JVM-wide default back after each test
     * so that a zone set by one test does not carry into the next.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void stopBookmarkedOnItsCardIsInFavorites() {
        AppRun.itIsNowHere(12);
        BusActivity activity = AppRun.startOnMap();
        // The map's stop tap (MapLayersPresenter) opens the card through MapLayersNavigator.
        new MapLayersNavigator(activity.getRootNavigator())
                .showStopCard(new StopModel("stop_central", "Central Square", new Point(55.7558, 37.6173)));
        AppRun.idle();
        View card = topView(activity, Screen.CARD_STOP);
        // row matches a whole text segment, so "1" picks the card row that has a TextView reading
        // exactly "1", not one whose longer text merely contains that digit.
        row(card, "1").findViewById(R.id.bookmark_icon).performClick();
        AppRun.idle();

        // Back closes the stop card so the menu button over the map can open the drawer.
        activity.onBackPressed();
        AppRun.idle();
        clickDrawerItem(activity, R.string.drawer_menu_favorites_title);
        View favorites = topView(activity, Screen.FAVORITES);
        assertTrue(texts(favorites).contains("Central Square"));
    }

    @Test
    public void achievementsOfASignedOutUserShowTheFirstAward() {
        BusActivity activity = AppRun.startOnMap();
        RecyclerView drawer = openDrawer(activity);
        assertNotNull("signed out: the drawer offers to log in", row(drawer, activity.getString(R.string.drawer_menu_login)));
        drawer.findViewById(R.id.achievements).performClick();
        AppRun.idle();

        // Index 1 depends on the order in which fragments were added. If another fragment sits
        // there, the cast throws and the test fails.
        DialogFragment award = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(award instanceof AchievementDetailsFragment);
        assertTrue(award.getDialog().isShowing());
        assertTrue(texts(award.getView()).contains("|Our man|"));
    }

    @Test
    public void promoCodesListTheRegionsCodesAndOneOpensItsDetails() throws InterruptedException {
        BusActivity activity = AppRun.startOnMap();
        // Region 7 is the one whose geo_id 213 has promo codes, per inRegions.
        inRegions(7);
        View promo = loadedPromoCodes(activity);
        assertEquals(View.VISIBLE, promo.findViewById(R.id.recycler_view).getVisibility());
        assertTrue(texts(promo).contains("|30 minutes of bike ride|"));
        row(promo, "Free coffee with a pastry").performClick();
        AppRun.idle();
        assertTrue(texts(topView(activity, Screen.PROMOCODE_DETAILS)).contains("|COFFEE7|"));
    }

    @Test
    public void promoCodesOfARegionWithNoneShowTheEmptyState() throws InterruptedException {
        BusActivity activity = AppRun.startOnMap();
        // Region 19 has geo_id 1000, which has no promo codes.
        inRegions(19);
        View promo = loadedPromoCodes(activity);
        assertEquals(View.VISIBLE, promo.findViewById(R.id.empty_placeholder).getVisibility());
        assertEquals(View.GONE, promo.findViewById(R.id.recycler_view).getVisibility());
    }

    /** A town whose promo codes the stand-in's data gives (geo_id 213) and one with none; the current region chosen. */
    private static void inRegions(int current) {
        // Two regions, each with an id, a "lat,lon" location, a span and a geo_id. The id given as
        // current selects which one the app treats as the user's region.
        AppRun.inRegions("{\"regions\": ["
                + "{\"id\": 7, \"name\": \"Town\", \"loc\": \"55.7558,37.6173\", \"span\": \"0.6,0.9\", \"show_on_map\": true, \"geo_id\": 213},"
                + "{\"id\": 19, \"name\": \"Other town\", \"loc\": \"59.9390,30.3158\", \"span\": \"0.5,0.8\", \"show_on_map\": true, \"geo_id\": 1000}]}", current);
    }

    /** Promo codes from the drawer, once their request to the stand-in server has been answered. */
    private static View loadedPromoCodes(BusActivity activity) throws InterruptedException {
        ((View) openDrawer(activity).findViewById(R.id.badge).getParent()).performClick();
        AppRun.idle();
        View promo = topView(activity, Screen.PROMOCODES);
        // Polls up to 100 times at 50 ms, about 5 seconds, until the loading view stops being
        // visible.
        for (int i = 0; i < 100 && promo.findViewById(R.id.loading_view).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50); // the request runs on its own thread
            AppRun.idle();
        }
        // A timeout fails here with a clear check instead of in the caller's later assertions.
        assertEquals(View.GONE, promo.findViewById(R.id.loading_view).getVisibility());
        // Measures and lays out again so that rows added by the answer get bound and can be found
        // by text.
        return topView(activity, Screen.PROMOCODES);
    }

    @Test
    public void signInFromTheDrawerShowsTheUserAndLogoutReturnsToLogin() throws InterruptedException {
        BusActivity activity = AppRun.startOnMap();
        clickDrawerItem(activity, R.string.drawer_menu_login);
        // The intent the login row started, which is passed on by hand to the passport's router
        // activity.
        Intent toPassport = shadowOf(activity).getNextStartedActivity();
        // A wrong password is tried first, so the error path on the password screen is covered
        // too.
        RouterActivity router = aliceSignsIn(toPassport, "tram-7-west");
        // Hands the router's result back to BusActivity, as the framework would when the passport
        // flow finishes.
        shadowOf(activity).receiveResult(toPassport, shadowOf(router).getResultCode(), shadowOf(router).getResultIntent());
        // Reopens the drawer on each poll until the signed-in user's name row appears, because the
        // account update arrives asynchronously.
        RecyclerView drawer = waitFor(() -> {
            RecyclerView list = openDrawer(activity);
            return row(list, "Alice Walker") != null ? list : null;
        });
        assertNotNull("signed in: the drawer offers to log out", row(drawer, activity.getString(R.string.drawer_menu_logout)));
        // The achievements tap must fall outside the drawer's throttle window after the previous
        // drawer tap.
        pauseBetweenTaps();
        drawer.findViewById(R.id.achievements).performClick();
        AppRun.idle();
        // When signed in, achievements opens ACCOUNT_AWARDS instead of the award dialog a
        // signed-out user gets.
        assertEquals(Screen.ACCOUNT_AWARDS, activity.getRootNavigator().getTopScreen());
        activity.onBackPressed();
        AppRun.idle();

        pauseBetweenTaps();
        clickDrawerItem(activity, R.string.drawer_menu_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button confirms the logout dialog. The drawer is then polled until the
        // login row is back.
        assertNotNull("signed out: the drawer offers to log in again", waitFor(() -> row(openDrawer(activity), activity.getString(R.string.drawer_menu_login))));
        // Checks the analytics log tag for the logout event's exact message.
        assertTrue("the logout is reported as such", ShadowLog.getLogsForTag("AppMetrica").stream().anyMatch(item -> item.msg.equals("event profile.logout")));
    }

    /** Alice signs in on the passport's screens that the intent opens, after a wrong password when one is given; the router has her screens' result. */
    private static RouterActivity aliceSignsIn(Intent toPassport, String wrongPassword) throws InterruptedException {
        // setup runs create, start and resume. The router then starts the sign-in activity,
        // possibly later, so its intent is polled for.
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, toPassport).setup().get();
        Intent toSignIn = waitFor(() -> shadowOf(router).getNextStartedActivity());
        DomikActivity signIn = Robolectric.buildActivity(DomikActivity.class, toSignIn).setup().get();

        // The login field exists only once the sign-in screen's fragment is attached, so it is
        // polled for.
        EditText login = waitFor(() -> signIn.findViewById(R.id.edit_login));
        login.setText("alice");
        // onScreenOf climbs from the field to its own screen, so the next button of the current
        // step is clicked rather than a button left from an earlier step.
        onScreenOf(login, R.id.button_next).performClick();
        EditText password = waitFor(() -> signIn.findViewById(R.id.edit_password));
        if (wrongPassword != null) {
            password.setText(wrongPassword);
            onScreenOf(password, R.id.button_next).performClick();
            // Yields the error view only once it is visible, so waitFor keeps polling until the
            // rejection is shown.
            TextView error = waitFor(() -> onScreenOf(password, R.id.text_error).getVisibility() == View.VISIBLE ? onScreenOf(password, R.id.text_error) : null);
            assertTrue("wrong password: the passport's error on its password screen", error.getText().length() > 0);
        }
        password.setText("tram-7-east");
        onScreenOf(password, R.id.button_next).performClick();
        // The sign-in activity finishing means it has set the result that is relayed next.
        waitFor(() -> signIn.isFinishing() ? signIn : null);
        shadowOf(router).receiveResult(toSignIn, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        return router;
    }

    /** The drawer drops a tap that follows another within 600 ms (throttleFirstShort): a user's next tap comes later. */
    private static void pauseBetweenTaps() throws InterruptedException {
        // 600 ms is exactly the throttle window named above.
        Thread.sleep(600);
    }

    /** The view of the id on the screen (fragment) that shows the field. */
    private static <T extends View> T onScreenOf(View field, int id) {
        // Walks up parents until an ancestor contains the id. If none does, the cast or lookup
        // throws and the test fails.
        View screen = field;
        while (screen.findViewById(id) == null) screen = (View) screen.getParent();
        return screen.findViewById(id);
    }

    /** What the condition gives once the threads behind it have made it non-null. */
    private static <T> T waitFor(java.util.function.Supplier<T> condition) throws InterruptedException {
        // Checks once before sleeping so that a ready value returns at once. After that it makes
        // up to 100 polls of 50 ms each, about 5 seconds, idling the main looper each time, and
        // assertNotNull fails the test on timeout.
        T value = condition.get();
        for (int i = 0; i < 100 && value == null; i++) {
            Thread.sleep(50);
            AppRun.idle();
            value = condition.get();
        }
        assertNotNull(value);
        return value;
    }

    /** The long-tap menu's "add road event" signs a signed-out user in, then opens the add screen. */
    @Test
    public void addRoadEventFromTheLongTapMenuOpensOnceSignedIn() throws InterruptedException {
        BusActivity activity = AppRun.startOnMap();
        activity.settingsService.mapSettings.bookmarksState.setValue(State.ON);
        // The map root fragment is found by the screen's name used as its tag.
        MapProxy map = ((MapRootFragment) activity.getSupportFragmentManager().findFragmentByTag(Screen.MAP.toString())).mapProxy;
        // Emits a long tap straight into the map proxy's touch stream, in place of a real map
        // gesture.
        map.touchSubject.onNext(new MapTouchEvent(new Point(55.7601, 37.6186), MapTouchEvent.Type.LONG_TAP));
        AppRun.idle();
        activity.findViewById(R.id.road_chats_button).performClick();
        AppRun.idle();
        // Pauses and stops BusActivity by hand, because the passport activities are built
        // separately and do not drive its lifecycle.
        Instrumentation instrumentation = new Instrumentation(); // the passport's screens cover the app
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);

        Intent toPassport = shadowOf(activity).getNextStartedActivity();
        RouterActivity router = aliceSignsIn(toPassport, null);
        // The order follows Android's delivery of a result: restart and start, then the result,
        // then resume. The menu is attached again before the result arrives.
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity); // the menu attaches again, still signed out
        shadowOf(activity).receiveResult(toPassport, shadowOf(router).getResultCode(), shadowOf(router).getResultIntent());
        instrumentation.callActivityOnResume(activity);
        // Passes only once the add screen is on top after resume.
        waitFor(() -> activity.getRootNavigator().getTopScreen() == Screen.ADD_CHAT ? activity : null);
    }

    @Test
    public void lineBookmarkedOnItsCardIsAFavoriteTransport() {
        BusActivity activity = AppRun.startOnMap();
        new MapLayersNavigator(activity.getRootNavigator())
                .showStopCard(new StopModel("stop_central", "Central Square", new Point(55.7558, 37.6173)));
        AppRun.idle();
        // Tapping the line's row on the stop card opens the transport card.
        row(topView(activity, Screen.CARD_STOP), "7").performClick();
        AppRun.idle();
        RecyclerView card = topView(activity, Screen.CARD_TRANSPORT).findViewById(R.id.sliding_panel);
        // Measuring with unspecified size and laying out at 1000x3000 makes the RecyclerView bind
        // enough rows for "Tram 7" to exist.
        card.measure(0, 0);
        card.layout(0, 0, 1000, 3000);
        row(card, "Tram 7").findViewById(R.id.bookmark_icon).performClick();
        AppRun.idle();
        // Two backs close the transport card and then the stop card, returning to the map.
        activity.onBackPressed();
        AppRun.idle();
        activity.onBackPressed();
        AppRun.idle();

        clickDrawerItem(activity, R.string.drawer_menu_favorites_title);
        View transports = row(topView(activity, Screen.FAVORITES), "7");
        assertNotNull("the line in FAVORITES' transport list", transports);
        // withText finds the TextView reading exactly "7" inside the row, and that view is clicked
        // rather than the row.
        withText(transports, "7").performClick();
        AppRun.idle();
        assertTrue(texts(topView(activity, Screen.CARD_TRANSPORT)).contains("|Tram 7|"));
    }

    private static View withText(View view, String text) {
        // contentEquals compares characters, so a styled CharSequence still matches plain text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View topView(BusActivity activity, Screen screen) {
        // Asserting the top screen first gives a clear failure instead of a null fragment further
        // down.
        assertEquals(screen, activity.getRootNavigator().getTopScreen());
        View view = activity.getSupportFragmentManager().findFragmentByTag(screen.toString()).getView();
        // Exact 1080x1920 measure and layout give views real sizes, so lists bind their rows
        // before any search.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    private static View row(View view, String text) {
        // Only direct children of a RecyclerView match. For a row holding TextViews "7" and "Tram
        // 7", texts gives "||7||Tram 7|". That contains "|7|" and "|Tram 7|" but not "|Tram|".
        if (view.getParent() instanceof RecyclerView && texts(view).contains("|" + text + "|")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when nothing matches, so callers that click the result throw NullPointerException.
        return null;
    }

    private static String texts(View view) {
        // Every view opens with a bar, and each TextView adds its text and a closing bar, so each
        // text ends up bounded by bars.
        StringBuilder out = new StringBuilder("|");
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static RecyclerView openDrawer(BusActivity activity) {
        // Tapping the menu button each time lets callers reopen the drawer on every poll.
        activity.findViewById(R.id.menu_button).performClick();
        AppRun.idle();
        RecyclerView list = activity.findViewById(R.id.menu_list);
        // The drawer list is laid out at a fixed size so its rows exist before row searches it.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static void clickDrawerItem(BusActivity activity, int title) {
        row(openDrawer(activity), activity.getString(title)).performClick();
        AppRun.idle();
    }
}
