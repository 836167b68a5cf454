/*
 * Sends a single report. When the send succeeds, it deletes the report through the content
 * provider and starts YPLCommandsService with cause CAUSE_REPORT_LUCKY and the report's deletion
 * values. A failed send leaves the stored report untouched and starts no service.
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

public class SendReportsDatabaseSubTask extends BaseSubTask
{
    private static final String TAG = SendReportsDatabaseSubTask.class.getSimpleName();
    private YPLReport mReport = null;

    public SendReportsDatabaseSubTask(SubTaskConfiguration subTaskCfg, BoundItem application, YPLReport report)
    {
        super(subTaskCfg, application);
        mReport = report;
    }

    @Override
    public boolean runTask()
    {
        boolean result = false;
        if (!isCancelled()) {

            ReportSubTask subTask = new ReportSubTask(mSubTaskConfiguration, mApplication, mReport);
            boolean taskCompleted = subTask.runTask();
            // Deletion comes before the service start, so the service is told only after the local
            // delete has been attempted.
            if (taskCompleted) {
                deleteReport();
                syncSuccessfullySentReport();
            }
            // The result ignores the send outcome: a failed send still returns true unless
            // cancelled, so a ReportTask moves on to its next sub task. For example, an HTTP 500
            // gives taskCompleted false but runTask true.
            if (!isCancelled()) {
                result = true;
            }
        }
        return result;
    }


    /**
     * Uses ContentResolver.update on the delete path; any exception is swallowed.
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


    private void syncSuccessfullySentReport() {

        // start service

        Bundle reportData = new Bundle();
        reportData.putString("SYNC_FROM_PKG", mApplication.getBaseContext().getPackageName());
        reportData.putString("CAUSE", "CAUSE_REPORT_LUCKY");
        reportData.putParcelable("SYNC_DATA", YPLReportsDataSource.valuesForDeleting(mReport));
        Context ctx = mApplication.getBaseContext();

        Intent intent = new Intent(ctx, YPLCommandsService.class);
        intent.putExtras(reportData);

        if (ctx != null) {
            ctx.startService(intent);
        }
    }
}
