/*
 * Adapter that Request.createDataWriter returns for POST requests; write forwards the stream to
 * Request.writeData and so to the callbacks.
 */
package com.yandex.common.loaders.http2;

import com.yandex.common.loaders.UrlUtils;

import java.io.IOException;
import java.io.OutputStream;

class RequestDataWriter implements UrlUtils.IDataWriter{

    private final Request request;

    public RequestDataWriter(Request request) {
        this.request = request;
    }

    @Override
    public void write(OutputStream outputStream) throws IOException {
        request.writeData(outputStream);
    }
}
