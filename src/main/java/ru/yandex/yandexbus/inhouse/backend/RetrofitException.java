/*
 * Wraps a failed backend call with its URL, the response if there was one, and a Kind that tells a
 * network error from an HTTP status and from anything else. The three factories fill the fields
 * for each kind: only HTTP has a response, and only the other two have a cause.
 */
package ru.yandex.yandexbus.inhouse.backend;

import android.support.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

/**
 * A failed backend call, with the url it was made to and what went wrong: no network, an HTTP
 * error status, or something unexpected.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    @Nullable
    private final String url;
    @Nullable
    private final Response<?> response;
    private final Kind kind;

    /**
     * Package-private: callers outside the package use the factories.
     */
    RetrofitException(String message, @Nullable String url, @Nullable Response<?> response, Kind kind, @Nullable Throwable cause) {
        super(message, cause);
        this.url = url;
        this.response = response;
        this.kind = kind;
    }

    public static RetrofitException httpError(String url, Response<?> response) {
        // The message is the status code and reason, e.g. "404 Not Found" for a 404 response.
        return new RetrofitException(response.code() + " " + response.message(), url, response, Kind.HTTP, null);
    }

    public static RetrofitException networkError(@Nullable String url, IOException exception) {
        // The message is the IOException's own, which may be null.
        return new RetrofitException(exception.getMessage(), url, null, Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(@Nullable String url, Throwable exception) {
        return new RetrofitException(exception.getMessage(), url, null, Kind.UNEXPECTED, exception);
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public Response<?> getResponse() {
        // Non-null only for HTTP errors.
        return response;
    }

    public Kind getKind() {
        return kind;
    }
}
