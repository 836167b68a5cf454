package com.yandex.searchlib.network2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Interface for intercepting network requests and responses.
 * There is a default interceptor for gunzipping gzipped streams.
 */
public interface Interceptor {
    /**
     * Intercepts request, e.g. logs or somehow processes it
     *
     * @param conn            - current connection
     * @param requestHeaders  - request headers
     * @param requestBody     - request body, null if empty
     * @param responseStream  - response stream
     * @return new response stream
     */
    InputStream intercept(
            URLConnection conn, Map<String, List<String>> requestHeaders, byte[] requestBody,
            InputStream responseStream) throws IOException;
}
