/*
 * Wraps only the token string, which getValue returns.
 */
package com.yandex.passport.api;

/**
 * An OAuth token of an account for the application's client id.
 */
public interface PassportToken {

    String getValue();
}
