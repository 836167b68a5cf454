/*
 * Reads and writes TrendResponse through a shared Moshi instance that carries
 * TrendResponseJsonAdapter, which converts between the domain object and the TrendResponseJson
 * DTO. Reading decodes from a buffered Okio source over the stream. Writing encodes into a
 * buffered sink that is closed afterwards. Only the stream form of toJson works; the String form
 * throws.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okio.BufferedSink;
import okio.Okio;

import ru.yandex.searchlib.informers.TrendResponse;
import ru.yandex.searchlib.json.moshi.dto.TrendResponseJsonAdapter;
import ru.yandex.searchlib.util.Utils;

class YandexMoshiTrendResponseAdapter implements JsonAdapter<TrendResponse> {

    private static final Moshi moshi = new Moshi.Builder()
            .add(new TrendResponseJsonAdapter())
            .build();

    /**
     * TrendResponseJsonAdapter rejects a null body or a missing "queries" list instead of yielding
     * null, so a bad payload surfaces here as an exception.
     */
    @Nullable
    @Override
    public TrendResponse fromJson(@NonNull InputStream inputStream) throws IOException,
            JsonException {
        return moshi.adapter(TrendResponse.class)
                .fromJson(Okio.buffer(Okio.source(inputStream)));
    }

    @Nullable
    @Override
    public String toJson(@NonNull final TrendResponse object) throws IOException,
            JsonException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void toJson(@NonNull final TrendResponse object, @NonNull final OutputStream out)
            throws IOException, JsonException {
        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(out));
            moshi.adapter(TrendResponse.class)
                    .toJson(sink, object);
        } finally {
            // Closing the buffered sink flushes pending bytes into out and closes out as well.
            Utils.closeQuietly(sink);
        }
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
