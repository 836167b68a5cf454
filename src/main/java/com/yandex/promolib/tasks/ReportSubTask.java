/*
 * Network sub task that sends one report. The URL is built from the application's config and the
 * report, and success means the response code was exactly HTTP 200.
 */
package com.yandex.promolib.tasks;

import com.yandex.promolib.reports.YPLReport;
import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.utils.URLUtils;

import java.net.HttpURLConnection;

public class ReportSubTask extends BasePokeNetworkSubTask
{
    private static final String TAG = ReportSubTask.class.getSimpleName();
    private YPLReport mReport;

    public ReportSubTask(SubTaskConfiguration subTaskCfg, BoundItem application, YPLReport report) {
        super(subTaskCfg, application);
        mReport = report;
    }

    @Override
    public boolean prepareTask() {
        setHttpUrl(URLUtils.makeReportURL(mApplication.getConfig(), mReport));
        // Returns false once cancelled, even though the URL has already been set.
        return !isCancelled();
    }

    @Override
    public boolean finishTask()
    {
        return (HttpURLConnection.HTTP_OK == getHttpResponseCode());
    }

}
