/*
 * Holds one network request: its id, URL, optional request body, tag, priority and timeout, plus
 * an attempt counter. start and finish pass the job to its DownloadHandler, and any exception the
 * handler throws is caught. finish counts each attempt and tells the handler whether this was the
 * last one. Two jobs are equal when they have the same id and equal handlers.
 */
package ru.yandex.yandexmapkit.net;

public final class DownloadJob {
    private DownloadHandler handler;
    private Object tag;
    private byte[] requestBody;
    private byte[] responseData;
    private final int jobId;
    private final String url;
    private int kind;
    private int errors = 0;
    private int attempts = 0;
    /**
     * Default timeout for new jobs; setTimeout can change it.
     */
    private long timeout = 5000;
    private long time;
    private int priority = 0;
    private boolean cancelled = false;
    private boolean finished = false;

    public DownloadJob(int jobId, String url, DownloadHandler handler) {
        this.jobId = jobId;
        this.url = url;
        this.handler = handler;
    }

    DownloadJob(int jobId, DownloadHandler handler) {
        // Jobs made this way have a null URL; Downloader uses one to report a request that was
        // never queued.
        this(jobId, null, handler);
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setRequestBody(byte[] arr) {
        this.requestBody = arr;
    }

    public boolean getFinished() {
        return this.finished;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean getCancelled() {
        return this.cancelled;
    }

    public int getAttempts() {
        return this.attempts;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public int getErrors() {
        return this.errors;
    }

    @Override
    public boolean equals(Object obj) {
        // The handler must be non-null here, since it is compared with equals.
        if (obj == null || getClass() != obj.getClass() || getJobId() != ((DownloadJob) obj).getJobId() || !this.handler.equals(((DownloadJob) obj).handler)) {
            return false;
        }
        return true;
    }

    public int getKind() {
        return this.kind;
    }

    /**
     * Each call raises attempts by one. Calls that reach 4 or more are last attempts: starting
     * from 0, calls one to three pass false and the fourth passes true. Returns the handler's
     * answer, or true when there is no handler or the handler throws.
     */
    public boolean finish() {
        boolean lastAttempt = true;
        setAttempts(getAttempts() + 1);
        if (this.handler != null) {
            try {
                if (getAttempts() < 4) {
                    lastAttempt = false;
                }
                return this.handler.onFinishDownload(this, lastAttempt);
            } catch (Throwable t) {
                return true;
            }
        }
        return true;
    }

    public int getPriority() {
        return this.priority;
    }

    /**
     * Exceptions thrown by the handler are swallowed, so a failing callback cannot break whatever
     * runs the job.
     */
    public void start() {
        if (this.handler != null) {
            try {
                this.handler.onStartDownload(getJobId());
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public int hashCode() {
        // Matches equals, because equal jobs always share a jobId.
        return getJobId() + 115;
    }

    public Object getTag() {
        return this.tag;
    }

    public int getJobId() {
        return this.jobId;
    }

    public byte[] getRequestBody() {
        return this.requestBody;
    }

    public long getTime() {
        return this.time;
    }

    public String getUrl() {
        return this.url;
    }

    public byte[] getResponseData() {
        return this.responseData;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
