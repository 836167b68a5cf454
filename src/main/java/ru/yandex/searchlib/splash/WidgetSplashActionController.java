/*
 * Turns the widget splash's user actions into a stored status code for feature 2 in
 * NotificationPreferences, and into splash metrics tagged "widget". No, ok and close write codes,
 * while back, settings and shown only log, with the first-launch flag sent as opt_in. Attach,
 * detach and resume do nothing.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

import ru.yandex.searchlib.ComponentInstaller;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.stat.MetricaLogger;

class WidgetSplashActionController implements SplashActionController {

    private final Context appContext;
    private final NotificationPreferences preferences;
    private final boolean firstLaunch;
    private final ComponentInstaller installer;
    private final MetricaLogger metricaLogger;

    WidgetSplashActionController(Context appContext,
                                 NotificationPreferences preferences,
                                 boolean firstLaunch,
                                 ComponentInstaller installer,
                                 MetricaLogger metricaLogger) {
        this.appContext = appContext.getApplicationContext();
        this.preferences = preferences;
        this.firstLaunch = firstLaunch;
        this.installer = installer;
        this.metricaLogger = metricaLogger;
    }

    @Override
    public final void onNo() {
        recordAction(3);
    }

    @Override
    public final void onOk() {
        recordAction(1);
    }

    @Override
    public final void onClose() {
        // Outside the first launch, closing always stores 1, the same code as onOk.
        if (!firstLaunch) {
            recordAction(1);
            return;
        }

        // feature 2 is the widget
        int currentState = preferences.getStatusCode(2);

        // On the first launch, a stored 4 becomes 3 and any other code becomes 4.
        if (currentState == 4) {
            recordAction(3);
        } else {
            recordAction(4);
        }
    }

    @Override
    public final void onBack() {
        reportAction("back");
    }

    @Override
    public final void reportShown() {
        metricaLogger.reportSplashShown(firstLaunch, "widget");
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onSettings() {
        reportAction("settings");
    }

    @Override
    public final void reportAction(String action) {
        metricaLogger.reportSplashAction(firstLaunch, action, "widget");
    }

    /**
     * Each call writes at once through apply, replacing whatever code feature 2 held.
     */
    private void recordAction(int status) {
        preferences.edit().setStatusCode(2, status).apply();
    }
}
