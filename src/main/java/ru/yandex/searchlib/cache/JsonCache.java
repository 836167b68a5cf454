/*
 * Stores and loads JSON-serialized values as one file per id, under a "searchlib-json" folder
 * inside the app cache directory. Each method turns the id into a file through getCacheFile, which
 * escapes the id with FileNameGenerator, so reads, writes, deletes and timestamps for one id all
 * hit the same file. A JsonException from the adapter is wrapped in an IOException, and streams
 * are closed quietly in finally blocks.
 */
package ru.yandex.searchlib.cache;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.util.FileNameGenerator;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Utils;

public class JsonCache {
    public final File cacheDir;

    public JsonCache(final Context context) {
        cacheDir = new File(context.getCacheDir(), "searchlib-json");
    }

    public final <T> T readJson(final String id, final JsonAdapter<T> adapter) throws IOException {
        final File file = getCacheFile(id);
        // A missing file gives null rather than an error, so callers must treat null as "not
        // cached".
        if (!file.exists()) {
            return null;
        }

        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            return adapter.fromJson(in);
        } catch (final JsonException e) {
            throw new IOException(e);
        } finally {
            Utils.closeQuietly(in);
        }
    }

    public final void deleteJson(final String id) throws IOException {
        final File file = getCacheFile(id);
        // A missing file counts as already deleted; only a failed delete of an existing file
        // throws.
        if (file.exists() && !file.delete()) {
            throw new IOException("Couldn't delete file: " + file);
        }
    }

    /**
     * Returns 0 when no file exists, and also when the id can't be made into a file name, in which
     * case it logs the error.
     */
    public final long getLastModified(final String id) {
        try {
            final File file = getCacheFile(id);
            if (file.exists()) {
                return file.lastModified();
            }

        } catch (final IOException e) {
            Log.e("SearchLib:JsonCache", "", e);
        }
        return 0L;
    }

    public final File getCacheFile(final String id) throws IOException {
        final String escapedFileName = FileNameGenerator.generateFileName(id);
        return new File(cacheDir, escapedFileName);
    }

    /**
     * Writes the value to the file of the id, replacing the one there; the directory is made when
     * missing.
     */
    public final <T> void writeJson(final String id, final T value, final JsonAdapter<T> adapter) throws IOException {
        final File file = getCacheFile(id);
        final File dir = file.getParentFile();
        // mkdirs is only tried when the directory is missing, because it returns false for one
        // that already exists.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Couldn't create directory: " + dir);
        }
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            adapter.toJson(value, out);
        } catch (final JsonException e) {
            throw new IOException(e);
        } finally {
            Utils.closeQuietly(out);
        }
    }
}
