package com.yandex.searchlib.json;

/**
 * Implement this interface to provide custom parsing of the JSON.
 * @param <T> Type of the response.
 */
public interface JsonAdapterFactory<T> {
    /**
     * Implement this method to create new instance of a {@link JsonAdapter}.
     * If you return single instance of the JsonAdapter, it should be thread safe.
     * @return new JsonAdapter instance, or single JsonAdapter instance.
     */
    JsonAdapter<T> create();
}
