/*
 * Wraps a RequestResult whose status was rejected, puts that status into the message, and lets
 * callers read it back or test for the "ssl_pinning" status.
 */
package com.yandex.auth.exceptions;

import com.yandex.auth.base.request.RequestResult;

public class IllegalStatusException extends AmException {
    RequestResult mResult;

    public IllegalStatusException(RequestResult result) {
        super("Illegal status: " + result.getStatus());
        mResult = result;
    }

    public String getStatus() {
        return mResult.getStatus();
    }

    public boolean isSslPinningError() {
        return "ssl_pinning".equals(getStatus());
    }
}
