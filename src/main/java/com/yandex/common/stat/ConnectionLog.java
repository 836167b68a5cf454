/*
 * Measures and reports single network requests. A Stat made by create records the network type and
 * start time. The caller then marks connection attempts, write and read phases, sizes and codes
 * while the request runs. finish closes the timing, sends a summary to AppStatistics, and passes
 * the Stat to publish. publish notifies each registered Listener and, in debug builds, appends the
 * Stat to a bounded queue guarded by queueLock. toString renders a Stat as a one-line summary plus
 * one line per connection attempt.
 */
package com.yandex.common.stat;

import android.content.Context;

import com.yandex.common.app.AppConfig;
import com.yandex.common.app.CommonAppState;
import com.yandex.common.app.ConnectivityReceiver;
import com.yandex.common.util.Logger;
import com.yandex.common.util.UniNotifier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

public class ConnectionLog {

    public interface Listener {
        void onRequestCompleted(String url, long responseCode, long requestTimeMs, long downloadSize, long uploadSize);
    }

    private static final Logger log = Logger.create("ConnectionLog");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
    /**
     * Only filled in debug builds, and always accessed while holding queueLock; publish caps it at
     * 10000 entries.
     */
    private static final Queue<Stat> pendingStats = new LinkedList<Stat>();
    private static final Object queueLock = new Object();
    /**
     * Listeners are called synchronously from publish, so they run on whichever thread calls
     * Stat.finish.
     */
    private static final UniNotifier<Listener> listeners = new UniNotifier<>();

    public static Stat create(String tag, String url) {
        return new Stat(tag, url);
    }

    public static class Stat {

        private final String tag;
        private final String url;
        private final String networkName;
        private final int networkType;
        private final Context context = CommonAppState.getInstance().getContext();

        private long startTimeMillis;
        private long startNs;
        private long endNs;

        private long writeStartNs;
        private long writeEndNs;
        private long readStartNs;
        private long readEndNs;

        private int responseCode;
        private int contentLength;
        private int uploadLength;
        private String errorMessage;

        private ArrayList<Connection> connections = new ArrayList<Connection>();

        /**
         * Network type and name are read once, here, so a network change during the request does
         * not show up in the Stat. Both clocks start now: wall time for the printed date, nanoTime
         * for durations.
         */
        private Stat(String tag, String url) {
            this.tag = tag;
            this.url = url;

            ConnectivityReceiver receiver = CommonAppState.getInstance().getConnectivityReceiver();
            networkType = receiver.getNetworkType();
            networkName = receiver.getNetworkTypeName();
            startTimeMillis = System.currentTimeMillis();
            startNs = System.nanoTime();
        }

        /**
         * Call once, after the request ends, because endNs set here feeds both the statistics and
         * toString. A negative contentLength is sent to AppStatistics as 0. Example: startNs
         * 1,000,000,000 and endNs 1,250,000,000 give totalTimeNs 250,000,000, which listeners
         * receive as 250 ms.
         */
        public void finish() {
            endNs = System.nanoTime();
            long totalTimeNs = endNs - startNs;

            // Пишем данные в статистику
            AppStatistics.getInstance().logRequest(tag, networkType,
                    responseCode, totalTimeNs, Math.max(0, contentLength), connections.size());

            // И логируем, если это нужно
            ConnectionLog.publish(this);
        }

        /**
         * Each call opens a new attempt, so the connection count passed to logRequest equals the
         * number of calls. The mark and record methods below change only the most recent attempt,
         * and do nothing before the first call.
         */
        public void startConnection(String url) {
            Connection connection = new Connection();
            connections.add(connection);
            connection.url = url;
            connection.startNs = System.nanoTime();
        }

        public void markConnectionOpened() {
            if (!connections.isEmpty()) {
                Connection connection = connections.get(connections.size() - 1);
                connection.openEndNs = System.nanoTime();
            }
        }

