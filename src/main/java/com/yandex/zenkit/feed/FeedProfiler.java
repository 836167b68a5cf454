/*
 * Measures how long given links take to download and sends the timings as a statistics report.
 * profile queues each new link once; startProfiling runs one ProfileAsyncTask at a time, oldest
 * link first, and only while the network is marked available. The task connects, copies the whole
 * body into memory, times the connect, copy and total steps, derives a CDN label from the response
 * headers, and issues a GET report. On completion the link is dropped whatever the outcome, and
 * the next queued link starts.
 */
package com.yandex.zenkit.feed;

import android.os.AsyncTask;

import com.google.common.io.ByteStreams;
import com.yandex.common.app.deviceinfo.LBSInfo;
import com.yandex.common.loaders.HttpConnectionFactory;
import com.yandex.common.loaders.IConnection;
import com.yandex.common.util.Logger;
import com.yandex.common.util.TextUtils;
import com.yandex.zenkit.feed.config.FeedConfigProvider;
import com.yandex.zenkit.utils.ZenUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class FeedProfiler implements FeedController.NetListener {
    private static final Logger logger = FeedController.log;

    private final FeedController controller;
    private final Random random;
    /**
     * Insertion-ordered so links are profiled first come, first served; the keys mark links queued
     * or in flight, the Integer values are not read.
     */
    private final LinkedHashMap<String, Integer> pendingLinks = new LinkedHashMap<>();
    private boolean networkAvailable;
    /**
     * Non-null while a task runs, which limits profiling to one link at a time.
     */
    private AsyncTask<Void, Void, Integer> profileTask;

    public FeedProfiler(FeedController controller) {
        this.controller = controller;

        this.random = new Random();
    }

    @Override
    public void onNetworkChanged(boolean available) {
        logger.debug("(profiler) set network %b", available);

        // Turning the network back on resumes the queue; turning it off only stops new tasks, and
        // a running one continues.
        this.networkAvailable = available;
        startProfiling();
    }

    public void profile(String link) {
        logger.debug("(profiler) profiling %1.80s", link);

        // A link already queued or in flight is ignored, so repeated calls do not profile it
        // twice.
        Integer res = pendingLinks.get(link);
        if (res == null) {
            pendingLinks.put(link, 0);

            startProfiling();
        }
    }

    private void startProfiling() {
        if (pendingLinks.isEmpty() || !networkAvailable || profileTask != null) return;

        final Set<String> keys = pendingLinks.keySet();
        final String next = keys.iterator().next();
        profileTask = new ProfileAsyncTask(next);
        profileTask.execute();
    }

    private void onProfileComplete(String link, Integer code) {
        logger.debug("(profiler) complete with code %d", code);

        // Called from onPostExecute on the UI thread; clearing the task first lets startProfiling
        // launch the next one.
        profileTask = null;

        // The link is removed even when the code is 0, so failed profiles are not retried.
        pendingLinks.remove(link);

        if (!pendingLinks.isEmpty()) startProfiling();
    }

    public class ProfileAsyncTask extends AsyncTask<Void, Void, Integer> {
        private String link;

        public ProfileAsyncTask(String link) {
            this.link = link;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return doProfile(params);
        }

        protected Integer doProfile(Void... params) {
            IConnection downConn = null;
            InputStream downIn = null;
            OutputStream downOut = null;
            IConnection reportConn = null;

            try {
                URL downUrl;

                try {
                    downUrl = new URL(link);
                } catch (Exception ex) {
                    // A malformed link is not fetched; it yields code 0 and is dropped from the
                    // queue.
                    return 0;
                }

                long timeAll = System.currentTimeMillis();
                long timeConnect = System.currentTimeMillis();
                downConn = HttpConnectionFactory.createConnection(downUrl);
                downConn.connect();
                // All timings are wall-clock milliseconds, and timeAll covers both the connect and
                // the copy step.
                timeConnect = System.currentTimeMillis() - timeConnect;

                long timeCopy = System.currentTimeMillis();
                downIn  = downConn.getInputStream();
                downOut = new ByteArrayOutputStream();
                // The body is read fully into memory only to time the transfer; its content is not
                // used.
                ByteStreams.copy(downIn, downOut);
                timeCopy = System.currentTimeMillis() - timeCopy;

                timeAll = System.currentTimeMillis() - timeAll;

                logger.debug("(profiler) conn = %d, copy = %d total = %d", timeConnect, timeCopy, timeAll);

                final LBSInfo lbs = FeedConfigProvider.getInstance(controller.getContext()).getLbsInfo();
                final Map<String, String> headers = normalizeHeaders(downConn.getHeaderFields());
                final String country  = countryOf(lbs.getCountry());
                final String reqid    = newRequestId();
                final String cdn      = detectCdn(headers);
                final String reportUrl = buildReportUrl(country, reqid, timeConnect, timeCopy, timeAll, cdn);

                logger.debug("(profiler) report %s", reportUrl);

                reportConn = HttpConnectionFactory.createConnection(new URL(reportUrl));
                reportConn.setRequestMethod("GET");
                reportConn.setRequestProperty("User-Agent", ZenUtils.getUserAgent(controller.getContext()));
                reportConn.connect();
                // The task result is the report's HTTP code; any exception while fetching or
                // reporting lands in the catch and gives 0.
                return reportConn.getResponseCode();
            } catch (Exception ignored) {
            } finally {
                // Runs on every exit path, including the early return for a bad URL, where all
                // four references are still null.
                if (downConn != null) closeConnection(downConn);
                if (reportConn != null) closeConnection(reportConn);

                if (downIn  != null) closeQuietly(downIn);
                if (downOut != null) closeQuietly(downOut);
            }

            return 0;
        }

        private void closeConnection(IConnection conn) {
            conn.disconnect();
        }

        private void closeQuietly(Closeable str) {
            try {
                str.close();
            } catch (Exception ignored) { }
        }

        private String newRequestId() {
            return "" + Math.abs(random.nextInt());
        }

        /**
         * Lowercases header names and keeps only the first value of each; entries with a null name
         * or with no values are skipped.
         */
        private Map<String, String> normalizeHeaders(Map<String, List<String>> headers) {
            final Map<String, String> res = new HashMap<>();

            if (headers != null) {
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    if (entry.getKey() == null) continue;
                    if (entry.getValue() == null) continue;
                    if (entry.getValue().size() == 0) continue;

                    res.put(entry.getKey().toLowerCase(), entry.getValue().get(0));
                }
            }

            return res;
        }

        /**
         * One id header yields a fixed label, otherwise the cdn header's value is used, and a dc
         * header is appended after a double underscore; e.g. cdn X with dc Y gives X__Y, dc Y
         * alone gives Y, and neither gives an empty string.
         */
        private String detectCdn(final Map<String, String> headers) {
            String cdn = "";

            if (headers != null) {
                if (headers.containsKey("x-amz-cf-id")) {
                    cdn = "Cloud";
                } else if (headers.containsKey("x-yandex-cdn")) {
                    cdn = headers.get("x-yandex-cdn");
                }

                if (headers.containsKey("x-yandex-dc")) {
                    final String dc = headers.get("x-yandex-dc");

                    if (cdn.isEmpty()) {
                        cdn = dc;
                    } else {
                        cdn += "__" + dc;
                    }
                }
            }

            return cdn;
        }

        private String countryOf(final String s) {
            return s;
        }

        /**
         * Only the request id, country, the three millisecond timings and the CDN label vary;
         * every other path segment and variable is fixed.
         */
        private String buildReportUrl(String country, String reqid, long timeConnect, long timeCopy, long timeAll, String cdn) {
            return "https://stats.example/click/dtype=stred/pid=1/cid=72202" +
                    TextUtils.format("/reqid=%s", reqid) +
                    "/path=690.2044/vars=143=28.1604.8.1989.2214," +
                    TextUtils.format("219=%s,", country) +
                    "629=0,1036=0,1037=0," +
                    TextUtils.format("1038=%d,", timeConnect) +
                    "1039=0," +
                    TextUtils.format("1040=%d,", timeCopy) +
                    TextUtils.format("1040.318=%d,", timeAll) +
                    "2215=0,2215.318=0" +
                    TextUtils.format("/cdn=%s", cdn) +
                    "/*";
        }

        @Override
        protected void onPostExecute(Integer code) {
            super.onPostExecute(code);

            handleResult(code);
        }

        protected void handleResult(Integer code) {
            onProfileComplete(link, code);
        }
    }
}
