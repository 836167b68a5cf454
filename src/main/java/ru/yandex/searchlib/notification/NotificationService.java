/*
 * Handles each intent delivered to this service by reading two boolean flags and asking a
 * NotificationController to refresh the notification with them. createIntent builds an explicit
 * intent that targets either this app's service or the same service class inside another package,
 * and it marks cross-package intents so they can reach stopped packages. onCreate creates the
 * controller before any intent is handled, and onHandleIntent depends on it. The service cannot be
 * bound, so it is used only through startService and stopService.
 */
package ru.yandex.searchlib.notification;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;

public class NotificationService extends IntentService {

    private static final String TAG = "[SL:NotificationService]";

    private NotificationController notificationController;

    public static Intent createIntent(Context context,
                                      String packageName,
                                      boolean updatePreferences,
                                      boolean forceUpdateNotification) {
        // This is true only when a package name is given and it differs from ours. A null name or
        // our own name both target this app's service.
        boolean anotherApp = packageName != null && !packageName.equals(context.getPackageName());
        // For another app the component is given by package and class name, because no Context of
        // that package is available here.
        ComponentName cn = anotherApp ? new ComponentName(packageName, NotificationService.class.getCanonicalName()) :
                new ComponentName(context, NotificationService.class);
        Intent startIntent = new Intent()
                .setComponent(cn)
                .putExtra("update_preferences", updatePreferences)
                .putExtra("force_update_notification", forceUpdateNotification);
        if (anotherApp) {
            // Without this flag, a package that the user has force-stopped, or that has never been
            // launched, would not receive the intent.
            startIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        return startIntent;
    }

    public static Intent createDefaultIntent(Context context) {
        // This intent carries no extras, because stopService only needs it to identify the
        // service.
        return new Intent(context, NotificationService.class);
    }

    public NotificationService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.debug(TAG, "Notification service created");
        // The controller is created here, once per service instance, because onHandleIntent uses
        // it without a null check.
        notificationController = new NotificationController();
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.debug(TAG, getPackageName() + " ONDESTROY");
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SearchLibInternalCommon.logIntent("NotificationService", "onHandleIntent", intent);

        if (Log.isEnabled()) {
            Log.debug(TAG, getPackageName() + " NotificationService:OnStart Intent: " + intent);
        }

        // If the intent is null or the extras are missing, both flags fall back to false.
        boolean updatePreferences = intent != null && intent.getBooleanExtra("update_preferences", false);
        boolean forceUpdateNotification = intent != null && intent.getBooleanExtra("force_update_notification", false);

        notificationController.refreshNotification(this, updatePreferences, forceUpdateNotification);
    }

}
