/*
 * Wraps a possibly null list of exceptions that explain why no authlib version was found, and
 * renders their messages as one string.
 */
package com.yandex.auth.state;

import android.support.annotation.Nullable;

import java.util.List;

public class AuthlibVersionExceptionsHolder {
    @Nullable
    private final List<Exception> exceptions;

    public AuthlibVersionExceptionsHolder(@Nullable List<Exception> exceptions) {
        this.exceptions = exceptions;
    }

    @Nullable
    public List<Exception> getExceptions() {
        return this.exceptions;
    }

    @Override
    public String toString() {
        // A null or empty list gives ""; two exceptions with messages a and b give "[ a ] , [ b
        // ]", and a null message prints as null.
        String message;
        if (exceptions == null) {
            message = "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (Exception exception : exceptions) {
                if (sb.length() > 0) {
                    sb.append(" , ");
                }
                sb.append("[ ").append(exception.getMessage()).append(" ]");
            }
            message = sb.toString();
        }
        return message;
    }
}
