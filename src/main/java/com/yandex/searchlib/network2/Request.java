/*
 * Describes one HTTP call: its target, method, optional body with content type, extra headers and
 * response parser.
 */
package com.yandex.searchlib.network2;

import android.net.Uri;

import java.util.Map;

public interface Request<R extends Response> {
    Uri getUri() throws InterruptedException;
    String getMethod();
    byte[] getBody();
    Parser<R> getParser();
    Map<String, String> getHeaders();
    String getContentType();
}
