/*
 * Loads cached feed statistics on creation and sends them on demand, running both on the shared
 * background executor. The constructor starts a restore task right away; reportBulk starts a send
 * task with the default headers taken at call time. Neither task reports a result back, and the
 * actual loading and sending is done by FeedStatistics.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.os.AsyncTask;

import com.yandex.common.app.threadpolicy.CommonThreadPolicyFacade;
import com.yandex.common.util.Logger;
import com.yandex.zenkit.utils.ZenUtils;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class FeedReporter2 {
    private static final Logger logger = FeedController.log;

    private final Executor executor;
    private final Context context;
    private final FeedStatistics statistics;

    public FeedReporter2(Context context, FeedStatistics statistics) {
        this.context    = context;
        this.statistics = statistics;
        this.executor   = CommonThreadPolicyFacade.backgroundExecutor;

        logger.info("(reporter) restoring cached statistics");
        // Started from the constructor, so loading begins as soon as the reporter exists; nothing
        // here waits for it to finish.
        new RestoreAsyncTask(context, statistics).executeOnExecutor(executor);
    }

    public void reportBulk() {
        logger.info("(reporter) reporting bulk stats");
        // Each call starts a new task; repeated calls are not merged or deduplicated.
        new ReportAsyncTask(context, statistics, ZenUtils.getDefaultHeaders(context)).executeOnExecutor(executor);
    }

    private class RestoreAsyncTask extends AsyncTask<Void, Void, Void> {
        private Context context;
        private FeedStatistics statistics;

        public RestoreAsyncTask(Context context, FeedStatistics statistics) {
            this.context    = context;
            this.statistics = statistics;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return restoreStats(params);
        }

        protected Void restoreStats(Void... params) {
            statistics.loadStats(context);
            return null;
        }
    }

    private class ReportAsyncTask extends AsyncTask<Void, Void, Void> {
        private final Context context;
        private final FeedStatistics statistics;
        private final HashMap<String, String> headers;

        public ReportAsyncTask(Context context, FeedStatistics statistics, HashMap<String, String> headers) {
            this.context    = context;
            this.statistics = statistics;
            this.headers    = headers;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return reportStats(params);
        }

        protected Void reportStats(Void... params) {
            statistics.sendStats(context, headers);
            return null;
        }
    }
}
