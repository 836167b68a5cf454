/*
 * Extracts search history records from the JSON array stored under the "history" preference. Each
 * array element is an object with a date in epoch milliseconds, a nested JSON string and an item
 * class name. parseHistory keeps only elements from two search item classes and pulls their title
 * out of the nested string with parseTitle. Parsing is forgiving: a malformed entry or document
 * stops reading but keeps the records gathered so far.
 */
package ru.yandex.searchlib.json;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.util.Utils;

public class MainActivityHistoryParser {

    public final PreferencesManager preferences;

    public MainActivityHistoryParser(final PreferencesManager preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns null, not an empty list, when the preference is empty or no element qualifies.
     */
    public final List<HistoryRecord> parseHistory() {
        final String json = preferences.getString("history");
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        JsonReader jsonReader = new JsonReader(new StringReader(json));
        List<HistoryRecord> result = null;

        // Any exception below ends parsing, but records added before it are still returned.
        try {
            new DateJsonAdapter();

            jsonReader.beginArray();
            while (jsonReader.peek() != JsonToken.END_ARRAY) {
                jsonReader.beginObject();
                Date date = null;
                String json2 = null;
                String className = null;
                while (jsonReader.peek() != JsonToken.END_OBJECT) {
                    final String objectName = jsonReader.nextName();
                    switch (objectName) {
                        case "date":
                            date = DateJsonAdapter.readDate(jsonReader);
                            break;
                        case "json":
                            json2 = jsonReader.nextString();
                            break;
                        case "className":
                            className = jsonReader.nextString();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Elements missing a date or nested JSON, or naming any other class, are skipped
                // without error.
                if (date != null && json2 != null
                        && ("ru.yandex.searchlib.items.ExampleSearchItem".equals(className)
                            || "ru.yandex.searchlib.items.SuggestSearchItem".equals(className))) {
                    final String title = parseTitle(json2);
                    if (title != null) {
                        // The list is created lazily, which is why a result with no qualifying
                        // records is null.
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        // For example
                        // {"date":1000,"json":"{\"title\":\"cats\"}","className":"ru.yandex.searchlib.items.SuggestSearchItem"}
                        // gives a record dated 1000 ms after the epoch with the title cats.
                        result.add(new HistoryRecord(date, title));
                    }
                }
            }
        } catch (Exception ignored) {
            // don't care
        } finally {
            Utils.closeQuietly(jsonReader);
        }

        return result;
    }

    /**
     * Returns the first title member of a one-object JSON string, or null when the string is
     * empty, has no title, or cannot be parsed.
     */
    private static String parseTitle(final String jsonString) {
        if (jsonString.isEmpty()) {
            return null;
        }

        final JsonReader jsonReader = new JsonReader(new StringReader(jsonString));
        try {
            jsonReader.beginObject();
            while (jsonReader.peek() != JsonToken.END_OBJECT) {
                final String name = jsonReader.nextName();
                switch (name) {
                    case "title":
                        // Returning here skips endObject, but the finally block still closes the
                        // reader.
                        return jsonReader.nextString();
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (Exception ignored) {
        } finally {
            Utils.closeQuietly(jsonReader);
        }
        return null;
    }

    static class DateJsonAdapter {
        static Date readDate(final JsonReader jsonReader) throws IOException {
            // Reads the date as a count of milliseconds since the epoch.
            final Long millis = jsonReader.nextLong();
            return new Date(millis);
        }
    }

    public static class HistoryRecord {
        public final Date date;
        public final String title;

        HistoryRecord(final Date date, final String title) {
            this.date = date;
            this.title = title;
        }
    }
}
