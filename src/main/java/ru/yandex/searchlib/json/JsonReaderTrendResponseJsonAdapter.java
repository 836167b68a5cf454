/*
 * Converts a TrendResponse to and from JSON of the form
 * {"age":n,"trends":[{"query":s},...],"meta":s}. Writing goes straight through one JsonWriter from
 * JsonHelper. Reading walks the object name by name, so member order does not matter and unknown
 * members are skipped. Each trend object is read by readQuery, which trims the query and drops
 * blank ones, so a written list can come back shorter. Only the stream-based toJson and fromJson
 * work; the String form throws.
 */
package ru.yandex.searchlib.json;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.informers.trend.TrendResponse;
import ru.yandex.searchlib.util.Utils;

class JsonReaderTrendResponseJsonAdapter implements JsonAdapter {
    @Override
    public void toJson(final Object object, final OutputStream outputStream) throws IOException, JsonException {
        final TrendResponse trendResponse = (TrendResponse) object;
        JsonWriter jsonWriter = null;
        try {
            jsonWriter = JsonHelper.fromStream(outputStream);
            jsonWriter.beginObject();

            // age is always written, even when it is zero.
            jsonWriter.name("age").value(trendResponse.age);

            final List<String> trends = trendResponse.trends;
            // A null trends list leaves out the key entirely, and fromJson then rejects the
            // result, so such a response does not survive a round trip.
            if (trends != null) {
                jsonWriter.name("trends");
                jsonWriter.beginArray();
                for (String trend : trends) {
                    jsonWriter.beginObject();
                    jsonWriter.name("query").value(trend);
                    jsonWriter.endObject();
                }
                jsonWriter.endArray();
            }

            if (trendResponse.meta != null) {
                jsonWriter.name("meta").value(trendResponse.meta);
            }

            jsonWriter.endObject();
        } finally {
            // Runs even when a write throws, so the writer is released on every path.
            Utils.closeQuietly(jsonWriter);
        }
    }

    @Override
    public String toJson(final Object object) throws IOException, JsonException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object fromJson(final InputStream inputStream) throws IOException, JsonException {
        JsonReader jsonReader = JsonHelper.fromStream(inputStream);
        JsonHelper.startWithBeginObject(jsonReader);
        // age falls back to 0 and meta to null when the input lacks them.
        long age = 0L;
        List<String> trends = null;
        String meta = null;
        while (jsonReader.peek() != JsonToken.END_OBJECT) {
            final String name = jsonReader.nextName();
            switch (name) {
                case "age":
                    age = jsonReader.nextLong();
                    break;
                case "trends":
                    jsonReader.beginArray();
                    // An empty array still yields a non-null, empty list, which counts as a valid
                    // response.
                    trends = new ArrayList<>();
                    while (jsonReader.peek() != JsonToken.END_ARRAY) {
                        final String query = readQuery(jsonReader);
                        // Entries without a usable query are dropped; for example [{"query":"
                        // "},{"query":" cats "}] becomes ["cats"].
                        if (query != null) {
                            trends.add(query);
                        }
                    }
                    jsonReader.endArray();
                    break;
                case "meta":
                    meta = jsonReader.nextString();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // trends stays null only when no trends key was read, which is the one case treated as an
        // error.
        if (trends != null) {
            return new TrendResponse(age, trends, meta);
        } else {
            throw new JsonException("Trend response is null");
        }
    }

    /**
     * Reads one trend object, taking its query member and skipping any others, and returns the
     * trimmed text, or null when the query is absent or blank.
     */
    private static String readQuery(final JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String query = null;
        while (jsonReader.peek() != JsonToken.END_OBJECT) {
            final String name = jsonReader.nextName();
            switch (name) {
                case "query":
                    query = jsonReader.nextString();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        final String trimmed = (query != null) ? query.trim() : null;
        return !TextUtils.isEmpty(trimmed) ? trimmed : null;
    }

    @Override
    public int getVersion() {
        return 2;
    }
}
