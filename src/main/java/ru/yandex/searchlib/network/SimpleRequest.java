/*
 * A request for a caller-given URI and method whose parser never reads the body. It supplies
 * BaseRequest with only these three parts, and every parse yields the same shared empty Response.
 */
package ru.yandex.searchlib.network;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Response;

import java.io.IOException;
import java.io.InputStream;

/**
 * A request whose answer isn't read, only made (a counter hit).
 */
public class SimpleRequest extends BaseRequest<Response> {
    /**
     * One stateless instance is enough, since callers get nothing from it but the fact that the
     * request completed.
     */
    private static final Response EMPTY = new Response() {
    };

    @NonNull
    private final Uri uri;
    @NonNull
    private final String method;

    public SimpleRequest(@NonNull final Uri uri, @NonNull final String method) {
        this.uri = uri;
        this.method = method;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @NonNull
    @Override
    protected Parser<Response> createParser() {
        return new Parser<Response>() {
            @Override
            public Response parse(final InputStream is) throws IOException {
                // The stream is not read here at all.
                return EMPTY;
            }
        };
    }
}
