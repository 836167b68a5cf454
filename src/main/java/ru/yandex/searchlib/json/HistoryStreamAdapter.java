/*
 * Reads and writes history as a JSON object whose first key is history and holds an array of
 * objects with text, query and url fields. readHistory walks the array with a streaming reader and
 * hands each element to readHistoryItem. It also turns the reader's IllegalStateException on
 * unexpected tokens into JsonException. writeHistory emits the same shape, so items with non-null
 * text and query can be read back.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.history.HistoryItem;

class HistoryStreamAdapter {

    public static List<HistoryItem> readHistory(final JsonReader jsonReader) throws IOException, JsonException {
        try {
            jsonReader.beginObject();
            final String rn = jsonReader.nextName();
            // Only the first key is checked, and any other name there fails the whole read.
            if (!"history".equals(rn)) {
                throw new JsonException("Root name is not \"history\"");
            }
            jsonReader.beginArray();
            final List<HistoryItem> historyItems = new ArrayList<HistoryItem>();
            // An empty array yields an empty list.
            while (jsonReader.peek() != JsonToken.END_ARRAY) {
                historyItems.add(readHistoryItem(jsonReader));
            }
            jsonReader.endArray();
            return historyItems;
        } catch (IllegalStateException ise) {
            throw new JsonException(ise);
        }
    }

    private static HistoryItem readHistoryItem(final JsonReader jsonReader) throws IOException, JsonException {
        jsonReader.beginObject();
        String title = null;
        String query = null;
        String url = null;
        while (jsonReader.peek() != JsonToken.END_OBJECT) {
            String name = jsonReader.nextName();
            // Unknown keys are skipped so that extra fields don't fail parsing, and a repeated key
            // keeps its last value.
            switch (name) {
                case "text":
                    title = readNullableString(jsonReader);
                    break;
                case "query":
                    query = readNullableString(jsonReader);
                    break;
                case "url":
                    url = readNullableString(jsonReader);
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        // url may be absent or null, but a missing or null text or query rejects the entire
        // history.
        if (title == null || query == null) {
            throw new JsonException("text or query is null");
        }
        return new HistoryItem(title, query, url);
    }

    private static String readNullableString(final JsonReader jsonReader)
            throws IOException {
        final String result;
        // A JSON null is consumed with nextNull and returned as Java null.
        if (jsonReader.peek() != JsonToken.NULL) {
            result = jsonReader.nextString();
        } else {
            jsonReader.nextNull();
            result = null;
        }
        return result;
    }

    public static void writeHistory(final JsonWriter jsonWriter, final List<HistoryItem> history) throws IOException, JsonException {
        // {"history" : [
        jsonWriter.beginObject().name("history");
         jsonWriter.beginArray();
            // {"text":"a","query":"b","url":"c"}
            // {"text":"d","query":"e","url":null}
            for (final HistoryItem item : history) {
                // Items written before a null element are already in the writer when this throws.
                if (item == null) {
                    throw new JsonException("item must not be null");
                }
                // A null url is written as JSON null, which readNullableString maps back to null.
                jsonWriter.beginObject()
                        .name("text").value(item.text)
                        .name("query").value(item.query)
                        .name("url").value(item.url)
                .endObject();
            }
        jsonWriter.endArray();
        // }
        jsonWriter.endObject();
    }
}
