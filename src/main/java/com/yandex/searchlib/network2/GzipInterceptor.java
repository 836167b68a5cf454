/*
 * Decompresses a response body when the server reports gzip content encoding, and otherwise
 * returns the stream unchanged; the executor appends one shared instance after any custom
 * interceptors.
 */
package com.yandex.searchlib.network2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Opens gzipped response.
 */
final class GzipInterceptor implements Interceptor {
    static final GzipInterceptor INSTANCE = new GzipInterceptor();
    private GzipInterceptor() {}

    @Override
    public InputStream intercept(URLConnection conn, Map<String, List<String>> requestHeaders, byte[] requestBody, InputStream responseStream) throws IOException {
        final String encodingHeader = conn.getContentEncoding();
        if ("gzip".equals(encodingHeader)) {
            // Skips rewrapping a stream that is already a GZIPInputStream, so the body is not
            // inflated twice.
            if (!(responseStream instanceof GZIPInputStream)) {
                responseStream = new GZIPInputStream(responseStream);
            }
        }
        return responseStream;
    }
}
