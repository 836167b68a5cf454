/*
 * Opens the platform connection for a URL and wraps it in an anonymous IConnection whose every
 * method passes straight through, so callers depend on IConnection rather than HttpURLConnection.
 * Opening does no network I/O; the request goes out at connect or at the first read of the
 * response.
 */
package com.yandex.common.loaders;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Opens connections over the platform's HttpURLConnection.
 */
public final class HttpConnectionFactory {

    private HttpConnectionFactory() {
    }

    public static IConnection createConnection(URL url) throws IOException {
        // The cast assumes an http or https URL; a connection for another scheme throws
        // ClassCastException here.
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        return new IConnection() {
            @Override
            public void setRequestMethod(String method) throws IOException {
                // Must come before connect, since HttpURLConnection refuses to change the method
                // once connected.
                connection.setRequestMethod(method);
            }

            @Override
            public void setRequestProperty(String name, String value) {
                connection.setRequestProperty(name, value);
            }

            @Override
            public void connect() throws IOException {
                connection.connect();
            }

            @Override
            public int getResponseCode() throws IOException {
                return connection.getResponseCode();
            }

            @Override
            public Map<String, List<String>> getHeaderFields() {
                return connection.getHeaderFields();
            }

            @Override
            public InputStream getInputStream() throws IOException {
                return connection.getInputStream();
            }

            @Override
            public void disconnect() {
                // Releases the underlying connection; the wrapper should not be used afterwards.
                connection.disconnect();
            }
        };
    }
}
