/*
 * Reports a finished suggest session as one GET request, with the statistics packed into path
 * segments of a fixed base URI. send hands the work to the given executor. The task reads the
 * SuggestSessionStatistics, appends name=value segments in a fixed order, skips the optional ones
 * that are empty, and passes a ClckRequest to the request executor. The response body is ignored,
 * because the parser returns a shared empty ClckResponse. formatTimes, formatSuggestLog and
 * buildSuggestTypesLog build the compound values, and any exception during building or sending is
 * caught and logged inside the task.
 */
package com.yandex.suggest;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Request;
import com.yandex.searchlib.network2.RequestExecutor;
import com.yandex.searchlib.network2.RequestStat;
import com.yandex.searchlib.network2.Response;
import com.yandex.suggest.helpers.SuggestStatisticsHelper;
import com.yandex.suggest.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Session statistics sender that reports via clck requests
 * with dtype/pid/cid/path parameters.
 */
final class ClckSuggestSessionStatisticsSender implements SuggestSessionStatisticsSender {
    /**
     * Every parameter is appended to this base as an already encoded path segment, not as a query
     * parameter.
     */
    static final Uri CLCK_URL = Uri.parse("https://yandex.ru/clck/jclck");
    private final Executor executor;
    final RequestExecutor<ClckResponse> requestExecutor;

    ClckSuggestSessionStatisticsSender(final Executor executor, final RequestExecutor<ClckResponse> requestExecutor) {
        this.executor = executor;
        this.requestExecutor = requestExecutor;
    }

