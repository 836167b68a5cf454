/*
 * Immutable wrapper around an integer service id; the value is not checked.
 */
package com.yandex.auth.external;

/**
 * An outside service that a client app logs in for, known by the id that the intent gives.
 */
public class ExternalService {
    public final int id;

    public ExternalService(int id) {
        this.id = id;
    }
}
