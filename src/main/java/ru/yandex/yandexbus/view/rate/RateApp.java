/*
 * Decides whether to show the rate-the-app dialog and, if so, logs a metrics event and shows a
 * RateDialog. All timing and counter state comes from RateAppStats, which onRated and onRateLater
 * update.
 */
package ru.yandex.yandexbus.view.rate;

import android.support.v4.app.FragmentActivity;
import android.text.format.Time;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public final class RateApp {

    public static void tryShowAlert(FragmentActivity activity) {
        final Time current = new Time("UTC");
        current.setToNow();

        final Time thirdDaySinceInstall = RateAppStats.getInstallTime();
        // normalize(true) rolls an overflowing day into the next month, so an install on Jan 30
        // gives Feb 2.
        thirdDaySinceInstall.monthDay += 3;
        thirdDaySinceInstall.normalize(true);

        // Requires at least three days since install, no rating yet and at least six counted
        // events.
        if (Time.compare(thirdDaySinceInstall, current) <= 0 && !RateAppStats.isRated() && RateAppStats.getEventCount() > 5) {
            if (RateAppStats.isRateLater()) {

                final Time seventhDaySinceRateLater = RateAppStats.getRateLaterTime();
                seventhDaySinceRateLater.monthDay += 7;
                seventhDaySinceRateLater.normalize(true);

                // After a later choice, waits seven days, and stops asking once later was chosen
                // three times.
                if (Time.compare(seventhDaySinceRateLater, current) > 0 || RateAppStats.getRateLaterCount() >= 3) {
                    return;
                }
            }

            final Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("first_time", !RateAppStats.isRateLater());
            LoggingMetricaWrapper.reportEvent("application.show-rate-me-alert", eventParams);

            final RateDialog dialog = new RateDialog();
            dialog.show(activity.getSupportFragmentManager(), "rate_app_dialog");
        }
    }
}
