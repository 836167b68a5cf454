/*
 * Defers a password submission to ApiContext.submitPassword until the returned callable is run.
 */
package com.yandex.passport.internal.network.auth;

import com.yandex.passport.internal.tracking.SessionDependencies;

import java.util.concurrent.Callable;

/**
 * The sign-in requests that a track's screens send, as callables for ApiContext.requestToken.
 */
public final class AuthRequests {
    public static Callable<SessionDependencies> createPasswordRequest(ApiContext client, String trackId, String password,
                                                                      String captchaAnswer, String clientId) {
        // The lambda only captures the values. Nothing is sent until requestToken calls it, and
        // submitPassword's exceptions then reach requestToken's catch.
        return () -> client.submitPassword(trackId, password, captchaAnswer, clientId);
    }
}
