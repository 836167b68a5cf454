/*
 * Starts the notification refresh through JobScheduler for this app, or hands the request to
 * another package. For another package, it broadcasts NOTIFICATION_START if the package manager
 * resolves a receiver there. Otherwise it falls back to starting that package's
 * NotificationService directly and only logs a failure. For this app, it schedules
 * NotificationJobService with the Params packed as job extras. One fixed job id is used for every
 * request, and stop cancels the job by that id.
 */
package ru.yandex.searchlib.notification;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.PersistableBundle;

import java.util.List;
import java.util.Locale;

import ru.yandex.searchlib.JobIdRegistry;
import ru.yandex.searchlib.util.JobSchedulerUtils;
import ru.yandex.searchlib.util.Log;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
final class NotificationStarterApi21 implements NotificationStarter {

    private static final String TAG = "[SL:NotificationStarterApi21]";

    /**
     * This single id, taken from the shared registry, ties start and stop to the same job.
     */
    private static final int jobId = JobIdRegistry.NOTIFICATION;

    @Override
    public final void start(Context context, Params params) {
        boolean anotherApp = params.packageName != null && !params.packageName.equals(context.getPackageName());

        if (anotherApp) {
            // Hand the start over to the other application's receiver, or to its service if no receiver exists
            Log.debug(TAG, "Start notification update in another application");

            Intent startIntent = NotificationStartBroadcastReceiver.createIntent(context, params);

            // The list is empty when nothing in the target package declares a receiver for this
            // intent, and then the direct service start is tried instead.
            final List<ResolveInfo> intentResolveInfo = context.getPackageManager().queryBroadcastReceivers(startIntent, 0);
            if (!intentResolveInfo.isEmpty()) {
                context.sendBroadcast(startIntent);
            } else {
                try {
                    // startService can throw, for example when the target component is not
                    // exported or background starts are restricted. The exception is caught here
                    // so the caller's background task keeps running.
                    new NotificationStarterApi15().start(context, params);
                } catch (Exception e) {
                    if (Log.isEnabled()) {
                        Log.error(TAG,
                                String.format(Locale.US, "startService(%s) failed!", startIntent.getComponent().flattenToString()),
                                e);
                    }
                }
            }
        } else {
            Log.debug(TAG, "Start notification update immediately");

            final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            final PersistableBundle params1 = NotificationJobService.toBundle(params);
            JobSchedulerUtils.scheduleJob(jobScheduler, new JobInfo.Builder(
                    jobId,
                    new ComponentName(context, NotificationJobService.class))
                    .setExtras(params1)
                    .setOverrideDeadline(0L)
                    .build());
        }
    }

    @Override
    public final void stop(Context context) {
        Log.debug(TAG, "Cancel notification update");
        final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancelling by the fixed id removes a pending or running notification job of this app. It
        // has no effect on other packages.
        jobScheduler.cancel(jobId);
    }

}
