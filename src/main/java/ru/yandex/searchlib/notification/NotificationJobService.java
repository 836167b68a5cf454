/*
 * Runs a notification refresh as a scheduled platform job. toBundle packs the two
 * NotificationStarter.Params flags into job extras under the same keys that onStartJob reads back.
 * onStartJob hands the work to the shared background executor and returns true, so the job stays
 * active until jobFinished is called after refreshNotification returns.
 */
package ru.yandex.searchlib.notification;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.BundleUtils;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class NotificationJobService extends JobService {

    NotificationController controller;

    static PersistableBundle toBundle(final @NonNull NotificationStarter.Params params) {
        final PersistableBundle res = new PersistableBundle();
        BundleUtils.putBoolean(res, "update_preferences", params.updatePreferences);
        BundleUtils.putBoolean(res, "force_update_notification", params.forceUpdateNotification);
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, which runs before any onStartJob, so the runnable can use it.
        controller = new NotificationController();
    }

    @Override
    public boolean onStartJob(final @NonNull JobParameters params) {
        SearchLibInternalCommon.logJob("NotificationJobService", "onStartJob", params);

        final PersistableBundle bundle = params.getExtras();
        final boolean updatePreferences = BundleUtils.getBoolean(bundle, "update_preferences");
        final boolean forceUpdateNotification = BundleUtils.getBoolean(bundle, "force_update_notification");

        SearchLibInternalCommon.getBackgroundExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                controller.refreshNotification(NotificationJobService.this, updatePreferences, forceUpdateNotification);
                // false means the finished job is not rescheduled.
                jobFinished(params, false);
            }
        });

        return true;
    }

    @Override
    public boolean onStopJob(@NonNull final JobParameters params) {
        // Returning false asks the system not to reschedule a stopped job; the executor task is
        // not cancelled here.
        return false;
    }
}
