/*
 * Immutable key-value pair. Each factory fills one value slot and leaves the other at 0 or null.
 */
package ru.yandex.core;

/**
 * One request argument: a numeric key with an int or a string value.
 */
final class HttpParam {
    final int key;
    final int intValue;
    final String stringValue;

    private HttpParam(int key, int intValue, String stringValue) {
        this.key = key;
        this.intValue = intValue;
        this.stringValue = stringValue;
    }

    static HttpParam create(int key, int value) {
        return new HttpParam(key, value, null);
    }

    static HttpParam create(int key, String value) {
        return new HttpParam(key, 0, value);
    }
}
