/*
 * Bridges the library's JsonAdapter contract to Moshi for informer data. Reading wraps the stream
 * in an Okio buffer and decodes it through InformersResponseJsonAdapter, which builds an
 * InformersDataResponse from the InformerResponseJson DTO. Writing runs the same conversion in
 * reverse into a buffered sink. Only the stream form of toJson writes; the String form throws.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okio.BufferedSink;
import okio.Okio;

import ru.yandex.searchlib.informers.InformersDataResponse;
import ru.yandex.searchlib.json.moshi.dto.InformersResponseJsonAdapter;
import ru.yandex.searchlib.util.Utils;

class YandexMoshiInformersResponseAdapter implements JsonAdapter<InformersDataResponse> {

    /**
     * Built once and shared by every instance; registering the annotated adapter lets Moshi route
     * InformersDataResponse through the DTO conversion.
     */
    private static final Moshi moshi = new Moshi.Builder()
            .add(new InformersResponseJsonAdapter())
            .build();

    @Override
    public InformersDataResponse fromJson(@NonNull InputStream inputStream) throws IOException,
            JsonException {
        return moshi.adapter(InformersDataResponse.class)
                .fromJson(Okio.buffer(Okio.source(inputStream)));
    }

    @Override
    public String toJson(@NonNull InformersDataResponse object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void toJson(@NonNull InformersDataResponse object, @NonNull final OutputStream out) throws IOException,
            JsonException {
        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(out));
            moshi.adapter(InformersDataResponse.class)
                    .toJson(sink, object);
        } finally {
            // Closing the buffered sink flushes pending bytes into out and also closes out, so the
            // caller cannot write to that stream afterwards.
            Utils.closeQuietly(sink);
        }
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
