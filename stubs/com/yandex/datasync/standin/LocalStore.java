// Stands in for the native DataSync library: the local copy of one database, which here is the
// only copy. Records live in memory, collection by collection, each with the revision of its last
// change (deleted ones stay as marks, so that a snapshot's sync reports them); the database is
// written to its file, as JSON, on the main thread after a change and at each sync.
package com.yandex.datasync.standin;

import android.util.Base64;
import android.util.Log;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.DatabaseInfo;
import com.yandex.datasync.ValueType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps every collection's records in memory, in insertion order, guarded by this object's lock.
 * Each call to changed() raises the revision, outdates every other open snapshot and queues one
 * save on the main thread, so changes made before that save runs are written together. Snapshots
 * are held weakly, so one that is never closed drops out once nothing else refers to it. save()
 * writes live records only, to a temporary file that is then renamed over the old one. Records
 * read by load() keep revision 0, so no snapshot's first sync reports them.
 */
final class LocalStore {
    /** The value of a field or list item set to null. */
    static final Object NULL = new Object();

    /** One record: its fields in the order they were first set. */
    static final class Entry {
        final Map<String, Object> fields = new LinkedHashMap<>();
        long revision;
        boolean deleted;
    }

    final String databaseId;
    private final File file;
    private final Map<String, Map<String, Entry>> collections = new LinkedHashMap<>();
    private final Set<LocalSnapshot> snapshots = Collections.newSetFromMap(new WeakHashMap<>());
    private long revision;
    private long created = System.currentTimeMillis();
    private long modified = created;
    private boolean savePending;

    LocalStore(String databaseId, File file) {
        this.databaseId = databaseId;
        this.file = file;
        load();
    }

    synchronized Map<String, Entry> collection(String collectionId) {
        Map<String, Entry> records = collections.get(collectionId);
        if (records == null) {
            records = new LinkedHashMap<>();
            collections.put(collectionId, records);
        }
        return records;
    }

    synchronized long revision() {
        return revision;
    }

    synchronized void open(LocalSnapshot snapshot) {
        snapshots.add(snapshot);
    }

    synchronized void close(LocalSnapshot snapshot) {
        snapshots.remove(snapshot);
    }

    /** Marks the entry changed through the given snapshot: the others are outdated now. */
    synchronized void changed(Entry entry, LocalSnapshot by) {
        entry.revision = ++revision;
        modified = System.currentTimeMillis();
        for (LocalSnapshot snapshot : snapshots) {
            if (snapshot != by) {
                snapshot.outdate();
            }
        }
        if (file != null && !savePending) {
            savePending = true;
            LocalDatabaseManager.MAIN.post(this::save);
        }
    }

    /** Records changed after the given revision, deleted ones too, as {collection id, record id}. */
    synchronized List<String[]> changedSince(long since) {
        List<String[]> changed = new ArrayList<>();
        for (Map.Entry<String, Map<String, Entry>> collection : collections.entrySet()) {
            for (Map.Entry<String, Entry> record : collection.getValue().entrySet()) {
                if (record.getValue().revision > since) {
                    changed.add(new String[]{collection.getKey(), record.getKey()});
                }
            }
        }
        return changed;
    }

    synchronized DatabaseInfo info() {
        return new DatabaseInfo(revision, databaseId, created, modified, "");
    }

    synchronized void delete() {
        collections.clear();
        revision++;
        if (file != null) {
            file.delete();
        }
    }

    synchronized void save() {
        savePending = false;
        if (file == null) {
            return;
        }
        try {
            JSONObject collectionsJson = new JSONObject();
            for (Map.Entry<String, Map<String, Entry>> collection : collections.entrySet()) {
                JSONObject recordsJson = new JSONObject();
                for (Map.Entry<String, Entry> record : collection.getValue().entrySet()) {
                    if (!record.getValue().deleted) {
                        JSONObject fieldsJson = new JSONObject();
                        for (Map.Entry<String, Object> field : record.getValue().fields.entrySet()) {
                            fieldsJson.put(field.getKey(), encode(field.getValue()));
                        }
                        recordsJson.put(record.getKey(), fieldsJson);
                    }
                }
                collectionsJson.put(collection.getKey(), recordsJson);
            }
            JSONObject json = new JSONObject().put("created", created).put("modified", modified)
                    .put("collections", collectionsJson);
            file.getParentFile().mkdirs();
            File temporary = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(temporary)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!temporary.renameTo(file)) {
                throw new IOException("Cannot replace " + file);
            }
        } catch (JSONException | IOException e) {
            Log.e("DataSync", "Database " + databaseId + " not saved", e);
        }
    }

    private void load() {
        if (file == null || !file.exists()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            created = json.getLong("created");
            modified = json.getLong("modified");
            JSONObject collectionsJson = json.getJSONObject("collections");
            for (Iterator<String> c = collectionsJson.keys(); c.hasNext(); ) {
                String collectionId = c.next();
                JSONObject recordsJson = collectionsJson.getJSONObject(collectionId);
                Map<String, Entry> records = collection(collectionId);
                for (Iterator<String> r = recordsJson.keys(); r.hasNext(); ) {
                    String recordId = r.next();
                    JSONObject fieldsJson = recordsJson.getJSONObject(recordId);
                    Entry entry = new Entry();
                    for (Iterator<String> f = fieldsJson.keys(); f.hasNext(); ) {
                        String field = f.next();
                        entry.fields.put(field, decode(fieldsJson.getJSONArray(field)));
                    }
                    records.put(recordId, entry);
                }
            }
        } catch (JSONException | IOException e) {
            Log.e("DataSync", "Database " + databaseId + " not read", e);
        }
    }

    static ValueType typeOf(Object value) {
        if (value instanceof Long) return ValueType.INTEGER;
        if (value instanceof Double) return ValueType.DOUBLE;
        if (value instanceof Boolean) return ValueType.BOOL;
        if (value instanceof String) return ValueType.STRING;
        if (value instanceof byte[]) return ValueType.BINARY;
        if (value instanceof AbsoluteTimestamp) return ValueType.TIMESTAMP;
        if (value instanceof List) return ValueType.LIST;
        return ValueType.NULL_VALUE;
    }

    /** A value as [type, value]: a list's value is the array of its items so written. */
    private static JSONArray encode(Object value) throws JSONException {
        JSONArray json = new JSONArray().put(typeOf(value).name());
        if (value instanceof List) {
            JSONArray items = new JSONArray();
            for (Object item : (List<?>) value) {
                items.put(encode(item));
            }
            json.put(items);
        } else if (value instanceof byte[]) {
            json.put(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof AbsoluteTimestamp) {
            json.put(((AbsoluteTimestamp) value).getValue());
        } else if (value != NULL) {
            json.put(value);
        }
        return json;
    }

    private static Object decode(JSONArray json) throws JSONException {
        switch (ValueType.valueOf(json.getString(0))) {
            case INTEGER: return json.getLong(1);
            case DOUBLE: return json.getDouble(1);
            case BOOL: return json.getBoolean(1);
            case STRING: return json.getString(1);
            case BINARY: return Base64.decode(json.getString(1), Base64.NO_WRAP);
            case TIMESTAMP: return new AbsoluteTimestamp(json.getLong(1));
            case LIST:
                JSONArray itemsJson = json.getJSONArray(1);
                List<Object> items = new ArrayList<>();
                for (int i = 0; i < itemsJson.length(); i++) {
                    items.add(decode(itemsJson.getJSONArray(i)));
                }
                return items;
            default: return NULL;
        }
    }
}
