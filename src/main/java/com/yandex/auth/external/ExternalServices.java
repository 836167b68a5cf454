/*
 * Factory that wraps any given id in a new ExternalService on every call.
 */
package com.yandex.auth.external;

/**
 * The external service of an id from an intent.
 */
public class ExternalServices {
    public static ExternalService get(int id) {
        return new ExternalService(id);
    }
}
