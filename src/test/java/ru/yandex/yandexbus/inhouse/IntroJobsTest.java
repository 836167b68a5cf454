package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaSettings;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/** The first-run jobs: agreement and intro, interstitials, deep links, notifications, warnings. */
@RunWith(RobolectricTestRunner.class)
public class IntroJobsTest {

    @Test
    public void introFollowsTheAgreementAndATapClosesIt() {
        // Location already granted: the startup goes on to the intro as soon as the agreement is saved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BusActivity activity = AppRun.startOnMap();

        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());
        PopupWindow intro = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(intro.isShowing());
        assertEquals(activity.getString(R.string.intro_map_build_route),
                ((TextView) intro.getContentView().findViewById(R.id.intro_text)).getText().toString());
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
        openLink(activity, "yandextransport://nowhere");
        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());

        openLink(activity, "yandextransport://settings");
        assertEquals(Screen.SETTINGS, activity.getRootNavigator().getTopScreen());
    }

    @Test
    public void storedBlockingExperimentShowsTheUpdateScreen() {
        // An earlier start accepted the agreement and stored the server's experiments.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiments", Context.MODE_PRIVATE)
                .edit().putString("not-force-update", "18990").commit();
        BusActivity activity = startAccepted();
        assertEquals(Screen.BLOCKING, activity.getRootNavigator().getTopScreen());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.blocking_info_cancel).getVisibility());

        activity.findViewById(R.id.blocking_info_ok).performClick();
        AppRun.idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(store.getDataString(), store.getDataString().contains("ru.yandex.yandexbus"));
        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());
    }

    @Test
    public void mapsForwardInterstitialIsPostponedByLater() {
        // Shown before and put off until a time now passed.
        preferences().edit().putBoolean("key_interstitial_show", true)
                .putLong("key_info_show_data_time", System.currentTimeMillis() - 1000).commit();
        BusActivity activity = startAccepted();
        assertEquals(Screen.MAPS_FORWARD, activity.getRootNavigator().getTopScreen());

        activity.findViewById(R.id.maps_forward_info_cancel).performClick();
        AppRun.idle();
        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());
        long postponed = preferences().getLong("key_info_show_data_time", -1) - System.currentTimeMillis();
        assertTrue(String.valueOf(postponed), postponed > 71 * 3600_000L && postponed <= 72 * 3600_000L);
    }

    private static SharedPreferences preferences() {
        return BusApplication.getDefaultPreferences(RuntimeEnvironment.getApplication());
    }

    /** A later start: the agreement was accepted on an earlier one. */
    private static BusActivity startAccepted() {
        preferences().edit().putBoolean(EulaSettings.KEY, true).commit();
        BusActivity activity = Robolectric.buildActivity(BusActivity.class).setup().get();
        AppRun.idle();
        return activity;
    }

    private static void openLink(BusActivity activity, String link) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        AppRun.idle();
    }
}
