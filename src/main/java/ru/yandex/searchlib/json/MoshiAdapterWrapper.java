/*
 * Adapts a library JsonAdapter to TypedJsonAdapter by delegating every call. It converts Moshi's
 * JsonDataException and the EOFException from truncated input into JsonException. Other
 * IOExceptions pass through unchanged, including Moshi's report of malformed JSON. As a result,
 * callers see JsonException for bad or short data and IOException for stream errors.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.JsonDataException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class MoshiAdapterWrapper<T> implements TypedJsonAdapter<T> {
    @NonNull private final JsonAdapter<T> adapter;

    /**
     * Private so instances are made only through wrap.
     */
    private MoshiAdapterWrapper(@NonNull JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @NonNull
    public static<T> TypedJsonAdapter<T> wrap(@NonNull JsonAdapter<T> adapter) {
        return new MoshiAdapterWrapper<>(adapter);
    }

    @Nullable
    @Override
    public T fromJson(@NonNull InputStream inputStream) throws IOException, JsonException {
        try {
            return adapter.fromJson(inputStream);
        } catch (JsonDataException | EOFException e) {
            throw new JsonException(e);
        }
    }

    @Nullable
    @Override
    public String toJson(@NonNull T object) throws IOException, JsonException {
        try {
            return adapter.toJson(object);
        } catch (JsonDataException | EOFException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public void toJson(@NonNull T object, @NonNull OutputStream outputStream) throws IOException, JsonException {
        try {
            adapter.toJson(object, outputStream);
        } catch (JsonDataException | EOFException e) {
            throw new JsonException(e);
        }
    }

    @Nullable
    @Override
    public T fromJson(@NonNull InputStream inputStream, @NonNull Class<T> clazz) throws IOException, JsonException {
        // Requires the wrapped adapter to also implement TypedJsonAdapter; for a plain adapter the
        // cast throws ClassCastException, which is not converted.
        try {
            return ((TypedJsonAdapter<T>)adapter).fromJson(inputStream, clazz);
        } catch (JsonDataException | EOFException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public int getVersion() {
        // Reports the wrapped adapter's version unchanged.
        return adapter.getVersion();
    }
}
