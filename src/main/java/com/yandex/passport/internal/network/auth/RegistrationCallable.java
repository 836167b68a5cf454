/*
 * Keeps a registration's values (track, login, password, both names and client id) until call
 * hands them unchanged to ApiContext.register. Nothing is sent when the object is constructed.
 */
package com.yandex.passport.internal.network.auth;

import java.util.concurrent.Callable;

/**
 * Registers an account from a track's login, password and names.
 */
public final class RegistrationCallable implements Callable {
    /**
     * All fields are final and set once, so one instance sends the same registration each time it
     * is called.
     */
    private final ApiContext client;
    private final String trackId;
    private final String login;
    private final String password;
    private final String firstName;
    private final String lastName;
    private final String clientId;

    private RegistrationCallable(ApiContext client, String trackId, String login, String password, String firstName,
                                 String lastName, String clientId) {
        this.client = client;
        this.trackId = trackId;
        this.login = login;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.clientId = clientId;
    }

    /**
     * The only way to build one, since the constructor is private. The raw Callable type lets
     * requestToken run it like its other sign-in callables.
     */
    public static Callable create(ApiContext client, String trackId, String login, String password, String firstName,
                                  String lastName, String clientId) {
        return new RegistrationCallable(client, trackId, login, password, firstName, lastName, clientId);
    }

    @Override
    public Object call() throws Exception {
        return client.register(trackId, login, password, firstName, lastName, clientId);
    }
}
