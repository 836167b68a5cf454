/*
 * Stores each cached answer as a data file named after the entry, a JSON metadata file beside it
 * with the .meta suffix, and one version file for the whole folder. The constructor compares the
 * version file with the given version and empties the folder on a mismatch. putFile copies the
 * data, writes the metadata, then trims the oldest data files until the folder fits the limit;
 * getEntry reads the metadata back and opens the data. All public methods are synchronized on the
 * instance.
 */
package com.yandex.common.loaders.http2;

import com.yandex.common.util.Files;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The answers of a LoadQueue kept on disk, one data file and one metadata file per name, in a
 * folder of its own. A cache made by another version of its user is dropped; past the size limit
 * the oldest files go.
 */
public class FileCache {
    private static final String META_SUFFIX = ".meta";
    private static final String VERSION_FILE = "version";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** The metadata of a cached answer; times are wall-clock, -1 for none. */
    public static class Entry {
        public final boolean compressed;
        public final long responseTime;
        public final long nextUpdateTime;
        public final long staleTime;
        public final String eTag;
        public final String mimeType;
        /** False for a cached 404, which has no data. */
        public final boolean hasData;

        public Entry(boolean compressed, long responseTime, long nextUpdateTime, long staleTime,
                     String eTag, String mimeType, boolean hasData) {
            this.compressed = compressed;
            this.responseTime = responseTime;
            this.nextUpdateTime = nextUpdateTime;
            this.staleTime = staleTime;
            this.eTag = eTag;
            this.mimeType = mimeType;
            this.hasData = hasData;
        }
    }

    /** A cached answer with its open data, to be closed by the reader. */
    public static class EntryWithData implements Closeable {
        public final Entry entry;
        public final InputStream dataStream;

        EntryWithData(Entry entry, InputStream dataStream) {
            this.entry = entry;
            this.dataStream = dataStream;
        }

        @Override
        public void close() {
            // dataStream is null for entries without data, so closing such an entry does nothing.
            if (dataStream != null) {
                try {
                    dataStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private final File directory;
    private final long maxSizeBytes;

    FileCache(File directory, int version, int maxSizeMegabytes) {
        this.directory = directory;
        // 1024L makes the product a long, so 10 MB gives 10485760 bytes and large limits do not
        // overflow int.
        this.maxSizeBytes = maxSizeMegabytes * 1024L * 1024L;
        // Runs before any read, so an outdated cache is wiped before getEntry can see it.
        checkVersion(version);
    }

    public synchronized EntryWithData getEntry(String name) {
        // The metadata file decides whether an entry exists; a data file on its own is never
        // found.
        final File meta = new File(directory, name + META_SUFFIX);
        if (!meta.exists()) {
            return null;
        }
        try {
            final JSONObject json = new JSONObject(readText(meta));
            final Entry entry = new Entry(json.getBoolean("compressed"), json.getLong("responseTime"),
                    json.getLong("nextUpdateTime"), json.getLong("staleTime"),
                    json.optString("eTag", null), json.optString("mimeType", null), json.getBoolean("hasData"));
            final File data = new File(directory, name);
            // The stream is null for a cached 404 and also when the data file has gone missing, so
            // readers must check it before use.
            return new EntryWithData(entry, entry.hasData && data.exists() ? new FileInputStream(data) : null);
        } catch (IOException | JSONException e) {
            // Unreadable or incomplete metadata (a missing required key throws JSONException)
            // removes both files, so the next load starts clean.
            removeEntry(name);
            return null;
        }
    }

    public synchronized void updateMetadata(String name, Entry entry) throws IOException {
        // Remakes the folder in case it was removed since construction; the result is not checked,
        // and a failure shows up in writeText.
        directory.mkdirs();
        final JSONObject json = new JSONObject();
        try {
            json.put("compressed", entry.compressed);
            json.put("responseTime", entry.responseTime);
            json.put("nextUpdateTime", entry.nextUpdateTime);
            json.put("staleTime", entry.staleTime);
            // putOpt leaves out null values, which getEntry reads back as null through optString's
            // default.
            json.putOpt("eTag", entry.eTag);
            json.putOpt("mimeType", entry.mimeType);
            json.put("hasData", entry.hasData);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        // Overwrites the previous metadata of the name.
        writeText(new File(directory, name + META_SUFFIX), json.toString());
    }

    public synchronized void putFile(String name, Entry entry, File file) throws IOException {
        directory.mkdirs();
        final File data = new File(directory, name);
        // Copies rather than moves, so the caller still owns the source file.
        Files.copy(file, data);
        // Data goes in before metadata: for a new name, a failure between the two leaves no .meta
        // file, so getEntry finds nothing.
        updateMetadata(name, entry);
        // Trims after every put, so the folder exceeds the limit only until the put returns.
        trim();
    }

    public synchronized void removeEntry(String name) {
        new File(directory, name).delete();
        new File(directory, name + META_SUFFIX).delete();
    }

    private void trim() {
        final File[] files = directory.listFiles();
        // A limit of 0 or less, or a folder that can't be listed, turns trimming off.
        if (files == null || maxSizeBytes <= 0) {
            return;
        }
        long total = 0;
        // The total counts every file, metadata and the version file included, while only data
        // files are removed below.
        for (File file : files) {
            total += file.length();
        }
        // Oldest modification time first; a data file's time is that of its last copy.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Example: limit 1 MB, total 1.3 MB, oldest data file 0.4 MB; removing it brings the total
        // to 0.9 MB and the loop stops.
        for (File file : files) {
            if (total <= maxSizeBytes) {
                break;
            }
            if (!file.getName().equals(VERSION_FILE) && !file.getName().endsWith(META_SUFFIX)) {
                total -= file.length();
                // removeEntry deletes the matching .meta file too.
                removeEntry(file.getName());
            }
        }
    }

    private void checkVersion(int version) {
        final File versionFile = new File(directory, VERSION_FILE);
        String stored = null;
        try {
            // A missing or unreadable version file counts as a mismatch, since stored stays null.
            stored = versionFile.exists() ? readText(versionFile) : null;
        } catch (IOException ignored) {
        }
        if (!String.valueOf(version).equals(stored)) {
            final File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Deletes every file, old data, metadata and version alike; a subfolder with
                    // content stays, since File.delete can't remove it.
                    file.delete();
                }
            }
            directory.mkdirs();
            try {
                // A failed write is ignored, so the next construction wipes the folder again.
                writeText(versionFile, String.valueOf(version));
            } catch (IOException ignored) {
            }
        }
    }

    private static String readText(File file) throws IOException {
        final InputStream in = new FileInputStream(file);
        try {
            // Sizes the buffer from the file length; reading stops early if the file shrinks
            // meanwhile, and only the bytes read are decoded.
            final byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                final int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } finally {
            in.close();
        }
    }

    private static void writeText(File file, String text) throws IOException {
        final Writer writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8);
        try {
            writer.write(text);
        } finally {
            writer.close();
        }
    }
}