        public void markConnectStarted() {
            if (!connections.isEmpty()) {
                Connection connection = connections.get(connections.size() - 1);
                connection.connectStartNs = System.nanoTime();
            }
        }

        /**
         * Unlike setResponseCode, this stores the code on the current attempt only and also stamps
         * that attempt's connect end time.
         */
        public void recordResponseCode(int responseCode) {
            if (!connections.isEmpty()) {
                Connection connection = connections.get(connections.size() - 1);
                connection.connectEndNs = System.nanoTime();
                connection.responseCode = responseCode;
            }
        }

        /**
         * toString prints -1 for write or read when the matching end mark was never set.
         */
        public void markWriteStart() {
            writeStartNs = System.nanoTime();
        }

        public void markWriteEnd() {
            writeEndNs = System.nanoTime();
        }

        public void markReadStart() {
            readStartNs = System.nanoTime();
        }

        public void markReadEnd() {
            readEndNs = System.nanoTime();
        }

        public void setUploadLength(int uploadLength) {
            this.uploadLength = uploadLength;
        }

        public void setContentLength(int contentLength) {
            this.contentLength = contentLength;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        @Override
        public String toString() {
            // All durations are divided down to whole milliseconds, truncating. For example, a
            // write of 2,500,000 ns prints as write=2.
            String date = dateFormat.format(new Date(startTimeMillis));
            StringBuilder sb = new StringBuilder(128);
            sb.append("date=").append(date)
                    .append(" network=").append(networkName)
                    .append(" code=").append(responseCode)
                    .append(" size=").append(contentLength)
                    .append(" total=").append((endNs - startNs) / 1000000)
                    .append(" write=").append(writeEndNs != 0 ? ((writeEndNs - writeStartNs) / 1000000) : -1)
                    .append(" read=").append(readEndNs != 0 ? ((readEndNs - readStartNs) / 1000000) : -1)
                    .append(" err=").append(errorMessage != null ? errorMessage : "null");
            // The request url is printed only when there are no attempts. Otherwise each attempt
            // line carries its own url.
            if (connections.isEmpty()) {
                sb.append(" url=").append(url != null ? url : "null");
            }
            for (int i = 0; i < connections.size(); i++) {
                Connection connection = connections.get(i);
                // open runs from startConnection to markConnectionOpened; connect runs from
                // markConnectStarted to recordResponseCode.
                sb.append("\n       #").append(i)
                        .append(" url=").append(connection.url)
                        .append(" code=").append(connection.responseCode)
                        .append(" open=").append(connection.openEndNs != 0 ? ((connection.openEndNs - connection.startNs) / 1000000) : -1)
                        .append(" connect=").append(connection.connectEndNs != 0 ? ((connection.connectEndNs - connection.connectStartNs) / 1000000) : -1);
            }
            return sb.toString();
        }
    }

    private static class Connection {

        private String url;

        private long startNs;
        private long openEndNs;
        private long connectStartNs;
        private long connectEndNs;

        private int responseCode;
    }

    /**
     * Listeners get the overall responseCode, the total time in ms, contentLength as download size
     * and uploadLength as upload size.
     */
    private static void publish(Stat data) {
        for (Listener listener : listeners) {
            long requestTime = (data.endNs - data.startNs) / 1000000;
            long downloadSize = data.contentLength;
            long uploadSize = data.uploadLength;
            listener.onRequestCompleted(data.url, data.responseCode, requestTime, downloadSize, uploadSize);
        }

        if (AppConfig.isDebug()) {
            // В отладочном режиме дополнительно сохраняем статистику.
            synchronized (queueLock) {
                pendingStats.add(data);
                // Держим ограниченный размер очереди.
                int stackLimit = 10000;
                // Drops the oldest entries first until no more than 10000 remain.
                while (pendingStats.size() > stackLimit) {
                    pendingStats.poll();
                }
            }
        }
    }
}
