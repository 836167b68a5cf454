/*
 * Outcome of one load, made through one factory per ResponseStatus. Only internetResult and
 * cacheResult carry a next update time and eTag, and only internetResult carries headers; the
 * others leave times at 0 and references null, and NODATA and EXCEPTION also leave code at 0.
 * LoadQueue.completeTask reads status to choose success or failover and uses nextUpdateRealtime
 * only on success.
 */
package com.yandex.common.loaders.http2;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

class TaskProcessResult {
    public final ResponseStatus status;
    /**
     * Elapsed-realtime of the next reload; a negative value makes LoadQueue drop the entry after
     * delivery.
     */
    public final long nextUpdateRealtime;
    public final Map<String, List<String>> headers;
    public final int code;
    public final String exceptionMessage;
    public final String etag;
    public final long responseTime;

    private TaskProcessResult(ResponseStatus status, long responseTime, long nextUpdateRealtime, int code, String etag,
            String exceptionMessage, Map<String, List<String>> headers) {
        this.status = status;
        this.responseTime = responseTime;
        this.nextUpdateRealtime = nextUpdateRealtime;
        this.code = code;
        this.etag = etag;
        this.exceptionMessage = exceptionMessage;
        this.headers = headers;
    }

    static TaskProcessResult internetResult(long responseTime, long nextUpdateRealtime, int code, String etag,
            Map<String, List<String>> headers) {
        return new TaskProcessResult(ResponseStatus.INTERNET, responseTime, nextUpdateRealtime, code, etag, null,
                headers);
    }

    static TaskProcessResult internetFailResult(long responseTime, int code) {
        return new TaskProcessResult(ResponseStatus.INTERNET_FAIL, responseTime, 0, code, null, null, null);
    }

    static TaskProcessResult cacheResult(long responseTime, long nextUpdateRealtime, int code, String etag) {
        return new TaskProcessResult(ResponseStatus.CACHE, responseTime, nextUpdateRealtime, code, etag, null, null);
    }

    static TaskProcessResult noDataResult() {
        return new TaskProcessResult(ResponseStatus.NODATA, 0, 0, 0, null, null, null);
    }

    static TaskProcessResult exceptionResult(String message) {
        return new TaskProcessResult(ResponseStatus.EXCEPTION, 0, 0, 0, null, message, null);
    }

    @Override
    public String toString() {
        // Computed against the current clock, so each call may print a different delay; results
        // built with time 0 show a negative one.
        final long now = SystemClock.elapsedRealtime();
        final long delay = nextUpdateRealtime - now;
        return "TaskProcessResult{" +
                "status=" + status +
                ", nextUpdateRealtime=" + nextUpdateRealtime + "(delay=" + delay +
                "), responseTime=" + responseTime +
                ", code=" + code +
                ", etag='" + etag + '\'' +
                ", exceptionMessage='" + exceptionMessage + '\'' +
                '}';
    }
}
