/*
 * Immutable result summary that LoadQueue.completeTask builds from a TaskProcessResult and hands
 * to deliverResponse or deliverError; headers is the result's own map, not a copy.
 */
package com.yandex.common.loaders.http2;

import java.util.List;
import java.util.Map;

public class ResponseInfo {
    private final ResponseStatus status;
    private final Map<String, List<String>> headers;
    private final int code;
    private final String eTag;
    private final long loadTime;

    public ResponseInfo(ResponseStatus status, long loadTime, int code, String eTag, Map<String, List<String>> headers) {
        this.status = status;
        this.loadTime = loadTime;
        this.code = code;
        this.eTag = eTag;
        this.headers = headers;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
