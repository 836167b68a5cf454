/*
 * Keeps byte arrays on disk, one file per key in a single directory, with each file's name derived
 * from the key by FileNameGenerator. put creates the directory on first use and writes the key's
 * file. get reads the whole file back into memory and returns null both for a missing file and for
 * a read error.
 */
package ru.yandex.searchlib.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ru.yandex.searchlib.util.FileNameGenerator;
import ru.yandex.searchlib.util.Utils;

/**
 * Files kept by key in one directory.
 */
public class FileCache {
    @NonNull
    private final File dir;

    public FileCache(@NonNull final File dir) {
        this.dir = dir;
    }

    @NonNull
    private File getFile(@NonNull final String key) {
        // Because the name depends only on the key, put and get for the same key always reach the
        // same file.
        return new File(dir, FileNameGenerator.generateFileName(key));
    }

    /**
     * @return the kept bytes of the key, or null
     */
    @Nullable
    public byte[] get(@NonNull final String key) {
        final File file = getFile(key);
        // A missing file is a plain miss and returns null without opening anything.
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int read;
            // Reads in 8 KiB chunks until read returns -1, copying only the bytes actually read
            // each time.
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (final IOException e) {
            // A failed read is reported the same way as a miss.
            return null;
        } finally {
            Utils.closeQuietly(in);
        }
    }

    public void put(@NonNull final String key, @NonNull final byte[] data) throws IOException {
        // The directory is made only when absent; if it can't be made, the failure is reported as
        // an IOException naming the directory.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Couldn't create " + dir);
        }
        FileOutputStream out = null;
        try {
            // Opening without append replaces any earlier data of the key; a failed write still
            // closes the stream and then propagates.
            out = new FileOutputStream(getFile(key));
            out.write(data);
        } finally {
            Utils.closeQuietly(out);
        }
    }
}
