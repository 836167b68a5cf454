package com.yandex.searchlib.json;

/**
 * Thrown by a {@link JsonAdapter} to state that something went wrong while parsing.
 */
public class JsonException extends Exception {
}
