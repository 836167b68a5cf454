/*
 * Holds the timing and byte figures for one request and derives durations from three millisecond
 * timestamps.
 */
package com.yandex.searchlib.network2;

/**
 * Class wrapper for request stats
 */
public final class RequestStat {
    /**
     * Placeholder with error code 500, all times -1 and an unknown byte count.
     */
    public static final RequestStat EMPTY = new RequestStat(-1, -1, -1, 500, -1);
    public final int errorCode;
    public final long requestBytes;
    public final long startTime;
    public final long endTime;
    public final long responseTime;

    /**
     * All times are -1, so every duration in toString comes out as 0; the byte count is 0.
     */
    public RequestStat(int errorCode) {
        this(-1, -1, -1, errorCode, 0);
    }

    public RequestStat(long startTime, long responseTime, long endTime, int errorCode, long requestBytes) {
        this.startTime = startTime;
        this.responseTime = responseTime;
        this.endTime = endTime;
        this.errorCode = errorCode;
        this.requestBytes = requestBytes;
    }

    /**
     * With start 1000 and response 1250 this returns 250; toString adds the parse time (end minus
     * response) and the total time (end minus start).
     */
    public final long getRequestTime() {
        return responseTime - startTime;
    }

    @Override
    public String toString() {
        return "RequestStat{" +
                "ErrCode=" + errorCode +
                ", RequestBytes=" + requestBytes +
                ", RequestTime=" + getRequestTime() +
                ", ParseTime=" + (endTime - responseTime) +
                ", TotalRequestTime=" + (endTime - startTime) +
                "}";
    }
}
