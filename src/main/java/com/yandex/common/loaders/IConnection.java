/*
 * Abstracts the part of HttpURLConnection the loaders use, in call order: set method and headers,
 * connect, read the code, headers and body, then disconnect.
 */
package com.yandex.common.loaders;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * An HTTP connection, as HttpConnectionFactory makes them.
 */
public interface IConnection {

    void setRequestMethod(String method) throws IOException;

    void setRequestProperty(String name, String value);

    void connect() throws IOException;

    int getResponseCode() throws IOException;

    Map<String, List<String>> getHeaderFields();

    InputStream getInputStream() throws IOException;

    void disconnect();
}
