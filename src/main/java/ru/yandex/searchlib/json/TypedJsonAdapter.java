package ru.yandex.searchlib.json;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface for JSON adapter that can return specific types.
 *
 * @param <T> the type which is converted to/from JSON
 */
public interface TypedJsonAdapter<T> extends JsonAdapter<T> {
    /**
     * Like fromJson, but the caller names the expected result type.
     */
    T fromJson(InputStream inputStream, Class<T> expectedType) throws IOException, JsonException;
}
