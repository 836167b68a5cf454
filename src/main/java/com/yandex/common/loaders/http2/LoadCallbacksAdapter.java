/*
 * Every hook does nothing or returns the value LoadCallbacks documents as its default, so a
 * subclass overrides only the hooks it needs.
 */
package com.yandex.common.loaders.http2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * LoadCallbacks that do nothing: subclasses override what they need.
 */
public class LoadCallbacksAdapter implements LoadCallbacks {

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public void onHeaders(Map<String, String> headers) {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public Object parseResponse(InputStream inputStream, String contentType) throws Exception {
        // Without an override every successful answer parses to null.
        return null;
    }

    /**
     * Writes nothing, so a POST through these defaults sends an empty body.
     */
    @Override
    public void writeData(OutputStream outputStream) throws IOException {
    }

    @Override
    public long getMaxAge() {
        return -1;
    }

    @Override
    public void onLoaded(Object result, ResponseInfo info) {
    }

    @Override
    public void onResponseInfo(ResponseInfo info) {
    }
}
