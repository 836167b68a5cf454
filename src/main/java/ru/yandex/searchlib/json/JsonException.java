/*
 * Checked exception the JSON adapters raise for malformed or unexpected input, optionally wrapping
 * a cause.
 */
package ru.yandex.searchlib.json;

public class JsonException extends Exception {

    public JsonException() {
    }

    public JsonException(final String message) {
        super(message);
    }

    public JsonException(final Throwable throwable) {
        super(throwable);
    }
}
