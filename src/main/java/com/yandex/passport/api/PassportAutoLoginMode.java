/*
 * Two choices: demand a single matching account, or allow several.
 */
package com.yandex.passport.api;

/**
 * How many suitable accounts may stand on the device for an automatic login to go ahead.
 */
public enum PassportAutoLoginMode {
    EXACTLY_ONE_ACCOUNT, ONE_OR_MORE_ACCOUNT
}
