/*
 * Wraps each failed request into one NETWORK_ERROR event carrying the path and the error's
 * message, sent through the given ClientMessenger.
 */
package com.yandex.passport.internal.analytics;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Reports the requests to the backend that failed on the way, with the request's path.
 */
public final class ErrorMapper {

    static final class NetworkEvent extends Events.EventBase {
        NetworkEvent(String name) {
            this.name = name;
        }
    }

    static final NetworkEvent NETWORK_ERROR = new NetworkEvent("network.request_failed");

    private final ClientMessenger clientMessenger;

    public ErrorMapper(ClientMessenger clientMessenger) {
        this.clientMessenger = clientMessenger;
    }

    public void reportNetworkError(String path, Throwable error) {
        Map<String, String> params = new ArrayMap<>();
        params.put("path", path);
        // String.valueOf turns a null message into "null", so the error key is always present with
        // text.
        params.put("error", String.valueOf(error.getMessage()));
        clientMessenger.reportEvent(NETWORK_ERROR, params);
    }
}
