/*
 * Pairs an account's uid with a push token, as an immutable holder that performs no checks on
 * either value.
 */
package com.yandex.passport.internal;

/**
 * One account's subscription to the passport's pushes: the account and the push token it was
 * made with.
 */
public final class GcmSubscription {
    public final Uid2 uid;
    public final String token;

    public GcmSubscription(Uid2 uid, String token) {
        this.uid = uid;
        this.token = token;
    }
}
