/*
 * Schedules a job and returns whether scheduling succeeded, reporting any failure to the metrica
 * logger together with the exception, if one was thrown.
 */
package ru.yandex.searchlib.util;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Build;

import ru.yandex.searchlib.SearchLibInternalCommon;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class JobSchedulerUtils {

    public static boolean scheduleJob(final JobScheduler jobScheduler,
                                      final JobInfo jobInfo) {
        int scheduleResult = JobScheduler.RESULT_FAILURE;
        Exception exception = null;

        try {
            scheduleResult = jobScheduler.schedule(jobInfo);
        } catch (Exception e) {
            exception = e;
        }

        // An exception leaves the result at RESULT_FAILURE, so it lands here too; for a plain
        // failure code the reported exception is null.
        if (scheduleResult != JobScheduler.RESULT_SUCCESS) {
            SearchLibInternalCommon.getMetricaLogger().reportError("JobScheduler.schedule() failed!", exception);
            return false;
        } else {
            return true;
        }
    }

}