    @Override
    public final void send(final SuggestSessionStatistics sessionStatistics) {
        // The work leaves the caller's thread only if the supplied executor does that; an inline
        // executor would build and send the request synchronously.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final SuggestSessionStatistics statistics = sessionStatistics;

                    // One timestamp is taken up front, so since_first_change, since_last_change
                    // and total_input_time are all measured against the same instant.
                    final long currentTime = System.currentTimeMillis();

                    // The path value joins clientId, shownStatus, the 1-based position and
                    // inputMethod with dots. A lastPosition of -1 gives p0, and 2 gives p3.
                    final Uri.Builder uriBuilder = CLCK_URL.buildUpon()
                            .appendEncodedPath("dtype=" + SuggestSessionStatistics.getSourceType())
                            .appendEncodedPath("pid=" + statistics.sessionType)
                            .appendEncodedPath("cid=" + statistics.partnerId)
                            .appendEncodedPath("path=" + statistics.clientId + "." + statistics.shownStatus + ".p" + (statistics.lastPosition + 1) + ".nah_not_shown" + "." + statistics.inputMethod);

                    // Omitted when formatTimes returns null for an empty request table.
                    final String formattedTimes = formatTimes(statistics);
                    if (!TextUtils.isEmpty(formattedTimes)) {
                        uriBuilder.appendEncodedPath("times=" + formattedTimes);
                    }

                    final String opener = statistics.source;
                    if (!TextUtils.isEmpty(opener)) {
                        // Uri.encode escapes everything except letters, digits and the listed
                        // characters, because appendEncodedPath adds text verbatim. A slash in the
                        // text therefore becomes %2F and cannot split the path.
                        uriBuilder.appendEncodedPath("prev_query=" + Uri.encode(opener, "_-!.~'()*"));
                    }
                    final String query = statistics.query;
                    if (!TextUtils.isEmpty(query)) {
                        uriBuilder.appendEncodedPath("text=" + Uri.encode(query, "_-!.~'()*"));
                    }
                    final String previousQuery = statistics.previousQuery;
                    if (!TextUtils.isEmpty(previousQuery)) {
                        uriBuilder.appendEncodedPath("user_input=" + Uri.encode(previousQuery, "_-!.~'()*"));
                    }

                    final int queryPosition = statistics.queryPosition;
                    // Negative positions are omitted; zero and above are sent unchanged.
                    if (queryPosition >= 0) {
                        uriBuilder.appendEncodedPath("pos=" + queryPosition);
                    }

                    final Collection<SuggestSessionStatistics.StatisticsEvent> events = statistics.events;

                    // When suggestions were shown, ratio is the previousQuery length, the query
                    // length and the event count. For example, lengths 2 and 8 with 3 events give
                    // ratio=2.8.3, and a null string counts as length 0.
                    if (statistics.suggestShown) {
                        final int startQueryLength = previousQuery != null ? previousQuery.length(): 0;
                        final int endQueryLength = query != null ? query.length(): 0;
                        uriBuilder.appendEncodedPath("ratio=" + startQueryLength + "." + endQueryLength + "." + events.size());
                    } else {
                        uriBuilder.appendEncodedPath("ratio=0");
                    }
                    // Each value is currentTime minus the stored time. For example, a first event
                    // at 1000 with now at 4500 gives since_first_change=3500.
                    uriBuilder.appendEncodedPath("since_first_change=" + (currentTime - statistics.firstEventTime));
                    uriBuilder.appendEncodedPath("since_last_change=" + (currentTime - statistics.lastEventTime));
                    uriBuilder.appendEncodedPath("suggest_reqid=" + statistics.userId);
                    final List<?> shownPositions = statistics.shownPositions;
                    // Elements are comma-joined through their toString, so [0, 2, 5] gives
                    // exprt=0,2,5. An empty list leaves the segment out.
                    if (!shownPositions.isEmpty()) {
                        uriBuilder.appendEncodedPath("exprt=" + TextUtils.join(",", shownPositions));
                    }
                    uriBuilder.appendEncodedPath("region=" + statistics.pageType);

                    final SuggestsContainer suggestsContainer = statistics.suggestsContainer;
                    // The suggest type log is percent-encoded with the default allowed set before
                    // it is appended.
                    if (suggestsContainer != null && !suggestsContainer.isEmpty()) {
                        final List<SuggestResponse.BaseSuggest> suggests = Collections.unmodifiableList(suggestsContainer.suggests);
                        final String suggestTypesLog = buildSuggestTypesLog(suggests);
                        final String escapedLog = Uri.encode(suggestTypesLog);
                        uriBuilder.appendEncodedPath("log=" + escapedLog);
                    }

                    final String version = statistics.appVersion;
                    if (!TextUtils.isEmpty(version)) {
                        uriBuilder.appendEncodedPath("uuid=" + Uri.encode(version));
                    }

                    final String deviceId = statistics.platform;
                    if (!TextUtils.isEmpty(deviceId)) {
                        uriBuilder.appendEncodedPath("device_id=" + Uri.encode(deviceId));
                    }

                    // Measured from the session's startTime, not from the first event as
                    // since_first_change is.
                    uriBuilder.appendEncodedPath("total_input_time=" + (currentTime - statistics.startTime));
                    final String rawSuggestLog = formatSuggestLog(events);
                    // The tpah_log value is not passed through Uri.encode, so its brackets and
                    // commas are appended as built. version and the final * segment are fixed.
                    uriBuilder.appendEncodedPath("tpah_log=" + rawSuggestLog)
                            .appendEncodedPath("version=0.93")
                    .appendEncodedPath("*");

                    final Uri uri = uriBuilder.build();
                    final ClckRequest request = new ClckRequest(uri);
                    // The returned response is discarded, and anything the request executor throws
                    // reaches the catch below and is only logged.
                    requestExecutor.execute(request);
                } catch (final Exception e) {
                    Log.errorWithThrowable("[SSDK:ClckSuggestSessionStatisticsSender]", "Exception while request execution", e);
                }
            }
        });
    }

    /**
     * Concatenates one statistics type per suggest after an sgtype: prefix, with no separator
     * between types. An empty list yields only the prefix.
     */
    static String buildSuggestTypesLog(final List<SuggestResponse.BaseSuggest> suggests) {
        final StringBuilder suggestTypesBuilder = new StringBuilder();
        suggestTypesBuilder.append("sgtype:");
        for (SuggestResponse.BaseSuggest suggest : suggests) {
            final String type = SuggestStatisticsHelper.getStatisticsType(suggest, true);
            suggestTypesBuilder.append(type);
        }
        return suggestTypesBuilder.toString();
    }

    /**
     * Prepares string like "time0.time1.time2". Time is based on corresponding structure.
     * @return result
     */
    static String formatTimes(final SuggestSessionStatistics statistics) {
        final SparseArray<RequestStat> requestStats = statistics.requestStats;
        // This holds the last index, not the count, so an empty table gives -1 and the method
        // returns null.
        final int requestStatsSize = requestStats.size() - 1;

        if (requestStatsSize < 0) {
            return null;
        }

        final StringBuilder builder = new StringBuilder();
        // Values are read by index, which in a SparseArray follows ascending key order. Null
        // entries are written as 0, so times 120, null and 45 become 120.0.45.
        for (int i = 0; i <= requestStatsSize; i++){
            final RequestStat requestStat  = requestStats.valueAt(i);
            if (requestStat != null) {
                builder.append(requestStat.getRequestTime());
            } else {
                builder.append('0');
            }
            if (i < requestStatsSize) {
                builder.append('.');
            }
        }

        return builder.toString();
    }

    /**
     * Prepares "tpah_log" string like "[[%d,p%d,%d],[%d,p%d,%d]]". Expression consists of nested arrays.
     * Top-level array contains sub-arrays of keyboard events with following elements:
     * <ol>
     * <li>{@link SuggestSessionStatistics.StatisticsEvent#type event type}</li>
     * <li>suggest position</li>
     * <li>time spent since the first event</li>
     * </ol>
     * @param events user events chronology
     * @return TPAH log as described in comment
     */
    static String formatSuggestLog(final Collection<SuggestSessionStatistics.StatisticsEvent> events) {
        final StringBuilder builder = new StringBuilder();

        SuggestSessionStatistics.StatisticsEvent previousEvent = null;

        builder.append("[");

        for (SuggestSessionStatistics.StatisticsEvent event : events) {
            if (previousEvent == null) {
                previousEvent = event;
            } else {
                builder.append(",");
            }
            // previousEvent is set only for the first event and is never advanced, so events at
            // 100, 250 and 400 give 0, 150 and 300.
            final long timeSpent = event.time - previousEvent.time;
            // Positions are written 1-based after a p, so type 2 at position 0 with time 0 gives
            // [2,p1,0]. An empty collection yields [].
            builder.append("[").append(event.type).append(",p").append(event.position + 1).append(",").append(timeSpent == 0L ? "0" : timeSpent).append("]");
        }
        builder.append("]");

        return builder.toString();
    }

    /**
     * Carries the prebuilt URI as a GET with no body, headers or content type, and every request
     * shares one static parser.
     */
    static final class ClckRequest implements Request<ClckResponse> {

        private static final Parser<ClckResponse> parser = new ClckParser();
        private final Uri uri;

        ClckRequest(final Uri uri) {
            this.uri = uri;
        }

        @Override
        public final Uri getUri() throws InterruptedException {
            return uri;
        }

        @Override
        public final Parser<ClckResponse> getParser() {
            return parser;
        }

        @Override
        public final String getMethod() {
            return "GET";
        }

        @Override
        public final byte[] getBody() {
            return null;
        }

        @Override
        public final Map<String, String> getHeaders() {
            return null;
        }

        @Override
        public final String getContentType() {
            return null;
        }
    }

    /**
     * Never reads the input stream and returns the same empty response object on every call, so
     * nothing from the response body is used.
     */
    static final class ClckParser implements Parser {
        private static final ClckResponse emptyResponse = new ClckResponse();

        @Override
        public final Response parse(final InputStream input) throws IOException, IncorrectResponseException {
            return emptyResponse;
        }
    }

    static final class ClckResponse implements Response {}
}
