/*
 * Creates a typed JSON adapter for values of type T.
 */
package ru.yandex.searchlib.json;

public interface JsonAdapterFactory<T> {
    TypedJsonAdapter<T> createAdapter();
}
