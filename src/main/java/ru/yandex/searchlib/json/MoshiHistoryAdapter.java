/*
 * Converts search history, a list of HistoryRecord, to and from JSON with a Moshi instance that
 * stores dates as epoch milliseconds. readHistory and serializeHistory each build the
 * List<HistoryRecord> adapter from the shared Moshi. The Object-typed interface methods cast their
 * argument and delegate. DateJsonAdapter is the only custom piece; the rest of each record is left
 * to Moshi's adapter resolution.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.util.Date;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import ru.yandex.searchlib.search.HistoryRecord;

class MoshiHistoryAdapter implements JsonAdapter {

    /**
     * Shared by every instance; the registered Date adapter applies to any Date value Moshi meets
     * while handling records.
     */
    private static final Moshi moshi;

    static {
        moshi = new Moshi.Builder()
                .add(Date.class, new DateJsonAdapter())
                .build();
    }

    @Override
    public Object fromJson(@NonNull InputStream inputStream) throws IOException, JsonException {
        return readHistory(inputStream);
    }

    /**
     * An argument that is not a List fails the cast; element types are not checked here.
     */
    @Nullable
    @Override
    public String toJson(@NonNull Object object) throws IOException, JsonException {
        //noinspection unchecked
        return serializeHistory((List<HistoryRecord>) object);
    }

    @Override
    public void toJson(@NonNull Object object, @NonNull OutputStream outputStream) throws IOException, JsonException {
        //noinspection unchecked
        writeHistoryTo((List<HistoryRecord>) object, outputStream);
    }

    public List<HistoryRecord> readHistory(@NonNull InputStream inputStream) throws IOException, JsonException {
        // The parameterized type makes Moshi build a list adapter with HistoryRecord elements
        // instead of a raw list.
        final ParameterizedType  type = Types.newParameterizedType(List.class, HistoryRecord.class);
        final com.squareup.moshi.JsonAdapter<List<HistoryRecord>> adapter = moshi.adapter(type);
        final Source source = Okio.source(inputStream);
        final BufferedSource bufferedSource = Okio.buffer(source);
        // An empty stream gives EOFException, which the wrapper turns into JsonException.
        return adapter.fromJson(bufferedSource);
    }

    @Nullable
    public String serializeHistory(@NonNull List<HistoryRecord> object) throws JsonException {
        final ParameterizedType  type = Types.newParameterizedType(List.class, HistoryRecord.class);
        return moshi.adapter(type).toJson(object);
    }

    public void writeHistoryTo(@NonNull List<HistoryRecord> object, @NonNull OutputStream outputStream) throws IOException, JsonException {
        throw new UnsupportedOperationException();
    }

    /**
     * Moves a Date as one JSON number of milliseconds since the epoch: a Date whose getTime() is
     * 1500 is written as 1500 and read back as new Date(1500).
     */
    static class DateJsonAdapter extends com.squareup.moshi.JsonAdapter<Date> {
        @Override
        public Date fromJson(JsonReader reader) throws IOException {
            return readDate(reader);
        }

        @Override
        public void toJson(JsonWriter writer, Date value) throws IOException {
            writeDate(writer, value);
        }

        public Date readDate(JsonReader reader) throws IOException {
            // nextLong throws JsonDataException for a value that is not a number exactly
            // representable as a long, including a fractional one such as 1.5.
            final Long timestamp = reader.nextLong();
            return new Date(timestamp);
        }

        public void writeDate(JsonWriter writer, Date value) throws IOException {
            // The value must be non-null; a null Date fails on getTime.
            writer.value(value.getTime());
        }
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
