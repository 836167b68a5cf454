/*
 * Holds a client id and secret as the first and second values of BaseCredentials. The constructor
 * is private, so instances come only from create.
 */
package com.yandex.passport.internal;

public final class ClientCredentials extends BaseCredentials {

    private ClientCredentials(String id, String secret) {
        super(id, secret);
    }

    public static ClientCredentials create(String id, String secret) {
        return new ClientCredentials(id, secret);
    }

    public String getClientId() {
        return getFirst();
    }

    public String getClientSecret() {
        return getSecond();
    }
}
