/*
 * Provides one shared Reporter instance; the private constructor blocks any other instance.
 */
package com.yandex.perftests.core;

public final class Reporter {

    public static final Reporter INSTANCE = new Reporter();

    private Reporter() {

    }
}
