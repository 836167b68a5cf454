/*
 * Buffers statistics events in memory and posts them as one JSON batch to a link set at runtime,
 * using a cache file to keep events across failed sends and restarts. Callers record events with
 * reportEvent and set the target with setLink; sendStats, pushStats and loadStats each take the
 * whole queue under the busy flag, work on it outside the lock, then hand it back through
 * onSendSuccess, onSendFailure or appendEntries, which clear the flag and wake one waiter. The
 * queue holds at most 200 entries, and the dirty flag decides whether a failed batch is written to
 * the cache file.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;
import com.yandex.common.loaders.UrlUtils;
import com.yandex.common.util.Logger;
import com.yandex.zenkit.utils.ZenUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedStatistics {
    private static final Logger LOG = FeedController.log;

    private final String cacheName;

    private String link = "";

    /**
     * True while one caller owns the taken batch; every path that sets it must end in a method
     * that clears it and calls notify, or later callers of waitAndTakeBuffer block forever.
     */
    private boolean busy = false;

    /**
     * Set when the queue changes; onSendFailure writes the batch to the cache file only while this
     * is set, then clears it, so repeated failures with no new events do not rewrite the file.
     */
    private boolean dirty = false;

    private final Object lock = new Object();

    /**
     * Guarded by lock; oldest entries first.
     */
    private final LinkedList<Entry> entries = new LinkedList<Entry>();

    public FeedStatistics(String cacheName) {
        this.cacheName = cacheName;
    }

    public void setLink(String link) {
        synchronized (lock) {
            LOG.debug("(statistics) set new link %s", link);
            this.link = link;
        }
    }

    public void reportEvent(String event, String param) {
        synchronized (lock) {
            LOG.debug("(statistics) report %s (%s)", event, param);
            addEntry(entries, new Entry(event, param, currentTimeSeconds()));
            dirty = true;
        }
    }

    /**
     * Non-blocking send: if another batch is already out, takeBuffer returns null and the call
     * does nothing, leaving the events for a later send.
     */
    public void sendStats(Context context, HashMap<String, String> headers) {
        File cache = getCacheFile(context);
        String link = getLink();
        if (!TextUtils.isEmpty(link)) {
            LinkedList<Entry> buffer = takeBuffer();
            if (buffer != null) {
                ZenUtils.addAuthHeaderForUrl(context, headers, link);
                boolean ok = postStats(context, link, headers, buffer);
                LOG.debug("(statistics) peekStats (%d items) :: %s", buffer.size(), ok ? "SUCCESS" : "FAILURE");
                if (ok) {
                    onSendSuccess(context, buffer, cache);
                } else {
                    onSendFailure(context, buffer, cache);
                }
            }
        }
    }

    /**
     * Blocking send: waits until no other batch is out, then posts everything queued. If the wait
     * is interrupted the buffer stays null and nothing is sent.
     */
    public void pushStats(Context context, HashMap<String, String> headers) {
        File cache = getCacheFile(context);
        String link = getLink();
        if (!TextUtils.isEmpty(link)) {
            LinkedList<Entry> buffer = null;
            try {
                buffer = waitAndTakeBuffer();
            } catch (InterruptedException e) {
                // Do nothing
            }
            if (buffer != null) {
                ZenUtils.addAuthHeaderForUrl(context, headers, link);
                boolean ok = postStats(context, link, headers, buffer);
                LOG.debug("(statistics) pushStats (%d items) :: %s", buffer.size(), ok ? "SUCCESS" : "FAILURE");
                if (ok) {
                    onSendSuccess(context, buffer, cache);
                } else {
                    onSendFailure(context, buffer, cache);
                }
            }
        }
    }

    /**
     * Waits for ownership of the queue, then appends the cache file's entries after the events
     * already queued and returns them all to the queue. The cache file itself is left in place
     * here; only a successful send deletes it.
     */
    public void loadStats(Context context) {
        File cache = getCacheFile(context);
        if (cache.exists()) {
            List<Entry> buffer = null;
            try {
                buffer = waitAndTakeBuffer();
            } catch (InterruptedException e) {
                // Do nothing
            }
            if (buffer != null) {
                readFromFile(cache, buffer);
                LOG.debug("(statistics) loadStats (%d items)", buffer.size());
                appendEntries(context, buffer, cache);
            }
        }
    }

    private File getCacheFile(Context context) {
        return new File(context.getCacheDir(), cacheName);
    }

    private String getLink() {
        synchronized (lock) {
            return link;
        }
    }

    /**
     * Moves the queue into a fresh list and marks the queue as taken, or returns null without
     * waiting when it is already taken.
     */
    private LinkedList<Entry> takeBuffer() {
        synchronized (lock) {
            LinkedList<Entry> buffer;
            if (busy) {
                buffer = null;
            } else {
                buffer = new LinkedList<Entry>(entries);
                entries.clear();
                busy = true;
            }
            return buffer;
        }
    }

    /**
     * Same as takeBuffer but waits on lock until the current owner releases it; the while loop
     * rechecks busy after each wakeup.
     */
    private LinkedList<Entry> waitAndTakeBuffer() throws InterruptedException {
        synchronized (lock) {
            while (busy) {
                lock.wait();
            }
            LinkedList<Entry> buffer;
            buffer = new LinkedList<Entry>(entries);
            entries.clear();
            busy = true;
            return buffer;
        }
    }

    /**
     * The sent events are not restored, and the cache file is deleted because its contents were
     * part of the batch just posted (loadStats merges the file into the queue).
     */
    private void onSendSuccess(Context context, LinkedList<Entry> buffer, File cache) {
        synchronized (lock) {
            dirty = true;
            if (cache.exists()) {
                cache.delete();
            }
            busy = false;
            lock.notify();
        }
    }

    /**
     * Puts the failed batch back in front of events reported meanwhile. Walking it backwards with
     * addFirst keeps its original order, but restoreEntry stops adding once the queue is full. For
     * example, with 198 entries queued and a batch [a,b,c,d,e], only e and d go back, giving d,e
     * then the 198, so the oldest failed events are lost.
     */
    private void onSendFailure(Context context, LinkedList<Entry> buffer, File cache) {
        synchronized (lock) {
            if (dirty) {
                writeToFile(cache, buffer);
            }
            dirty = false;
            Iterator<Entry> iter = buffer.descendingIterator();
            while (iter.hasNext()) {
                restoreEntry(entries, iter.next());
            }
            busy = false;
            lock.notify();
        }
    }

    private void appendEntries(Context context, List<Entry> buffer, File cache) {
        synchronized (lock) {
            dirty = true;
            for (Entry entry : buffer) {
                entries.add(entry);
            }
            busy = false;
            lock.notify();
        }
    }

    /**
     * Builds {"stats":[{"event":...,"data":...,"ts":...}]}; a null or empty list, or a
     * JSONException, gives an empty string, which postStats treats as nothing to send.
     */
    private static String serialize(List<Entry> buffer) {
        if (buffer == null) {
            return "";
        }

        if (buffer.isEmpty()) {
            return "";
        }

        String data = "";
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (Entry entry: buffer) {
                JSONObject jsonEntry = new JSONObject();
                jsonEntry.put("event", entry.event);
                jsonEntry.put("data", entry.param);
                jsonEntry.put("ts", entry.timestamp);

                array.put(jsonEntry);
            }
            json.put("stats", array);
            data = json.toString();
        } catch (JSONException e) {
            // do nothing
        }

        return data;
    }

    /**
     * Reverses serialize. Any malformed entry or missing key makes the whole result empty, not
     * partial.
     */
    private static List<Entry> parse(String source) {
        try {
            List<Entry> list = new LinkedList<Entry>();
            JSONObject json = new JSONObject(source);
            JSONArray jstats = json.getJSONArray("stats");
            int count = jstats.length();
            for (int no = 0; no < count; no ++) {
                JSONObject jstat = jstats.getJSONObject(no);
                String event = jstat.getString("event");
                String param = jstat.getString("data");
                long timeStamp = jstat.getLong("ts");
                list.add(new Entry(event, param, timeStamp));
            }
            return list;
        } catch (JSONException e) {
            return new LinkedList<Entry>();
        }
    }

    /**
     * Keeps at most 200 entries by dropping the oldest first; with 200 queued, one is removed and
     * the new one appended, leaving 200.
     */
    private static void addEntry(LinkedList<Entry> entries, Entry entry) {
        while (entries.size() >= 200) {
            entries.removeFirst();
        }
        entries.addLast(entry);
    }

    /**
     * Only fills free room; unlike addEntry it never evicts newer entries to make space.
     */
    private static void restoreEntry(LinkedList<Entry> entries, Entry entry) {
        if (entries.size() < 200) {
            entries.addFirst(entry);
        }
    }

    /**
     * An empty batch counts as success without any request, so its caller still deletes the cache
     * file. Otherwise only a non-null response with HTTP 200 is success.
     */
    private static boolean postStats(Context context, String link, HashMap<String, String> headers, List<Entry> buffer) {
        boolean success = true;
        String postData = serialize(buffer);
        if (!TextUtils.isEmpty(postData)) {
            UrlUtils.IDataWriter dataWriter = new ZenUtils.PostDataWriter(postData);
            UrlUtils.HttpResponse response = UrlUtils.performRequest("FeedStatistics", link, false, headers, dataWriter);
            success = (response != null) && (response.code == 200);
        }

        return success;
    }

    /**
     * FileOutputStream truncates the file, so the cache always holds just the last failed batch.
     * Errors are swallowed and leave the file as far as it got.
     */
    private static void writeToFile(File file, List<Entry> buffer) {
        OutputStreamWriter writer = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            String postData = serialize(buffer);
            writer = new OutputStreamWriter(new FileOutputStream(file), Charsets.UTF_8);
            writer.write(postData);
        } catch (Exception e) {
            // do nothing
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     * Entries are appended to the given list, after whatever it already holds; read or parse
     * errors add nothing.
     */
    private static void readFromFile(File file, List<Entry> buffer) {
        InputStream stream = null;
        try {
            stream = new FileInputStream(file);
            String jsonString = CharStreams.toString(new InputStreamReader(stream));
            List<Entry> entries = parse(jsonString);
            buffer.addAll(entries);
        } catch (Exception e) {
            //do nothing
        } finally {
            closeQuietly(stream);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            // ignore
        }
    }

    /**
     * Integer division truncates, e.g. 1,234,567,899 ms becomes 1,234,567 s; this is the ts value
     * stored and sent.
     */
    private static long currentTimeSeconds() {
        return System.currentTimeMillis()/1000;
    }

    /**
     * One recorded event; param is serialized under the key "data", and timestamp is in seconds.
     */
    public static class Entry {
        final String event;
        final String param;
        final long timestamp;

        Entry(String event, String param, long timestamp) {
            this.event = event;
            this.param = param;
            this.timestamp = timestamp;
        }
    }
}
