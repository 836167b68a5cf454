/*
 * Holds either a built client with its trust manager or the build failure; each constructor sets
 * one side and leaves the other null.
 */
package com.yandex.sslpinning.core;

/**
 * What a channel builder returns: the pinned client with its trust manager, or the exception that
 * kept it from being built.
 */
public class NetworkChannel<T> {

    private final T client;
    private final PinningTrustManager trustManager;
    private final Exception exception;

    public NetworkChannel(T client, PinningTrustManager trustManager) {
        this.client = client;
        this.trustManager = trustManager;
        this.exception = null;
    }

    public NetworkChannel(Exception exception) {
        this.client = null;
        this.trustManager = null;
        this.exception = exception;
    }

    public T getClient() {
        return client;
    }

    public PinningTrustManager getTrustManager() {
        return trustManager;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isValid() {
        // Validity rests only on the exception: a channel made from a null exception also counts
        // as valid, with a null client.
        return exception == null;
    }
}
