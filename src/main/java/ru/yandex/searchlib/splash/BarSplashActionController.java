/*
 * Turns the user's actions on the bar splash into a stored install status for splash 1, the bar's
 * enabled flag and a restart of the notification. It also reports what was shown and answered to
 * the metrica logger and the stat counter sender. Timeout and button handlers go through
 * updateStatusAndStart, which applies the preferences before restarting, so the restart sees the
 * new state. Back presses only write a status code. onBarClick, onBackToBar, onAnswer and
 * onSettingsClick only report statistics.
 */
package ru.yandex.searchlib.splash;

import androidx.annotation.NonNull;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;

class BarSplashActionController implements SplashActionController {
    private final NotificationStarterInteractor notificationStarterInteractor;
    private final ClidManager clidManager;
    private final NotificationPreferences notificationPreferences;
    private final MetricaLogger metricaLogger;
    private final StatCounterSender statCounterSender;
    /**
     * Fixed at construction. It changes timeout handling and the back-press status codes, and it
     * is passed with every statistic.
     */
    private final boolean optInMode;

    BarSplashActionController(@NonNull ClidManager clidManager,
                              @NonNull NotificationPreferences notificationPreferences,
                              @NonNull NotificationStarterInteractor notificationStarterInteractor,
                              @NonNull MetricaLogger metricaLogger,
                              @NonNull StatCounterSender statCounterSender,
                              boolean optInMode) {
        this.clidManager = clidManager;
        this.notificationPreferences = notificationPreferences;
        this.notificationStarterInteractor = notificationStarterInteractor;
        this.metricaLogger = metricaLogger;
        this.statCounterSender = statCounterSender;
        this.optInMode = optInMode;
    }

    @Override
    public final void onTimeout() {
        // In opt-in mode a timeout stores nothing. Otherwise it enables the bar with status 5 and
        // takes the settings-based restart path.
        if (!optInMode) {
            updateStatusAndStart(true, true, 5);
        }
    }

    @Override
    public final void onPositiveClick() {
        // Status codes per action: positive stores 2, negative 3 and OK 1. Only the negative click
        // disables the bar.
        updateStatusAndStart(true, false, 2);
    }

    @Override
    public final void onNegativeClick() {
        updateStatusAndStart(false, false, 3);
    }

    @Override
    public final void onNotInterested() {
    }

    @Override
    public final void onOkClick() {
        updateStatusAndStart(true, false, 1);
    }

    @Override
    public final void onBackPressed() {
        // In opt-in mode a stored status 4 becomes 3 and any other becomes 4. For example, a first
        // back from status 0 stores 4 and a second back stores 3. Outside opt-in mode status 1 is
        // stored. The enabled flag is left unchanged in both cases.
        if (optInMode) {
            if (notificationPreferences.getStatusCode(1) == 4) {
                setInstallStatus(3);
            } else {
                setInstallStatus(4);
            }
        } else {
            setInstallStatus(1);
        }
    }

    @Override
    public final void onBarClick() {
        metricaLogger.reportSplashShown(optInMode, "bar");
        statCounterSender.sendShown(optInMode);
    }

    @Override
    public final void onBackToBar() {
        metricaLogger.reportSplashAction(optInMode, "back", "bar");
        statCounterSender.sendBack(optInMode);
    }

    @Override
    public final void onAnswer(String answer) {
        metricaLogger.reportSplashAction(optInMode, answer, "bar");
        // Answers other than yes, no and ok are still logged to metrica but send no counter.
        switch (answer) {
            case "yes":
                statCounterSender.sendYes(optInMode);
                break;
            case "no":
                statCounterSender.sendNo(optInMode);
                break;
            case "ok":
                statCounterSender.sendOk(optInMode);
                break;
        }
    }

    @Override
    public final void onSettingsClick() {
        metricaLogger.reportSplashAction(optInMode, "settings", "bar");
        statCounterSender.sendSettings(optInMode);
    }

    /**
     * Writes only the status of splash 1 and applies at once, without touching the enabled flag.
     */
    private void setInstallStatus(int code) {
        notificationPreferences.edit().setStatusCode(1, code).apply();
    }

    /**
     * Stores the bar flag and status code in one editor and applies them before restarting. A
     * timeout restarts through restartOnSettingChanged. A click restarts for the clid manager's
     * active application; that lookup declares InterruptedException, which is rethrown wrapped in
     * a RuntimeException.
     */
    private void updateStatusAndStart(boolean enableBar, boolean byTimeout, int statusCode) {
        notificationPreferences.edit()
                .setEnabled(clidManager, enableBar, 0)
                .setStatusCode(1, statusCode)
                .apply();
        if (byTimeout) {
            NotificationStarterHelper.restartOnSettingChanged(notificationStarterInteractor.appContext);
        } else {
            try {
                String clid = clidManager.getActiveApplication();
                NotificationStarterHelper.restartForApplication(notificationStarterInteractor.appContext, clid);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
