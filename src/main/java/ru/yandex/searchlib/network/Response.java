/*
 * Marker type with no members that bounds the response types parsers produce and executors return.
 */
package ru.yandex.searchlib.network;

public interface Response {
}
