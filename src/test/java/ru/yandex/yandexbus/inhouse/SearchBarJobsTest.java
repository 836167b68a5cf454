package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.notification.NotificationJobService;
import ru.yandex.searchlib.splash.DarkSplashActivity;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * The search bar's opt-in, in a class (and JVM) of its own: the search bar SDK keeps its state in
 * statics that outlive one test's application.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchBarJobsTest {

    @Test
    public void yesOnTheSearchBarSplashTurnsTheBarOn() {
        Intent splash = splashOffered();
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertFalse(SearchLibInternalCommon.getNotificationPreferences().isNotificationEnabled());
        assertTrue(jobs.getAllPendingJobs().isEmpty());

        DarkSplashActivity activity = Robolectric.buildActivity(DarkSplashActivity.class, splash).setup().get();
        // Its preview of the bar shows the sample USD rate 64.12 in the rate's format ",2".
        assertEquals("64,12", ((TextView) activity.findViewById(R.id.yandex_bar_rates_first_value)).getText().toString());
        activity.findViewById(R.id.button_positive).performClick();
        // The bar is on, and its notification is asked of the system's job scheduler.
        AppRun.waitFor(() -> !jobs.getAllPendingJobs().isEmpty());
        assertEquals(NotificationJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        assertTrue(SearchLibInternalCommon.getNotificationPreferences().isNotificationEnabled());
    }

    /** The search bar's splash that the app offers on a return to the map, as it asks the system to start it. */
    static Intent splashOffered() {
        BusActivity activity = AppRun.startOnMap();
        // The clid exchange that the start asks for (Robolectric runs no started service itself).
        runStartedServices();
        activity.getRootNavigator().showScreen(Screen.ABOUT_SCREEN);
        AppRun.idle();
        activity.onBackPressed();
        Intent[] splash = new Intent[1];
        AppRun.waitFor(() -> {
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(DarkSplashActivity.class.getName())) {
                    splash[0] = started;
                }
            }
            return splash[0] != null;
        });
        return splash[0];
    }

    /** Runs the app's services that were asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    private static void runStartedServices() {
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                try {
                    Robolectric.buildService((Class<Service>) Class.forName(started.getComponent().getClassName()), started).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
