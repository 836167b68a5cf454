/*
 * Callbacks whose parsed result is the whole response body as a String, read with the platform
 * default charset; contentType is ignored unless readText is overridden.
 */
package com.yandex.common.loaders.http2;

import com.google.common.io.CharStreams;

import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class SimpleLoadCallbacks extends LoadCallbacksAdapter {

    @Override
    public Object parseResponse(InputStream inputStream, String contentType) throws Exception {
        return readText(inputStream, contentType);
    }

    public String readText(InputStream inputStream, String contentType) throws Exception {
        return CharStreams.toString(new InputStreamReader(inputStream));
    }
}
