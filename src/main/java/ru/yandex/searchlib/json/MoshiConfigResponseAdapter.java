/*
 * Reads a ConfigResponse from a stream using a Moshi instance with ConfigResponseJsonAdapter
 * registered. It implements the raw JsonAdapter interface, so the Object-typed entry points cast
 * to ConfigResponse or return it as Object. Error conversion is left to the wrapper supplied by
 * the standalone factory.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import ru.yandex.searchlib.config.ConfigResponse;
import ru.yandex.searchlib.json.moshi.dto.ConfigResponseJsonAdapter;

class MoshiConfigResponseAdapter implements JsonAdapter {

    /**
     * Built once per class load and shared by all instances; Moshi caches the adapters it
     * resolves.
     */
    private static final Moshi moshi;

    static {
        moshi = new Moshi.Builder()
                .add(new ConfigResponseJsonAdapter())
                .build();
    }

    @Override
    public Object fromJson(@NonNull InputStream inputStream) throws IOException, JsonException {
        return readConfig(inputStream);
    }

    @Override
    public String toJson(@NonNull Object object) throws IOException, JsonException {
        return serializeConfig((ConfigResponse) object);
    }

    @Override
    public void toJson(@NonNull Object object, @NonNull OutputStream outputStream) throws IOException, JsonException {
        writeConfigTo((ConfigResponse) object, outputStream);
    }

    /**
     * Wraps the caller's stream in a buffered Okio source for Moshi and does not close it. Empty
     * input ends in EOFException, which the wrapper turns into JsonException.
     */
    public ConfigResponse readConfig(@NonNull InputStream inputStream) throws IOException, JsonException {
        final Source source = Okio.source(inputStream);
        final BufferedSource bufferedSource = Okio.buffer(source);
        final com.squareup.moshi.JsonAdapter<ConfigResponse> adapter = moshi.adapter(ConfigResponse.class);
        return adapter.fromJson(bufferedSource);
    }

    public String serializeConfig(@NonNull ConfigResponse object) {
        throw new UnsupportedOperationException();
    }

    public void writeConfigTo(@NonNull ConfigResponse object, @NonNull OutputStream outputStream) throws IOException, JsonException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getVersion() {
        // Version reported through the wrapper's getVersion.
        return 1;
    }
}
