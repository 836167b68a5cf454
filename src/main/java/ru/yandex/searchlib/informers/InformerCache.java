/*
 * Keeps one retriever's last parsed server response and the time it arrived, so it can be read
 * back after restarts; the Factory builds one from a JSON adapter and a JSON cache.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.Nullable;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.json.JsonAdapter;

/**
 * The last server response of a retriever, kept across restarts.
 */
public interface InformerCache<T> {

    @Nullable
    T get();

    void put(T value);

    /**
     * @return when the kept response came, 0 when there is none
     */
    long getTimestamp();

    interface Factory<T> {
        InformerCache<T> create(JsonAdapter<T> jsonAdapter, JsonCache jsonCache);
    }
}
