/*
 * load asks the cache synchronously first. On a miss, it either fetches on the calling thread or,
 * on the main thread, hands the fetch to AsyncTask's pool and answers the consumer at once. fetch
 * is the only writer to the cache, and it stores a body only after fully reading a 200 answer.
 * deliver turns any null outcome, including a transformer's null, into onFailed.
 */
package ru.yandex.searchlib.network;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Utils;

/**
 * Loads files by URL into a {@link FileCache} and hands them on transformed (as a bitmap, ...).
 * A kept file is handed on at once; a missing one is fetched, on the main thread in the
 * background (the consumer then hears of a failure and finds the file in the cache next time).
 */
public final class BlobLoader<C extends FileCache> {
    private static final String TAG = "[SL:BlobLoader]";

    public interface Consumer {
        void onLoaded(Object result);

        void onFailed();
    }

    public interface Transformer {
        Object transform(@NonNull byte[] data);

        /**
         * Returns the same array, not a copy.
         */
        Transformer BYTES = new Transformer() {
            @Override
            public Object transform(@NonNull final byte[] data) {
                return data;
            }
        };

        Transformer BITMAP = new Transformer() {
            @Override
            public Object transform(@NonNull final byte[] data) {
                // Gives null when the bytes are not a decodable image, and deliver reports that as
                // onFailed.
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        };
    }

    @NonNull
    private final C cache;

    private BlobLoader(@NonNull final C cache) {
        this.cache = cache;
    }

    @NonNull
    public static FileCache getCache(@NonNull final Context context) {
        // Each call makes a new FileCache over the same searchlib-blobs directory under the app's
        // cache directory.
        return new FileCache(new File(context.getCacheDir(), "searchlib-blobs"));
    }

    public void load(@NonNull final String url, @NonNull final Transformer transformer, @Nullable final Consumer consumer) {
        // A hit is transformed and delivered on the caller's thread, even when that is the main
        // thread.
        final byte[] cached = cache.get(url);
        if (cached != null) {
            deliver(transformer.transform(cached), consumer);
            return;
        }
        // Network access must not run on the main thread, so on that thread the fetch only fills
        // the cache.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    fetch(url);
                }
            });
            // The consumer hears onFailed right away, before the background fetch ends. The
            // transformer is not used on this path.
            deliver(null, consumer);
        } else {
            // Off the main thread, this call blocks until the fetch ends.
            final byte[] data = fetch(url);
            deliver(data != null ? transformer.transform(data) : null, consumer);
        }
    }

    private static void deliver(@Nullable final Object result, @Nullable final Consumer consumer) {
        if (consumer != null) {
            if (result != null) {
                consumer.onLoaded(result);
            } else {
                consumer.onFailed();
            }
        }
    }

    @Nullable
    private byte[] fetch(@NonNull final String url) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any answer other than 200 gives null and stores nothing.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream. A read of 0 bytes writes nothing, and the
            // loop goes on.
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
            final byte[] data = out.toByteArray();
            // The data is stored only after the whole body was read, so a failed read stores
            // nothing.
            cache.put(url, data);
            return data;
        } catch (final IOException | RuntimeException e) {
            Log.e(TAG, "Couldn't load " + url, e);
            return null;
        } finally {
            // Runs on every path, including the early non-200 return. It closes the stream if one
            // was opened and disconnects any connection.
            Utils.closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The only way to build a loader, since the constructor is private; the builder holds nothing
     * but the cache.
     */
    public static final class Builder<C extends FileCache> {
        @NonNull
        private final C cache;

        public Builder(@NonNull final C cache) {
            this.cache = cache;
        }

        public BlobLoader<C> build() {
            return new BlobLoader<>(cache);
        }
    }
}
