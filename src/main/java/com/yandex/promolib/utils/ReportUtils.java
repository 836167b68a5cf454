/*
 * Turns the REPORT_ACTION bit mask in a bundle into a list of report tasks, each holding exactly
 * one subtask. When bits 1 and 2 are both set they become one combined update-and-send task.
 * Otherwise each set bit adds its own task, and bit 4 adds a SendAllReadyReportsSubTask task. The
 * list is returned to the caller without being run.
 */
package com.yandex.promolib.utils;

import android.os.Bundle;

import com.yandex.promolib.reports.YPLReport;
import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.tasks.ReportTask;
import com.yandex.promolib.tasks.SendAllReadyReportsSubTask;
import com.yandex.promolib.tasks.SendReportsDatabaseSubTask;
import com.yandex.promolib.tasks.SubTaskConfiguration;
import com.yandex.promolib.tasks.UpdateAndSendReportsDatabaseSubTask;
import com.yandex.promolib.tasks.UpdateReportsDatabaseSubTask;

import java.util.ArrayList;
import java.util.List;

public class ReportUtils {

    private ReportUtils() {
    }

    private static final String TAG = ReportUtils.class.getSimpleName();

    public static List<ReportTask> extractTasks(BoundItem application,
            SubTaskConfiguration taskConfiguration, Bundle bundle) {
        // A missing key reads as -1, and any value of zero or below yields an empty list.
        int reportAction = bundle.getInt("REPORT_ACTION", -1);
        List<ReportTask> reportTasks;
        if (reportAction <= 0) {
            reportTasks = new ArrayList<ReportTask>();
        } else {
            reportTasks = new ArrayList<ReportTask>();
            // bit 1: add to database, bit 2: send, bit 4: send all ready reports
            if ((reportAction & 1) != 0
                    && (reportAction & 2) != 0) {
                // Example: action 7 takes this branch and clears bits 1 and 2, leaving 4. The
                // result is this combined task plus the bit-4 task, two in all rather than four.
                ReportTask reportTask = new ReportTask(taskConfiguration);
                YPLReport report = Utils.reportFromBundle(bundle);

                UpdateAndSendReportsDatabaseSubTask reportSubTask =
                        new UpdateAndSendReportsDatabaseSubTask(
                                taskConfiguration, application, report);
                reportTask.addSubTask(reportSubTask);
                reportTasks.add(reportTask);
                // Both bits are known to be set here, so XOR clears them and the single-bit
                // branches below skip them.
                reportAction ^= 1;
                reportAction ^= 2;
            }
            // Example: action 1 reaches here alone and yields one update-only task, while action 2
            // skips on to the send branch.
            if ((reportAction & 1) != 0) {
                ReportTask reportTask = new ReportTask(taskConfiguration);
                YPLReport report = Utils.reportFromBundle(bundle);

                UpdateReportsDatabaseSubTask reportSubTask = new UpdateReportsDatabaseSubTask(
                        taskConfiguration, application, report);
                reportTask.addSubTask(reportSubTask);
                reportTasks.add(reportTask);
                reportAction ^= 1;
            }
            if ((reportAction & 2) != 0) {
                ReportTask reportTask = new ReportTask(taskConfiguration);
                YPLReport report = Utils.reportFromBundle(bundle);

                SendReportsDatabaseSubTask reportSubTask = new SendReportsDatabaseSubTask(
                        taskConfiguration, application, report);
                reportTask.addSubTask(reportSubTask);
                reportTasks.add(reportTask);
                reportAction ^= 2;
            }
            if ((reportAction & 4) != 0) {
                ReportTask reportTask = new ReportTask(taskConfiguration);
                SendAllReadyReportsSubTask reportSubTask = new SendAllReadyReportsSubTask(
                        taskConfiguration, application);
                // Subtasks for the ready reports are prepared before the wrapper is added to its
                // task.
                reportSubTask.prepareReportSubTasks();
                reportTask.addSubTask(reportSubTask);
                reportTasks.add(reportTask);
                reportAction ^= 4;
            }
        }

        // Bits other than 1, 2 and 4 are ignored; for example, action 8 yields an empty list.
        return reportTasks;
    }

}
