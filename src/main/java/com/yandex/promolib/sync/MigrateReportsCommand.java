/*
 * Sends every report marked in the local reports database again through the promoter's tracker,
 * tagging each with the UUID from the command data; an empty list sends nothing.
 */
package com.yandex.promolib.sync;

import com.yandex.promolib.YPLAdPromoter;
import com.yandex.promolib.reports.YPLReport;
import com.yandex.promolib.tasks.ReportHelper;
import com.yandex.promolib.utils.DBUtils;

import java.util.ArrayList;

public class MigrateReportsCommand extends ServiceCommand {
    private static final String TAG = MigrateReportsCommand.class.getSimpleName();

    @Override
    public void invokeCommand() {
        super.invokeCommand();

        // One UUID from the command data is used for every report in the loop.
        final String uuid = mCommandData.getString(Constants.EXTRA_UUID);

        final ArrayList<YPLReport> markedReports = DBUtils.openWritableReportsDatasource(mCtx).allMarkedReports();


        for (YPLReport report: markedReports) {
            ReportHelper.report(YPLAdPromoter.getInstance(mCtx).getPromolibraryTracker(),
                    uuid, report);
        }
    }
}
