/*
 * Stores updated values for one report, sends it, and then tells YPLCommandsService the outcome.
 * On success the report is deleted through the content provider, and the service gets cause
 * CAUSE_REPORT_LUCKY with the deletion values. On failure the service gets CAUSE_REPORT_UNLUCKY
 * with the update values, and the stored row keeps them.
 */
package com.yandex.promolib.tasks;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.database.YPLReportsDataSource;
import com.yandex.promolib.reports.YPLReport;
import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.service.YPLCommandsService;

import java.util.Locale;

public class UpdateAndSendReportsDatabaseSubTask extends BaseSubTask
{
    private static final String TAG = UpdateAndSendReportsDatabaseSubTask.class.getSimpleName();
    private YPLReport mReport = null;

    public UpdateAndSendReportsDatabaseSubTask(SubTaskConfiguration subTaskCfg, BoundItem application, YPLReport report)
    {
        super(subTaskCfg, application);
        mReport = report;
    }

    @Override
    public boolean runTask()
    {
        boolean result = false;
        if (!isCancelled()) {

            // update database
            updateReport();

            ReportSubTask subTask = new ReportSubTask(mSubTaskConfiguration, mApplication, mReport);
            boolean taskCompleted = subTask.runTask();

            // start service
            Bundle reportData = new Bundle();
            // One Bundle serves both outcomes; only SYNC_DATA and CAUSE depend on taskCompleted.
            reportData.putString("SYNC_FROM_PKG", mApplication.getBaseContext().getPackageName());

            if (taskCompleted) {
                deleteReport();
                // setting up data to delete from sync database
                reportData.putParcelable("SYNC_DATA", YPLReportsDataSource.valuesForDeleting(mReport));

                reportData.putString("CAUSE", "CAUSE_REPORT_LUCKY");
            } else {
                // setting up data to update values in database
                reportData.putParcelable("SYNC_DATA", YPLReportsDataSource.valuesForUpdating(mReport));

                reportData.putString("CAUSE", "CAUSE_REPORT_UNLUCKY");
            }

            Context ctx = mApplication.getBaseContext();
            Intent intent = new Intent(ctx, YPLCommandsService.class);
            intent.putExtras(reportData);
            // The service is started on both success and failure, unlike
            // SendReportsDatabaseSubTask, which notifies only on success.
            if (ctx != null) {
                ctx.startService(intent);
            }

            // The result reflects only cancellation: a failed send still returns true.
            if (!isCancelled()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Writes valuesForUpdating through the update path. Exceptions are swallowed, so the send
     * still happens if the write fails.
     */
    private void updateReport() {


        String pkg = mApplication.getBaseContext().getPackageName();
        String queryUri = String.format(Locale.US, YPLContentProvider.REPORT_UPDATE_CONTENT_PATH, pkg);

        ContentValues values = YPLReportsDataSource.valuesForUpdating(mReport);

        try {
            mApplication.getBaseContext().getContentResolver().update(Uri.parse(queryUri), values, null, null);
        } catch (Exception e) {
            return;
        }

    }

    /**
     * Same delete-by-update call as the other report sub tasks, with errors ignored.
     */
    private void deleteReport() {


        String pkg = mApplication.getBaseContext().getPackageName();
        String queryUri = String.format(Locale.US, YPLContentProvider.REPORT_DELETE_CONTENT_PATH, pkg);

        // reading values to delete
        ContentValues values = YPLReportsDataSource.valuesForDeleting(mReport);
        try {
            mApplication.getBaseContext().getContentResolver().update(Uri.parse(queryUri), values, null, null);
        } catch (Exception e) {
            return;
        }

    }

}
