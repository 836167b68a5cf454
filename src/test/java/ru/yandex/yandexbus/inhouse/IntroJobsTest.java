/*
 * Robolectric tests of what BusActivity shows at start: the agreement and intro, deep links, the
 * blocking, maps-forward and move-to-maps screens chosen by experiments, and the analytics events.
 * First starts go through AppRun.startOnMap. Later starts go through startAgain, which marks the
 * agreement and intro as done in shared preferences and puts each experiment pair both in the
 * stored "experiments" preferences and in MapData's experiments map before building the activity.
 * noExperimentsAnswer clears that map after every test. The checks read the root navigator's top
 * screen, view visibility, started intents and the analytics log.
 */
package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.yandex.mapkit.internal.MapData;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaSettings;
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui.Transport2MapsEmergencyScreenArgs;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.TimerFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/** The start's jobs: agreement and intro, deep links, the blocking, maps-forward and move-to-maps screens, analytics. */
@RunWith(RobolectricTestRunner.class)
public class IntroJobsTest {

    @Test
    public void introFollowsTheAgreementAndATapClosesIt() {
        // Location already granted: the startup goes on to the intro as soon as the agreement is saved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BusActivity activity = AppRun.startOnMap();

        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());
        // The intro is a popup window over the map, taken as the application's latest popup.
        PopupWindow intro = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(intro.isShowing());
        assertEquals(activity.getString(R.string.intro_map_build_route),
                ((TextView) intro.getContentView().findViewById(R.id.intro_text)).getText().toString());
        // paranja is the overlay shown under the intro. Tapping it closes the intro and hides the
        // overlay.
        View overlay = activity.findViewById(R.id.paranja);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        overlay.performClick();
        AppRun.idle();
        assertFalse(intro.isShowing());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        BusActivity activity = AppRun.startOnMap();
        // A link with an unknown host leaves the map on top.
        openLink(activity, "yandextransport://nowhere");
        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());

        openLink(activity, "yandextransport://settings");
        assertEquals(Screen.SETTINGS, activity.getRootNavigator().getTopScreen());
    }

    @Test
    public void aSettingsLinkLocksTheMenuDrawer() {
        BusActivity activity = AppRun.startOnMap();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.LEFT));

        openLink(activity, "yandextransport://settings");
        assertEquals(Screen.SETTINGS, activity.getRootNavigator().getTopScreen());
        // Opening settings from a link locks the drawer closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.LEFT));
    }

    @Test
    public void launchLinkOpensItsScreenOnALaterStart() {
        BusActivity activity = startAgain(new Intent(Intent.ACTION_VIEW, Uri.parse("yandextransport://settings")));
        assertEquals(Screen.SETTINGS, activity.getRootNavigator().getTopScreen());
    }

    @Test
    public void launchLinkOfAFirstStartOpensItsScreenWhenTheIntroEnds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A first start with a launch link. The agreement appears and is accepted with button_ok,
        // and the link waits behind the intro.
        BusActivity activity = Robolectric.buildActivity(BusActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("yandextransport://settings"))).setup().get();
        AppRun.idle();
        activity.findViewById(R.id.button_ok).performClick();
        AppRun.idle();
        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());

        // Ending the intro lets the held link open settings.
        activity.findViewById(R.id.paranja).performClick();
        AppRun.idle();
        assertEquals(Screen.SETTINGS, activity.getRootNavigator().getTopScreen());
    }

    @Test
    public void aCityNotShownOnTheMapIsWarnedOfWhenTheIntroEnds() {
        // The location is set before start so the city check uses it.
        AppRun.locatedAt(56.3269, 44.0059);
        BusActivity activity = AppRun.startOnMap();
        activity.findViewById(R.id.paranja).performClick();
        // Advances the main looper's clock by a second so work posted with a delay also runs,
        // which a plain idle would not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DialogFragment warning = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UnsupportedCityDialogFragment");
        assertEquals(activity.getString(R.string.dialog_unsupported_city_with_name_title, "Nizhny Novgorod"),
                ((TextView) warning.getDialog().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void storedBlockingExperimentShowsTheUpdateScreen() {
        // The experiment pair is stored and also answered again. With it, the cancel button is
        // visible.
        BusActivity activity = startAgain(null, "not-force-update", "18990");
        assertEquals(Screen.BLOCKING, activity.getRootNavigator().getTopScreen());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.blocking_info_cancel).getVisibility());

        activity.findViewById(R.id.blocking_info_ok).performClick();
        AppRun.idle();
        // Accepting starts a store intent whose data names the app's package, then returns to the
        // map.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(store.getDataString(), store.getDataString().contains("ru.yandex.yandexbus"));
        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());
    }

    @Test
    public void mapsForwardInterstitialIsPostponedByLater() {
        // Shown before and put off until a time now passed.
        preferences().edit().putBoolean("key_interstitial_show", true)
                .putLong("key_info_show_data_time", System.currentTimeMillis() - 1000).commit();
        BusActivity activity = startAgain(null);
        assertEquals(Screen.MAPS_FORWARD, activity.getRootNavigator().getTopScreen());

        activity.findViewById(R.id.maps_forward_info_cancel).performClick();
        AppRun.idle();
        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());
        long postponed = preferences().getLong("key_info_show_data_time", -1) - System.currentTimeMillis();
        // "Later" moves the next-show time about 72 hours ahead, which is 259,200,000 ms. The
        // window (71h, 72h] leaves an hour for the time the test takes.
        assertTrue(String.valueOf(postponed), postponed > 71 * 3600_000L && postponed <= 72 * 3600_000L);
    }

    @Test
    public void blockMessageExperimentCountsDownThenBlocks() {
        // Ten days before the block date: the timer screen with the days left.
        BusActivity activity = startAgain(null, "maps_forward", "block_message", "block_message_date",
                LocalDate.now(ZoneOffset.UTC).plusDays(10).toString());
        assertEquals(Screen.TRANSPORT2MAPS_TIMER, activity.getRootNavigator().getTopScreen());
        assertEquals(10, ((TimerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(Screen.TRANSPORT2MAPS_TIMER.toString())).args.getDaysLeft());
    }

    @Test
    public void blockMessageExperimentPastItsDateBlocks() {
        // A fixed date already past, so the experiment goes straight to the blocked screen.
        BusActivity activity = startAgain(null, "maps_forward", "block_message", "block_message_date", "2026-01-01");
        assertEquals(Screen.TRANSPORT2MAPS_BLOCKED, activity.getRootNavigator().getTopScreen());

        // No maps app here: "how to install" opens its page.
        activity.findViewById(R.id.secondary_button).performClick();
        AppRun.idle();
        assertEquals(activity.getString(R.string.transport2maps_how_to_install),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // The install link resource must be an https URL.
        assertTrue(activity.getString(R.string.transport2maps_how_to_install).startsWith("https://"));
    }

    @Test
    public void moveToMapsRotationAndEmergencyScreensOpen() {
        BusActivity activity = startAgain(null, "maps_forward", "rotation_message");
        assertEquals(Screen.TRANSPORT2MAPS_ROTATION, activity.getRootNavigator().getTopScreen());

        // Opened directly with arguments: image URL, title, subtitle, button text, then a null
        // link and a null last argument.
        activity.getRootNavigator().openScreenWithArgs(Screen.TRANSPORT2MAPS_EMERGENCY,
                new Transport2MapsEmergencyScreenArgs("https://images.example/1.png", "Move to the maps app", "Soon", "Install", null, null));
        AppRun.idle();
        assertEquals(Screen.TRANSPORT2MAPS_EMERGENCY, activity.getRootNavigator().getTopScreen());
        TextView title = activity.getSupportFragmentManager()
                .findFragmentByTag(Screen.TRANSPORT2MAPS_EMERGENCY.toString()).getView().findViewById(R.id.title);
        assertEquals("Move to the maps app", title.getText().toString());
        // An alpha of zero would draw the title invisibly even though its text is set.
        assertTrue("the title is drawn in a visible colour", Color.alpha(title.getCurrentTextColor()) > 0);
    }

    @Test
    public void emergencyScreensLinkButtonClosesOnlyThatScreen() {
        BusActivity activity = AppRun.startOnMap();
        // Settings is opened first so the check can show that only the emergency screen closes.
        activity.getRootNavigator().showScreen(Screen.SETTINGS);
        AppRun.idle();
        activity.getRootNavigator().openScreenWithArgs(Screen.TRANSPORT2MAPS_EMERGENCY, new Transport2MapsEmergencyScreenArgs(
                "https://images.example/1.png", "Move to the maps app", "Soon", "Install", "https://maps.example/", null));
        AppRun.idle();
        // The primary button, given a link, opens it and pops the emergency screen alone.
        activity.findViewById(R.id.primary_button).performClick();
        AppRun.idle();
        assertEquals(Screen.SETTINGS, activity.getRootNavigator().getTopScreen());
        assertEquals("https://maps.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void mapsForwardPromoGroupArmsTheInterstitialForTheNextStart() {
        // Only the stored group is set, with no answer in MapData, so this first start stays on
        // the map.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiments", Context.MODE_PRIVATE)
                .edit().putString("maps_forward", "promo").commit();
        assertEquals(Screen.MAP, AppRun.startOnMap().getRootNavigator().getTopScreen());

        // The second start has the promo group answered and shows the interstitial.
        BusActivity activity = startAgain(null, "maps_forward", "promo");
        assertEquals(Screen.MAPS_FORWARD, activity.getRootNavigator().getTopScreen());
    }

    @Test
    public void mapsForwardButtonAndPanelStayHiddenUnasked() {
        BusActivity activity = AppRun.startOnMap();
        // Leaving settings with back returns to the map, where both maps-forward views must stay
        // hidden without an experiment.
        activity.getRootNavigator().showScreen(Screen.SETTINGS);
        AppRun.idle();
        activity.onBackPressed();
        AppRun.idle();
        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());
        assertEquals(View.GONE, activity.findViewById(R.id.maps_forward_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.maps_forward_panel).getVisibility());
    }

    @Test
    public void startReportsTheAgreementAndTheSession() {
        // A fresh first start with no launch intent. The agreement is then accepted with
        // button_ok.
        ActivityController<BusActivity> controller = Robolectric.buildActivity(BusActivity.class).setup();
        AppRun.idle();
        controller.get().findViewById(R.id.button_ok).performClick();
        AppRun.idle();
        assertTrue(metricaLog().toString(), metricaLog().containsAll(Arrays.asList("event welcome.license_show",
                "event welcome.license_accept", "session resumed in BusActivity", "event application.start-session")));
        // No session end is logged while the activity is in the foreground.
        assertFalse(metricaLog().contains("event application.end-session"));

        // Pausing and stopping the activity is what logs the session end.
        controller.pause().stop();
        AppRun.idle();
        assertTrue(metricaLog().toString(), metricaLog().contains("event application.end-session"));
    }

    /** What the analytics stand-in logged, each event by its name. */
    private static List<String> metricaLog() {
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppMetrica")) {
            // Splitting on " {" drops any parameters, so "event welcome.license_show {...}"
            // becomes "event welcome.license_show".
            log.add(item.msg.split(" \\{")[0]);
        }
        return log;
    }

    /** No answer from the map SDK's server, as its stand-in's data gives none. */
    @After
    public void noExperimentsAnswer() {
        // Nulling the map clears the experiments any test answered through MapData.
        MapData.get().experiments = null;
    }

    private static SharedPreferences preferences() {
        return BusApplication.getDefaultPreferences(RuntimeEnvironment.getApplication());
    }

    /** A later start: an earlier one accepted the agreement, showed the intro, stored the experiments; the map SDK's server answers them again. */
    private static BusActivity startAgain(Intent launch, String... experiments) {
        // Marks the agreement as accepted, so the start skips the agreement screen.
        preferences().edit().putBoolean(EulaSettings.KEY, true).commit();
        // The stored version value marks the intro as already shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("INTRO_SETTINGS", Context.MODE_PRIVATE)
                .edit().putInt("last_app_version_then_intro_was_shown", 70000).commit();
        SharedPreferences.Editor stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("experiments", Context.MODE_PRIVATE).edit();
        MapData.get().experiments = new HashMap<>();
        // Experiments are name/value pairs. An odd count throws ArrayIndexOutOfBoundsException at
        // experiments[i + 1].
        for (int i = 0; i < experiments.length; i += 2) {
            stored.putString(experiments[i], experiments[i + 1]);
            MapData.get().experiments.put(experiments[i], experiments[i + 1]);
        }
        // Committed before the activity is built so that startup reads the stored values.
        stored.commit();
        BusActivity activity = Robolectric.buildActivity(BusActivity.class, launch).setup().get();
        AppRun.idle();
        return activity;
    }

    private static void openLink(BusActivity activity, String link) {
        // Delivers the link through onNewIntent to the running activity, as a link opened while
        // the app is already up.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        AppRun.idle();
    }
}
