/*
 * Sends every stored report that has been marked ready, one network request per report, through
 * the app's content provider. prepareReportSubTasks marks all reports as ready and notifies
 * YPLCommandsService. runTask then queries the ready reports and sends each one with a
 * ReportSubTask. On each success it deletes the report and starts the service with the deletion
 * values. Provider URIs are built by formatting YPLContentProvider paths with the base context's
 * package name.
 */
package com.yandex.promolib.tasks;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.database.YPLReportsDataSource;
import com.yandex.promolib.reports.YPLReport;
import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.service.YPLCommandsService;
import com.yandex.promolib.utils.DBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SendAllReadyReportsSubTask extends BaseSubTask {

    private static final String TAG = SendAllReadyReportsSubTask.class.getSimpleName();

    public SendAllReadyReportsSubTask(SubTaskConfiguration subTaskCfg, BoundItem application) {
        super(subTaskCfg, application);
    }

    @Override
    public boolean runTask() {

        boolean result = false;

        if (!isCancelled()) {

            // Starts as true, so an empty report list, or a failed query, makes runTask return
            // true when not cancelled.
            boolean taskCompleted = true;

            List<YPLReport> mReports = allMarkedReports();

            // Example: with reports A, B and C where B fails, A is sent, deleted and synced, the
            // loop breaks on B, and C is never tried; runTask returns false.
            for (YPLReport reportItem : mReports) {
                ReportSubTask reportSubTask = new ReportSubTask(mSubTaskConfiguration, mApplication, reportItem);
                taskCompleted = reportSubTask.runTask();
                if (taskCompleted) {
                    deleteReport(reportItem);
                    syncSuccessfullySentReports(reportItem);
                }
                // A cancellation after a successful send also breaks the loop, but taskCompleted
                // stays true, so the result is still true.
                if (taskCompleted && !isCancelled()) {
                    continue;
                } else {
                    break;
                }
            }

            result = taskCompleted;
        }
        return result;
    }

    /**
     * Any exception from the query or from cursorToReports is swallowed and yields the initial
     * empty list. The cursor is handed to closeCursor in finally in every case.
     */
    private List<YPLReport> allMarkedReports() {

        Context ctx = mApplication.getBaseContext();
        String queryUri = String.format(Locale.US, YPLContentProvider.REPORTS_READY_CONTENT_PATH, ctx.getPackageName());

        List<YPLReport> resultReports = new ArrayList<YPLReport>();
        Cursor cursor = null;
        try {
            cursor = ctx.getContentResolver().query(Uri.parse(queryUri), null, null, null, null);
            resultReports = YPLReportsDataSource.cursorToReports(cursor);
        } catch (Exception e) {
        } finally {
            DBUtils.closeCursor(cursor);
        }

        return resultReports;

    }

    /**
     * Removal goes through ContentResolver.update on the delete path, using the values from
     * valuesForDeleting. Failures are ignored, so runTask still counts the report as sent.
     */
    private void deleteReport(YPLReport report) {

        String pkg = mApplication.getBaseContext().getPackageName();
        String queryUri = String.format(Locale.US, YPLContentProvider.REPORT_DELETE_CONTENT_PATH, pkg);

        // reading values to delete
        ContentValues values = YPLReportsDataSource.valuesForDeleting(report);
        try {
            mApplication.getBaseContext().getContentResolver().update(Uri.parse(queryUri), values, null, null);
        } catch (Exception e) {
            return;
        }

    }


    /**
     * Marks first and then notifies the service, so the service is started only after the mark
     * update has been attempted.
     */
    public void prepareReportSubTasks() {

        // mark all readed reports as ready for sending
        this.markAllAsReady();

        // notify sync service
        this.syncMarks();

    }

    private void markAllAsReady() {

        Context ctx = mApplication.getBaseContext();
        String queryUri = String.format(Locale.US, YPLContentProvider.REPORTS_MARK_READY_CONTENT_PATH, ctx.getPackageName());

        try {
            // Passes empty ContentValues and no selection, leaving the effect to the URI alone;
            // errors are swallowed.
            ctx.getContentResolver().update(Uri.parse(queryUri), new ContentValues(), null, null);
        } catch (Exception e) {
        }

    }

    private void syncMarks() {

        // start service
        Bundle reportData = new Bundle();
        reportData.putString("SYNC_FROM_PKG", mApplication.getBaseContext().getPackageName());
        reportData.putString("CAUSE", "CAUSE_REPORTS_NEED_MARK");
        Context ctx = mApplication.getBaseContext();

        Intent intent = new Intent(ctx, YPLCommandsService.class);
        intent.putExtras(reportData);

        if (ctx != null) {
            ctx.startService(intent);
        }

    }

    /**
     * Starts YPLCommandsService once per sent report, with cause CAUSE_REPORT_LUCKY and the
     * report's deletion values under SYNC_DATA.
     */
    private void syncSuccessfullySentReports(YPLReport report) {

        // start service
        Bundle reportData = new Bundle();
        reportData.putString("SYNC_FROM_PKG", mApplication.getBaseContext().getPackageName());
        reportData.putString("CAUSE", "CAUSE_REPORT_LUCKY");

        ContentValues reportValues = YPLReportsDataSource.valuesForDeleting(report);

        reportData.putParcelable("SYNC_DATA",  reportValues);
        Context ctx = mApplication.getBaseContext();

        Intent intent = new Intent(ctx, YPLCommandsService.class);
        intent.putExtras(reportData);

        if (ctx != null) {
            ctx.startService(intent);
        }

    }

}
