/*
 * Reads suggest responses with Moshi: the input stream is wrapped in an Okio buffer and decoded
 * through SuggestResponseJsonAdapter into a SuggestResponse. Both toJson forms throw
 * UnsupportedOperationException, so this adapter only reads.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okio.Okio;

import ru.yandex.searchlib.json.moshi.dto.SuggestResponseJsonAdapter;
import ru.yandex.searchlib.search.suggest.SuggestResponse;

class YandexMoshiSuggestResponseAdapter implements JsonAdapter<SuggestResponse> {

    private static final Moshi moshi = new Moshi.Builder()
            .add(new SuggestResponseJsonAdapter())
            .build();

    /**
     * The result may be null, because SuggestResponseJsonAdapter returns null when the body is
     * null or has no "suggests" array.
     */
    @Nullable
    @Override
    public SuggestResponse fromJson(@NonNull final InputStream inputStream) throws IOException,
    JsonException {
        return moshi.adapter(SuggestResponse.class)
                .fromJson(Okio.buffer(Okio.source(inputStream)));
    }

    @Override
    public String toJson(@NonNull final SuggestResponse object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void toJson(@NonNull final SuggestResponse object, @NonNull final OutputStream out)
            throws IOException, JsonException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
