/*
 * Converts widget history lists to and from UTF-8 JSON streams. The actual reading and writing of
 * the list is handed to HistoryStreamAdapter; this class only wraps the streams and sets the
 * encoding.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

import ru.yandex.searchlib.history.HistoryItem;

public class WidgetHistoryAdapterImpl implements WidgetHistoryAdapter {

    @Override
    public void toJson(final List<HistoryItem> object, final OutputStream outputStream)
            throws IOException, JsonException {
        final List<HistoryItem> historySearches = object;
        // Bytes are always encoded as UTF-8, matching the decoding in fromJson.
        final JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(outputStream, "UTF-8"));
        HistoryStreamAdapter.writeHistory(jsonWriter, historySearches);
        // Closing the writer flushes it and also closes the caller's output stream.
        jsonWriter.close();
    }

    @Override
    public String toJson(final List<HistoryItem> object) throws IOException, JsonException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<HistoryItem> fromJson(final InputStream inputStream) throws IOException, JsonException {
        // Decodes the stream as UTF-8, the same encoding toJson writes.
        final JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream, "UTF-8"));
        final List<HistoryItem> historySearches = HistoryStreamAdapter.readHistory(jsonReader);
        // Closing the reader also closes the caller's input stream.
        jsonReader.close();
        return historySearches;
    }

    @Override
    public int getVersion() {
        return 1;
    }

}
