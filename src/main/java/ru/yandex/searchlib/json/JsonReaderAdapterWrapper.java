/*
 * Decorates another JsonAdapter so that its parsing failures reach callers as JsonException.
 * EOFException from truncated input and any RuntimeException, such as JsonReader's
 * IllegalStateException or NumberFormatException, are wrapped. Other IOExceptions pass through
 * unchanged.
 */
package ru.yandex.searchlib.json;

import androidx.annotation.Keep;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Keep
class JsonReaderAdapterWrapper<T> implements TypedJsonAdapter<T> {

    private final JsonAdapter<T> mWrappedAdapter;

    JsonReaderAdapterWrapper(JsonAdapter<T> wrappedAdapter) {
        mWrappedAdapter = wrappedAdapter;
    }

    /**
     * The typed call needs the wrapped adapter to also be a TypedJsonAdapter. Otherwise the cast
     * throws ClassCastException inside the try, and it is wrapped like any other RuntimeException.
     */
    @Override
    public T fromJson(InputStream input, Class<T> type) throws IOException, JsonException {
        try {
            return ((TypedJsonAdapter<T>) mWrappedAdapter).fromJson(input, type);
        } catch (EOFException | RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public T fromJson(InputStream input) throws IOException, JsonException {
        try {
            return mWrappedAdapter.fromJson(input);
        } catch (EOFException | RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public String toJson(T value) throws IOException, JsonException {
        try {
            return mWrappedAdapter.toJson(value);
        } catch (EOFException | RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public void toJson(T value, OutputStream outputStream) throws IOException, JsonException {
        try {
            mWrappedAdapter.toJson(value, outputStream);
        } catch (EOFException | RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public int getVersion() {
        return mWrappedAdapter.getVersion();
    }

}
