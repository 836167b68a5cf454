/*
 * Hook called for each successful response after gzip unwrapping; it returns the stream that the
 * next interceptor, or finally the parser, will read, and may wrap or replace the original.
 */
package ru.yandex.searchlib.network;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public interface Interceptor {

    @NonNull
    InputStream intercept(@NonNull HttpURLConnection connection, @NonNull InputStream stream)
            throws IOException;

}
