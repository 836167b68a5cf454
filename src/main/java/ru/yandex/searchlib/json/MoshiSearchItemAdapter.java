/*
 * Serializes search items to JSON and reads them back as a requested class, using one Moshi
 * instance with adapters registered for the application, example and suggest item types.
 * Serialization picks the Moshi adapter from the object's runtime class. Reading picks it from the
 * class the caller passes, so the caller must know the concrete type, for instance from a stored
 * class name. Because it implements raw TypedJsonAdapter, the Object-typed methods cast and
 * delegate.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import ru.yandex.searchlib.items.BaseSearchItem;
import ru.yandex.searchlib.json.moshi.dto.history.ApplicationSearchItemJsonAdapter;
import ru.yandex.searchlib.json.moshi.dto.history.ExampleSearchItemJsonAdapter;
import ru.yandex.searchlib.json.moshi.dto.history.SuggestSearchItemJsonAdapter;

class MoshiSearchItemAdapter<T extends BaseSearchItem> implements TypedJsonAdapter {

    /**
     * Built once and shared by every instance and every item type.
     */
    private static final Moshi moshi;

    static {
        moshi = new Moshi.Builder()
                .add(new ApplicationSearchItemJsonAdapter())
                .add(new ExampleSearchItemJsonAdapter())
                .add(new SuggestSearchItemJsonAdapter())
                .build();
    }

    @Nullable
    @Override
    public Object fromJson(@NonNull InputStream inputStream) throws IOException, JsonException {
        return readItem(inputStream);
    }

    @Nullable
    @Override
    public Object fromJson(@NonNull InputStream inputStream, @NonNull Class aClass) throws IOException, JsonException {
        // The raw Class is passed on unchecked; the adapter Moshi finds for it decides what is
        // returned.
        return readItemAs(inputStream, aClass);
    }

    /**
     * The cast to T erases to BaseSearchItem, so any other object fails with ClassCastException
     * here.
     */
    @Nullable
    @Override
    public String toJson(@NonNull Object object) throws IOException, JsonException {
        //noinspection unchecked
        return serializeItem((T) object);
    }

    @Override
    public void toJson(@NonNull Object object, @NonNull OutputStream outputStream) throws IOException, JsonException {
        //noinspection unchecked
        writeItemTo((T) object, outputStream);
    }

    @Nullable
    public T readItem(@NonNull InputStream inputStream) throws JsonException {
        throw new UnsupportedOperationException();
    }

    @Nullable
    public T readItemAs(@NonNull InputStream inputStream, @NonNull Class<T> aClass) throws IOException, JsonException {
        // Every IOException, including malformed JSON and an empty stream, is wrapped as
        // JsonException here, before the outer wrapper sees it.
        try {
            com.squareup.moshi.JsonAdapter<T> adapter = moshi.adapter(aClass);
            final Source source = Okio.source(inputStream);
            final BufferedSource bufferedSource = Okio.buffer(source);
            return adapter.fromJson(bufferedSource);
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    @Nullable
    public String serializeItem(@NonNull T object) throws JsonException {
        // The runtime class, not the declared T, selects the adapter: an ExampleSearchItem passed
        // as a BaseSearchItem still uses the adapter Moshi has for ExampleSearchItem.
        final Class<? extends BaseSearchItem> bClass = object.getClass();
        com.squareup.moshi.JsonAdapter<T> adapter = moshi.adapter((Class<T>)bClass);
        return adapter.toJson(object);
    }

    public void writeItemTo(@NonNull T object, @NonNull OutputStream outputStream) throws IOException, JsonException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
