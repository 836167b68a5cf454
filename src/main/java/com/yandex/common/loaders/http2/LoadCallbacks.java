/*
 * Groups the hooks a Request uses through one load, from building the request to receiving its
 * result; LoadCallbacksAdapter supplies defaults for all of them.
 */
package com.yandex.common.loaders.http2;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * The hooks of a Request: its URL and headers, the POST body, parsing the answer on the loader's
 * thread and delivering it on the request's notify handler.
 */
public interface LoadCallbacks {

    /** The URL to load, or null for the request's own. */
    String getKey();

    void onHeaders(Map<String, String> headers);

    void onStarted();

    /**
     * Receives the raw body and its content type, and may throw any Exception, not only
     * IOException.
     */
    Object parseResponse(InputStream inputStream, String contentType) throws Exception;

    void writeData(OutputStream outputStream) throws IOException;

    /** How long an answer stays fresh, in ms, or -1 for the request's update interval. */
    long getMaxAge();

    void onLoaded(Object result, ResponseInfo info);

    void onResponseInfo(ResponseInfo info);
}
