/*
 * Contract for converting values of one type to and from JSON strings or streams, plus a format
 * version number.
 */
package ru.yandex.searchlib.json;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface JsonAdapter<T> {

    String toJson(T value) throws IOException, JsonException;

    void toJson(T value, OutputStream outputStream) throws IOException, JsonException;

    T fromJson(InputStream inputStream) throws IOException, JsonException;

    int getVersion();

}
