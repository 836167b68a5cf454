/*
 * Hands out request builders from the environment's RequestBuilder2, so every request it starts
 * has that backend's base; TokenRequests takes its requests from here.
 */
package com.yandex.passport.internal.network.request;

import com.yandex.passport.internal.network.RequestBuilder;
import com.yandex.passport.internal.network.api.RequestBuilder2;

/**
 * Starts the requests to the backend host of one environment.
 */
public final class RequestFactory {
    private final RequestBuilder2 backend;

    public RequestFactory(RequestBuilder2 backend) {
        this.backend = backend;
    }

    public RequestBuilder newRequest() {
        return backend.newBaseBuilder();
    }
}
