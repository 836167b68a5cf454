/*
 * Sends queued report requests one at a time, in the order they were enqueued, while the network
 * is marked available. Each link is a key in pendingReports holding its post body, a weakly held
 * callback and a retry counter; startNext builds a ReportAsyncTask for the oldest key, and
 * onReportComplete, on the UI thread, notifies the callback on HTTP 200, re-queues the entry once
 * at the back, or drops it, then starts the next.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.os.AsyncTask;

import com.yandex.common.loaders.UrlUtils;
import com.yandex.common.util.Logger;
import com.yandex.zenkit.utils.ZenUtils;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class FeedReporter implements FeedController.NetListener {
    private static final Logger logger = FeedController.log;

    public interface Callback {
        void onReported();
    }

    public static class Entry {
        public final String postData;
        public final WeakReference<Callback> callbackRef;
        /**
         * Counts re-queues; an entry is retried once after its first failure, so at most two
         * attempts are made.
         */
        public int retryCount;

        public Entry(String postData, Callback callback) {
            this.postData = postData;
            this.callbackRef = new WeakReference<>(callback);
        }
    }

    private final Context context;
    private final LinkedHashMap<String, Entry> pendingReports = new LinkedHashMap<>();
    private boolean networkAvailable;
    /**
     * Non-null while a request is in flight, which keeps sends strictly one at a time.
     */
    private AsyncTask<Void, Void, Integer> reportTask;

    public FeedReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onNetworkChanged(boolean available) {
        logger.debug("(reporter) set network %b", available);

        this.networkAvailable = available;
        startNext();
    }

    public void enqueue(String link, String data, Callback callback) {
        logger.debug("(reporter) reporting %1.80s post %1.30s", link, data);

        Entry res = pendingReports.get(link);
        // A link already pending keeps its first data and callback; the new ones are discarded.
        if (res == null) {
            pendingReports.put(link, new Entry(data, callback));
            startNext();
        }
    }

    private void startNext() {
        if (pendingReports.isEmpty() || !networkAvailable || reportTask != null) return;

        final Set<String> keys = pendingReports.keySet();
        final String next = keys.iterator().next();
        final Entry entry = pendingReports.get(next);
        reportTask = new ReportAsyncTask(context, next, entry.postData, ZenUtils.getDefaultHeaders(context));
        reportTask.execute();
    }

    private void onReportComplete(String link, Integer code) {
        reportTask = null;

        // Removing before re-putting moves a retried entry to the back of the queue, behind
        // reports enqueued after it.
        Entry entry = pendingReports.remove(link);
        final int queued = pendingReports.size();

        if (entry != null && code == HttpURLConnection.HTTP_OK) {
            logger.debug("(reporter) report OK, queued %d", queued);

            Callback callback = entry.callbackRef.get();
            // The callback is held weakly, so a collected caller gets no notification.
            if (callback != null) callback.onReported();
        } else if (entry != null && entry.retryCount < 1) {
            logger.debug("(reporter) report re-queued, queued %d", queued);

            entry.retryCount += 1;
            pendingReports.put(link, entry);
        } else {
            logger.debug("(reporter) report failed, queued %d", queued);
        }

        if (!pendingReports.isEmpty()) startNext();
    }

    public class ReportAsyncTask extends AsyncTask<Void, Void, Integer> {
        private Context context;
        private String link;
        private String postData;
        private HashMap<String, String> headers;

        public ReportAsyncTask(Context context, String link, String data, HashMap<String, String> headers) {
            this.context  = context;
            this.link     = link;
            this.postData = data;
            this.headers  = headers;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return sendReport(params);
        }

        protected Integer sendReport(Void... params) {
            int code = 0;

            ZenUtils.addAuthHeaderForUrl(context, headers, link);
            final UrlUtils.IDataWriter writer = postData == null ? null : new ZenUtils.PostDataWriter(postData);
            // A null response leaves code 0, which onReportComplete treats as a failure.
            final UrlUtils.HttpResponse response = UrlUtils.performRequest("FeedReporter", link, false, headers, writer);
            if (response != null) code = response.code;

            return code;
        }

        @Override
        protected void onPostExecute(Integer code) {
            super.onPostExecute(code);

            handleResult(code);
        }

        protected void handleResult(Integer code) {
            onReportComplete(link, code);
        }
    }
}
