/*
 * Reads the cached response lazily on the first get and then serves it from memory; put replaces
 * both the memory copy and the file, and subclasses only name the cache key.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.util.Log;

/**
 * Keeps the response as JSON in the {@link JsonCache} under {@link #getCacheKey()}, and in memory.
 */
public abstract class BaseInformerCache<T> implements InformerCache<T> {
    @NonNull
    private final JsonAdapter<T> adapter;
    @NonNull
    private final JsonCache jsonCache;
    @NonNull
    private final String tag;
    @Nullable
    private T value;
    /**
     * True once the file has been tried, so a missing or unreadable file is not read again; get
     * then keeps returning null until a put.
     */
    private boolean read;

    protected BaseInformerCache(@NonNull final JsonAdapter<T> adapter,
                                @NonNull final JsonCache jsonCache,
                                @NonNull final String tag) {
        this.adapter = adapter;
        this.jsonCache = jsonCache;
        this.tag = tag;
    }

    @NonNull
    public abstract String getCacheKey();

    @Nullable
    @Override
    public final synchronized T get() {
        if (!read) {
            read = true;
            try {
                value = jsonCache.readJson(getCacheKey(), adapter);
            } catch (final IOException e) {
                Log.e(tag, "Couldn't read the cache", e);
            }
        }
        return value;
    }

    @Override
    public final synchronized void put(final T newValue) {
        // Memory is updated before the write, so a failed write leaves the new value served from
        // memory while the file keeps the old one until the next put.
        value = newValue;
        read = true;
        try {
            jsonCache.writeJson(getCacheKey(), newValue, adapter);
        } catch (final IOException e) {
            Log.e(tag, "Couldn't write the cache", e);
        }
    }

    @Override
    public final long getTimestamp() {
        return jsonCache.getLastModified(getCacheKey());
    }
}
