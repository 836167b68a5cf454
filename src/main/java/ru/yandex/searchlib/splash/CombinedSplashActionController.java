/*
 * Fans the splash lifecycle callbacks out to several action controllers, but reports splash
 * statistics itself, once, under a single stat name. Start, stop, resume, pause, destroy and
 * focus-loss calls go to each wrapped controller in the order given to the constructor.
 * Auto-close, back, settings and named actions are not forwarded to the wrapped controllers.
 * Instead they are logged through the shared logger with the stored stat flag and name.
 */
package ru.yandex.searchlib.splash;

import java.util.Arrays;
import java.util.Collection;

import ru.yandex.searchlib.stat.MetricaLogger;

class CombinedSplashActionController implements SplashActionController {

    /**
     * Fixed-size list view over the varargs array, so iteration order is the order in which the
     * controllers were passed.
     */
    private final Collection<SplashActionController> controllers;
    private final MetricaLogger logger;
    private final String statName;
    private final boolean statEnabled;

    CombinedSplashActionController(
        MetricaLogger logger, String statName, boolean statEnabled, SplashActionController... controllers
    ) {
        this(logger, statName, statEnabled, Arrays.asList(controllers));
    }

    private CombinedSplashActionController(
        MetricaLogger logger, String statName,
        boolean statEnabled, Collection<SplashActionController> controllers
    ) {
        this.controllers = controllers;
        this.logger = logger;
        this.statName = statName;
        this.statEnabled = statEnabled;
    }

    @Override
    public final void onStart() {
        for (SplashActionController c : controllers) {
            c.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (SplashActionController c : controllers) {
            c.onStop();
        }
    }

    @Override
    public final void onResume() {
        for (SplashActionController c : controllers) {
            c.onResume();
        }
    }

    @Override
    public final void onPause() {
        for (SplashActionController c : controllers) {
            c.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        for (SplashActionController c : controllers) {
            c.onDestroy();
        }
    }

    @Override
    public final void onWindowFocusLost() {
        for (SplashActionController c : controllers) {
            c.onWindowFocusLost();
        }
    }

    @Override
    public final void onAutoClose() {
        // Only the combined controller reports the shown event; the wrapped controllers' own
        // onAutoClose is not called here.
        logger.reportSplashShown(statEnabled, statName);
    }

    @Override
    public final void onBack() {
        // Back and settings reuse logAction with fixed action names, so every splash action goes
        // through the single reportSplashAction call.
        logAction("back");
    }

    @Override
    public final void logAction(String action) {
        logger.reportSplashAction(statEnabled, action, statName);
    }

    @Override
    public final void onSettings() {
        logAction("settings");
    }
}
