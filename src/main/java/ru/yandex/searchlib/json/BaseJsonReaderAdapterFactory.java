/*
 * createAdapter wraps whatever createJsonAdapter returns in a new JsonReaderAdapterWrapper on each
 * call.
 */
package ru.yandex.searchlib.json;

public abstract class BaseJsonReaderAdapterFactory<T> implements JsonAdapterFactory<T> {
    @Override
    public final TypedJsonAdapter<T> createAdapter() {
        return new JsonReaderAdapterWrapper<T>(createJsonAdapter());
    }

    protected abstract JsonAdapter<T> createJsonAdapter();
}
