/*
 * Builds the splash from the intent that SearchBarJobsTest.splashOffered catches, taps its
 * settings button, and checks that the splash closes, opens the bar's own settings activity and
 * logs the action.
 */
package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ru.yandex.searchlib.settings.StandaloneBarSettingsActivity;
import ru.yandex.searchlib.splash.DarkSplashActivity;
import ru.yandex.yandexbus.R;

/** The search bar splash's Settings, in a JVM of its own: the search bar SDK starts once a process and offers its splash once. */
@RunWith(RobolectricTestRunner.class)
public class SearchBarSettingsJobsTest {

    @Test
    public void settingsOnTheSearchBarSplashOpensTheBarSettings() {
        DarkSplashActivity splash = Robolectric.buildActivity(DarkSplashActivity.class, SearchBarJobsTest.splashOffered()).setup().get();
        splash.findViewById(R.id.button_not_interested).performClick(); // "Settings"
        Intent started = shadowOf(splash).getNextStartedActivity();
        // started is checked for null together with the splash finishing, so the next line can
        // read its component.
        assertTrue(splash.isFinishing() && started != null);
        assertEquals(StandaloneBarSettingsActivity.class.getName(), started.getComponent().getClassName());
        // The action is looked for in the captured log lines of the analytics tag, and one message
        // must hold both the event name and action=settings.
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").stream().anyMatch(item -> item.msg.contains("searchlib_splash_action") && item.msg.contains("action=settings")));
    }
}
