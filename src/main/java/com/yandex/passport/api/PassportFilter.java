/*
 * Exposes only the primary environment; Builder sets it and builds the filter, with a chaining
 * setter.
 */
package com.yandex.passport.api;

/**
 * Which of the device's accounts an application wants to see.
 */
public interface PassportFilter {

    PassportEnvironment getPrimaryEnvironment();

    interface Builder {

        Builder setPrimaryEnvironment(PassportEnvironment environment);

        PassportFilter build();
    }
}
