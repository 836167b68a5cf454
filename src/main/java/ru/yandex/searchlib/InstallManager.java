/*
 * Decides in the background whether to show the splash that offers the bar and, if so, records the
 * offer and launches it. showSplash, also reached through onLaunch, hands the work to the
 * executor. maybeShowSplash checks that the bar is enabled and notifications are off, and that the
 * clid manager is ready and names this package as the active application. It then builds the
 * offered components and lets them decide whether to show. When they do, the preferences are
 * applied, a shown counter is raised, the event is logged and the splash launcher runs.
 */
package ru.yandex.searchlib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.splash.SplashComponents;
import ru.yandex.searchlib.splash.SplashLauncher;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.widget.WidgetComponent;

/**
 * Offers the bar (and the widget) with the splash screen when this application is the one that
 * would show it, the bar is off, and the last offer is old enough ({@code SplashComponent}).
 */
public class InstallManager {
    private static final String TAG = "[SL:InstallManager]";

    @NonNull
    private final Context context;
    @NonNull
    private final NotificationPreferences notificationPreferences;
    @NonNull
    private final ClidManager clidManager;
    @NonNull
    private final Executor executor;
    @NonNull
    private final LocalPreferencesHelper localPreferencesHelper;
    @NonNull
    private final MetricaLogger metricaLogger;
    @Nullable
    private final SplashConfig splashConfig;
    @Nullable
    private final WidgetComponent widgetComponent;
    @NonNull
    private final SplashLauncher splashLauncher;
    @Nullable
    private final DeviceScreenChecker deviceScreenChecker;

    InstallManager(@NonNull final Context context,
                   @NonNull final NotificationPreferences notificationPreferences,
                   @NonNull final ClidManager clidManager,
                   @NonNull final Executor executor,
                   @NonNull final LocalPreferencesHelper localPreferencesHelper,
                   @NonNull final MetricaLogger metricaLogger,
                   @Nullable final SplashConfig splashConfig,
                   @Nullable final WidgetComponent widgetComponent,
                   @Nullable final SplashLauncher splashLauncher,
                   @Nullable final DeviceScreenChecker deviceScreenChecker) {
        // Keeps the application context, so a long-lived manager does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.notificationPreferences = notificationPreferences;
        this.clidManager = clidManager;
        this.executor = executor;
        this.localPreferencesHelper = localPreferencesHelper;
        this.metricaLogger = metricaLogger;
        this.splashConfig = splashConfig;
        this.widgetComponent = widgetComponent;
        // A null launcher becomes SplashLauncher.NO_OP, so maybeShowSplash calls launch without a
        // null check.
        this.splashLauncher = splashLauncher != null ? splashLauncher : SplashLauncher.NO_OP;
        this.deviceScreenChecker = deviceScreenChecker;
    }

    /**
     * The application was launched: a chance to offer the bar.
     */
    public void onLaunch() {
        showSplash();
    }

    /**
     * Offers the bar in the background, if it is to be offered now.
     */
    public void showSplash() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Restoring the interrupt flag lets the executor's thread still see the
                // interruption, which catching alone would clear.
                try {
                    maybeShowSplash();
                } catch (final InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
    }

    void maybeShowSplash() throws InterruptedException {
        if (!SearchLibInternalCommon.isBarEnabled() || notificationPreferences.isNotificationEnabled()) {
            return;
        }
        // Both conditions must hold: the clid manager has reached STATE_READY, and the package it
        // names as active is this one.
        if (clidManager.getReadyState() != ClidManager.STATE_READY
                || !context.getPackageName().equals(clidManager.getActiveApplication())) {
            Log.debug(TAG, "Not the application to offer the bar");
            return;
        }
        final SplashComponents.Builder builder = new SplashComponents.Builder(context, notificationPreferences);
        builder.barEnabled = true;
        // The widget is offered only when a widget component exists and the screen is not large;
        // with no screen checker, the screen counts as not large.
        builder.widgetEnabled = widgetComponent != null
                && (deviceScreenChecker == null || !deviceScreenChecker.isLargeScreen());
        final SplashComponents components = builder.build();
        final NotificationPreferences.Editor editor = notificationPreferences.edit();
        // the bar is off, so the user is asked to turn it on
        final boolean optInMode = true;
        // This call decides whether to show; when it returns false, the editor is never applied
        // and nothing is counted, logged or launched.
        if (components.saveStateWithFlag(editor, optInMode)) {
            components.saveState(editor);
            editor.apply();
            final LocalPreferences localPreferences = localPreferencesHelper.getMigratedPreferences();
            // The count before the increment feeds the log: 0 means this is the first splash, so
            // reportSplashShown gets true.
            final int shownCount = localPreferences.getShowSplashScreenCount();
            localPreferences.setShowSplashScreenCount(shownCount + 1);
            metricaLogger.reportSplashShown(shownCount == 0, components.toString());
            splashLauncher.launch(context, splashConfig, optInMode, components);
        }
    }
}
