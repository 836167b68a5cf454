/*
 * Holds a client, a track id and a client id until call passes them to the context's phonish
 * authorization.
 */
package com.yandex.passport.internal.network.auth;

import java.util.concurrent.Callable;

/**
 * Signs in to the phonish account of a track whose phone number was confirmed.
 */
public final class PhonishAuthCallable implements Callable {
    private final ApiContext client;
    private final String trackId;
    private final String clientId;

    /**
     * Private, so instances come only from create.
     */
    private PhonishAuthCallable(ApiContext client, String trackId, String clientId) {
        this.client = client;
        this.trackId = trackId;
        this.clientId = clientId;
    }

    /**
     * Returns a raw Callable whose result is an Object; requestToken casts that result to
     * SessionDependencies.
     */
    public static Callable create(ApiContext client, String trackId, String clientId) {
        return new PhonishAuthCallable(client, trackId, clientId);
    }

    @Override
    public Object call() throws Exception {
        return client.authorizePhonish(trackId, clientId);
    }
}
