/*
 * Parses the export-history reply into an ExportResponse. The factory returns a new
 * NotSavedJsonAdapter on each call. The adapter reads the stream as UTF-8 JSON, expects a
 * top-level object, collects the strings of its "not_saved" array and skips every other field.
 */
package com.yandex.suggest.history;

import android.util.JsonReader;

import com.yandex.searchlib.json.JsonAdapter;
import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.json.JsonException;
import com.yandex.suggest.helpers.CloseableHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

final class NotSavedAdapterFactory implements JsonAdapterFactory<ExportResponse> {

    @Override
    public final JsonAdapter<ExportResponse> create() {
        return new NotSavedJsonAdapter();
    }

    static final class NotSavedJsonAdapter implements JsonAdapter<ExportResponse> {

        @Override
        public final ExportResponse parse(InputStream inputStream) throws IOException, JsonException {
            return parseNotSaved(inputStream);
        }

        private static ExportResponse parseNotSaved(InputStream inputStream)
                throws IOException, JsonException {
            List<String> notSaved = null;

            JsonReader jsonReader = null;
            try {
                jsonReader = new JsonReader(new InputStreamReader(inputStream, "UTF-8"));

                jsonReader.beginObject();

                String name;
                // Any field other than "not_saved" is skipped.
                while (jsonReader.hasNext()) {
                    name = jsonReader.nextName();
                    // The key is matched in any case; for {"status":"ok","not_saved":["a","b"]}
                    // the result lists a and b, and with no such key it stays null.
                    if ("not_saved".equalsIgnoreCase(name)) {
                        // A repeated not_saved key replaces the earlier list.
                        notSaved = new ArrayList<>(1);
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            notSaved.add(jsonReader.nextString());
                        }
                        jsonReader.endArray();
                    } else {
                        jsonReader.skipValue();
                    }
                }

                return new ExportResponse(notSaved);
            } finally {
                // Runs on success and on parse errors, and closing the reader also closes the
                // input stream; jsonReader is still null if the reader could not be built.
                CloseableHelper.closeQuietly(jsonReader);
            }
        }

    }

}
