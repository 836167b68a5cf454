/*
 * Immutable holder of a server answer. status is read through a getter, while data and errors are
 * public final fields; the constructor accepts null for any of them.
 */
package com.yandex.auth.base.request;

/**
 * A server answer: its status ("ok" on success), the data it brought and its error codes.
 */
public class RequestResult {
    private final String status;
    public final Object data;
    public final String[] errors;

    public RequestResult(String status, Object data, String[] errors) {
        this.status = status;
        this.data = data;
        this.errors = errors;
    }

    public String getStatus() {
        return status;
    }
}
