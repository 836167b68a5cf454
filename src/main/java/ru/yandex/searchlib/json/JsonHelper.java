/*
 * Static helpers shared by the JSON adapters. They open android.util JsonReader and JsonWriter
 * over streams, check the first token, read nullable strings, and skip unread content up to a
 * closing bracket or a wanted name. The skip helpers let an adapter read a known part of an object
 * or array and discard the rest before calling endObject or endArray.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

@Keep
@SuppressWarnings("UtilityClass")
class JsonHelper {

    private JsonHelper() {
    }

    /**
     * Both the reader and the writer use the platform's default charset.
     */
    static JsonReader fromStream(final InputStream inStream) {
        return new JsonReader(new InputStreamReader(inStream));
    }

    static JsonWriter fromStream(final OutputStream outStream) {
        return new JsonWriter(new OutputStreamWriter(outStream));
    }

    /**
     * Leniency applies only to the first peek and is always reset in finally. A start that is not
     * an object gives JsonException, and everything after the opening brace is parsed strictly.
     */
    static void startWithBeginObject(final JsonReader reader) throws JsonException, IOException {
        reader.setLenient(true);
        try {
            if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                throw new JsonException("Begin object expected");
            }
            reader.beginObject();
        } catch (IOException e) {
            throw e;
        } finally {
            reader.setLenient(false);
        }
    }

    static void startWithBeginArray(final JsonReader reader) throws JsonException, IOException {
        reader.setLenient(true);
        try {
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                throw new JsonException("Begin array expected");
            }
            reader.beginArray();
        } catch (IOException e) {
            throw e;
        } finally {
            reader.setLenient(false);
        }
    }

    /**
     * Consumes a string or a JSON null. Any other token, numbers included, raises JsonException
     * and is left unconsumed.
     */
    static String readStringOrNull(JsonReader reader) throws IOException, JsonException {
        switch (reader.peek()) {
            case STRING:
                return reader.nextString();
            case NULL:
                reader.nextNull();
                return null;
            default:
                throw new JsonException("String or null expected");
        }
    }

    static void readNameOrThrow(JsonReader reader, String name) throws IOException, JsonException {
        String readName = reader.nextName();
        if (!name.equals(readName)) {
            throw new JsonException("Name " + name + " expected");
        }
    }

    /**
     * Stops at the end of the current object or array, or right after consuming a name equal to
     * name, which leaves the reader at that field's value. A name that does not match is consumed
     * by the loop test, and its value is then skipped.
     */
    public static void skipUntilName(final JsonReader reader, final String name) throws IOException {
        while (reader.peek() != JsonToken.END_OBJECT
                && reader.peek() != JsonToken.END_ARRAY
                && !(reader.peek() == JsonToken.NAME && name.equals(reader.nextName()))) {
            reader.skipValue();
        }
    }

    /**
     * Skips the remaining elements or fields, names included, and stops before END_ARRAY without
     * consuming it, so the caller must still call endArray.
     */
    public static void skipUntilEndArray(final JsonReader reader) throws IOException {
        while (reader.peek() != JsonToken.END_ARRAY) {
            if (reader.peek() == JsonToken.NAME) {
                reader.nextName();
            }
            reader.skipValue();
        }
    }

    public static void skipUntilEndObject(final JsonReader reader) throws IOException {
        while (reader.peek() != JsonToken.END_OBJECT) {
            if (reader.peek() == JsonToken.NAME) {
                reader.nextName();
            }
            reader.skipValue();
        }
    }

}
