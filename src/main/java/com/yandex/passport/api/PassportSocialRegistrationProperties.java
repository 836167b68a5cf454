/*
 * Pairs the account's uid with a message string.
 */
package com.yandex.passport.api;

/**
 * The registration that completes an account made through a social network.
 */
public interface PassportSocialRegistrationProperties {

    PassportUid getUid();

    String getMessage();
}
