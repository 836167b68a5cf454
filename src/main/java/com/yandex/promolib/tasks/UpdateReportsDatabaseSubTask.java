/*
 * Records a changed report without any network request. It writes the report's update values
 * through the content provider, then starts YPLCommandsService with cause
 * CAUSE_REPORT_PAUSE_OR_STARTED and those same values.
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

public class UpdateReportsDatabaseSubTask extends BaseSubTask
{
    private static final String TAG = UpdateReportsDatabaseSubTask.class.getSimpleName();
    private YPLReport mReport = null;

    public UpdateReportsDatabaseSubTask(SubTaskConfiguration subTaskCfg, BoundItem application, YPLReport report)
    {
        super(subTaskCfg, application);
        mReport = report;
    }

    @Override
    public boolean runTask()
    {
        boolean result = false;
        if (!isCancelled()) {

            // Cancellation is checked before and after the sync, so a cancellation during it
            // yields false even though the write and service start already happened.
            this.syncSuccessfullyUpdatedReport();

            if (!isCancelled()) {
                result = true;
            }
        }
        return result;
    }

    private void syncSuccessfullyUpdatedReport() {

        // must update it in the sql database
        // sync with service
        String pkg = mApplication.getBaseContext().getPackageName();
        String queryUri = String.format(Locale.US, YPLContentProvider.REPORT_UPDATE_CONTENT_PATH, pkg);

        // The same ContentValues object is written to the provider and then passed to the service
        // under SYNC_DATA, with no change in between.
        ContentValues values = YPLReportsDataSource.valuesForUpdating(mReport);

        try {
            // A failed write is swallowed and does not stop the service from being started.
            mApplication.getBaseContext().getContentResolver().update(Uri.parse(queryUri), values, null, null);
        } catch (Exception e) {
        }


        final Bundle reportData = new Bundle();
        reportData.putString("SYNC_FROM_PKG", mApplication.getBaseContext().getPackageName());
        reportData.putString("CAUSE", "CAUSE_REPORT_PAUSE_OR_STARTED");
        reportData.putParcelable("SYNC_DATA", values);
        Context ctx = mApplication.getBaseContext();

        Intent intent = new Intent(ctx, YPLCommandsService.class);
        intent.putExtras(reportData);

        if (ctx != null) {
            ctx.startService(intent);
        }
    }
}
