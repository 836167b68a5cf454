/*
 * Decides, on a background executor, whether this app should show the notification, and then
 * starts it or cancels it. The public entry points build Params and call startInBackground, which
 * runs maybeStart off the calling thread. maybeStart checks, in order: whether the bar is enabled,
 * the 15-minute throttle for updatePreferences calls, the ClidManager ready state, whether old
 * clidable packages exist, the one-time preferences reset, and whether this app is the active
 * package with notifications enabled. In most failing cases it cancels the notification; the
 * throttle and an unknown ready state return without changes. When clid data is not ready, a
 * one-shot listener reruns the flow once it becomes ready.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidService;
import ru.yandex.common.clid.ClidUtils;
import ru.yandex.common.clid.IncompatibleAppException;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Utils;

/**
 * Use this class to start/stop notification service.
 */
public class NotificationStarterHelper {

    private static final String TAG = "[SL:NotificationStarterHelper]";

    // Time before which repeated checks with updatePreferences set are skipped
    private static long lastUpdateTime;

    private static final long updateInterval = TimeUnit.MINUTES.toMillis(15);

    public static void startInBackground(final Context context, final NotificationStarter.Params params, final boolean updatePreferences) {
        SearchLibInternalCommon.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The work runs on the shared executor, and an interruption is only logged.
                    maybeStart(context, params, updatePreferences);
                } catch (InterruptedException e) {
                    SearchLibInternalCommon.logException(e);
                }
            }
        });
    }

    static void maybeStart(final Context context,
                                   final NotificationStarter.Params params,
                                   boolean updatePreferences) throws InterruptedException {
        if (!SearchLibInternalCommon.isBarEnabled()) {
            Log.error(TAG, "Bar is totally disabled. Stop notification");
            cancelNotification(context);
            return;
        }
        NotificationPreferences preferences = SearchLibInternalCommon.getNotificationPreferences();
        ClidManager clidManager = SearchLibInternalCommon.getClidManager();

        String actionPackageName = context.getPackageName();

        Log.debug(TAG, actionPackageName + " MAYBE START NOTIFICATION");

        long now = System.currentTimeMillis();
        // Only calls with updatePreferences are throttled. For example, a call at t=0 sets
        // lastUpdateTime to 900000. A throttled call at t=600000 then returns here, while one at
        // t=900000 proceeds.
        if (updatePreferences && now < lastUpdateTime) {
            Log.debug(TAG, actionPackageName + " MAYBE START NOTIFICATION: UPDATE_TIME hasn't passed yet");
            return;
        }
        // The window moves forward on every call that gets this far, including unthrottled ones
        // and ones that later cancel. Each of them therefore delays the next throttled check by 15
        // minutes.
        lastUpdateTime = now + updateInterval;

        // Ready state -1 is a database error, 0 means not ready and 1 means ready. Any other value
        // returns without touching the notification.
        switch (clidManager.getReadyState()) {
            case -1: // database error
                Log.debug(TAG, actionPackageName + " has errors in database, will not show bar");
                cancelNotification(context);
                return;
            case 0: // not ready

                Log.debug(TAG, actionPackageName + " MAYBE START NOTIFICATION: CLID MANAGER IS NOT READY");

                // The notification is cancelled first so nothing stale stays visible while clid
                // data loads.
                cancelNotification(context);

                // The listener reruns the whole flow once ClidManager is ready, and the
                // ClidService update is what brings it to that state.
                clidManager.addOnReadyStateListener(new ClidManagerReadyStateListener(context, params));
                ClidService.startToUpdate(context.getApplicationContext());
                return;

            case 1: // ready
                Log.debug(TAG, actionPackageName + " MAYBE START NOTIFICATION: CLID MANAGER IS READY");
                break;

            default:
                return;
        }

        // While any clidable package without services is installed, this app does not show the
        // bar.
        if (hasOldClidablePackages(context)) {
            Log.debug(TAG, actionPackageName + " has old clidable packages, will not show bar");
            cancelNotification(context);
            return;
        }

        LocalPreferences localPreferences = SearchLibInternalCommon.getLocalPreferencesHelper().getLocalPreferences();
        // The reset happens only on the first sync, and the mark prevents it from repeating on
        // later calls.
        if (localPreferences.isFirstTimeNotificationSync()) {
            SearchLibInternalCommon.resetPreferences();
            localPreferences.markFirstTimeNotificationSyncDone();
        }

        SearchLibInternalCommon.isModernMode();

        // Only the package that ClidManager reports as active shows the notification, and every
        // other app cancels its own.
        if (actionPackageName.equals(clidManager.getActivePackageName())) {
            if (preferences.isNotificationEnabled()) {
                Log.debug(TAG, actionPackageName + " MAYBE START NOTIFICATION: START NOTIFICATION");
                // The starter is called on the main thread rather than on the executor thread that
                // ran the checks.
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        NotificationStarterProvider.get(context).start(context, params);
                    }
                });
            } else {
                Log.debug(TAG, actionPackageName + " MAYBE START NOTIFICATION: EXIT 2");
                cancelNotification(context);
            }
        } else {
            Log.debug(TAG, actionPackageName + " MAYBE START NOTIFICATION: EXIT 1");
            cancelNotification(context);
        }
    }

    public static boolean hasOldClidablePackages(Context context) {
        try {
            // An IncompatibleAppException counts as having old packages, so the notification stays
            // hidden.
            return ClidUtils.getClidablePackagesWithoutServices(context).size() > 0;
        } catch (IncompatibleAppException e) {
            return true;
        }
    }

    /**
     * Starts notification unless the update interval hasn't passed yet.
     */
    public static void startIfUpdateDue(Context context) {
        startInBackground(context, NotificationStarter.Params.DEFAULT, true); /* pass updatePreferences=true */
    }

    /**
     * To start notification immediately properly
     */
    public static void startNow(Context context) {
        startInBackground(context, NotificationStarter.Params.DEFAULT, false);
    }

    public static void restart(Context context) {
        // This is the same as restartOnSettingChanged.
        restartOnSettingChanged(context);
    }

    public static void restartOnSettingChanged(Context context) {
        Log.debug(TAG, "START NOTIFICATION: restartOnSettingChanged");
        // The package name is left null, which means this app. Because updatePreferences is false
        // at both levels, the throttle does not apply.
        NotificationStarter.Params.Builder builder = new NotificationStarter.Params.Builder();
        builder.updatePreferences = false;
        startInBackground(context, builder.build(), false);
    }

    /**
     * Restarts notification in the given application.
     */
    public static void restartForApplication(Context context, String packageName) {
        // A null name would otherwise silently target this app, so it is rejected here.
        if (packageName == null) {
            Log.warn(TAG, "APPLICATION TO START NOTIFICATION BAR IS NULL");
            return;
        }
        Log.debug(TAG, "START NOTIFICATION: restartOnSettingChanged (application)");
        NotificationStarter.Params.Builder builder = new NotificationStarter.Params.Builder();
        // The starter will forward this request to the given package when it is not ours.
        builder.packageName = packageName;
        builder.updatePreferences = false;
        startInBackground(context, builder.build(), false);
    }

    public static void cancelNotification(Context context) {
        Context appContext = context.getApplicationContext();
        // This runs in order: informers are updated first, then the starter stops its job or
        // service, and then the controller removes the visible notification using the application
        // context.
        SearchLibInternalCommon.updateInformersIfNeeded();
        NotificationStarterProvider.get(context).stop(context);
        NotificationController.cancelNotification(appContext);
    }

    /**
     * This listener is registered by maybeStart when ClidManager is not ready, and it keeps the
     * original context and Params for the retry.
     */
    static final class ClidManagerReadyStateListener implements ClidManager.OnReadyStateListener {

        private final Context context;
        private final NotificationStarter.Params params;

        ClidManagerReadyStateListener(Context context, NotificationStarter.Params params) {
            this.context = context;
            this.params = params;
        }

        @Override
        public final void onReadyState() {
            // The listener unregisters itself before retrying, so it fires only once per
            // registration.
            SearchLibInternalCommon.getClidManager().removeOnReadyStateListener(this);
            // The retry passes updatePreferences as false, so the throttle window set by the
            // earlier call cannot block it.
            startInBackground(context, params, false);
        }

    }

}
