// Stands in for the native DataSync library (com.yandex.datasync's RecordBinding): one record of a
// local database with its typed fields. A field is read with the accessor of its type; reading a
// missing field or one of another type throws, as the native record does.
package com.yandex.datasync.standin;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.List;
import com.yandex.datasync.Record;
import com.yandex.datasync.ValueType;

import java.util.ArrayList;

final class LocalRecord implements Record {
    private final LocalSnapshot snapshot;
    private final String collectionId;
    private final String recordId;
    private final LocalStore.Entry entry;

    LocalRecord(LocalSnapshot snapshot, String collectionId, String recordId, LocalStore.Entry entry) {
        this.snapshot = snapshot;
        this.collectionId = collectionId;
        this.recordId = recordId;
        this.entry = entry;
    }

    void touch() {
        snapshot.store.changed(entry, snapshot);
    }

    private Record set(String field, Object value) {
        if (entry.deleted) {
            throw new IllegalStateException("Record " + recordId + " is deleted");
        }
        entry.fields.put(field, value == null ? LocalStore.NULL : value);
        touch();
        return this;
    }

    private Object get(String field, ValueType type) {
        Object value = entry.fields.get(field);
        if (value == null || LocalStore.typeOf(value) != type) {
            throw new IllegalStateException("Field " + field + " of record " + recordId + " is not " + type
                    + " but " + (value == null ? "missing" : LocalStore.typeOf(value)));
        }
        return value;
    }

    @Override
    public String collectionId() {
        return collectionId;
    }

    @Override
    public Record deleteField(String field) {
        entry.fields.remove(field);
        touch();
        return this;
    }

    @Override
    public boolean deleted() {
        return entry.deleted;
    }

    @Override
    public byte[] fieldAsBinary(String field) {
        return (byte[]) get(field, ValueType.BINARY);
    }

    @Override
    public boolean fieldAsBool(String field) {
        return (Boolean) get(field, ValueType.BOOL);
    }

    @Override
    public double fieldAsDouble(String field) {
        return (Double) get(field, ValueType.DOUBLE);
    }

    @Override
    public long fieldAsInteger(String field) {
        return (Long) get(field, ValueType.INTEGER);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List fieldAsList(String field) {
        return new LocalList(this, (java.util.List<Object>) get(field, ValueType.LIST));
    }

    @Override
    public String fieldAsString(String field) {
        return (String) get(field, ValueType.STRING);
    }

    @Override
    public AbsoluteTimestamp fieldAsTimestamp(String field) {
        return (AbsoluteTimestamp) get(field, ValueType.TIMESTAMP);
    }

    @Override
    public boolean hasField(String field) {
        return entry.fields.containsKey(field);
    }

    @Override
    public boolean isValid() {
        return snapshot.isValid();
    }

    @Override
    public String recordId() {
        return recordId;
    }

    @Override
    public Record setEmptyList(String field) {
        return set(field, new ArrayList<>());
    }

    @Override
    public Record setField(String field, double value) {
        return set(field, value);
    }

    @Override
    public Record setField(String field, long value) {
        return set(field, value);
    }

    @Override
    public Record setField(String field, AbsoluteTimestamp value) {
        return set(field, value);
    }

    @Override
    public Record setField(String field, String value) {
        return set(field, value);
    }

    @Override
    public Record setField(String field, boolean value) {
        return set(field, value);
    }

    @Override
    public Record setField(String field, byte[] value) {
        return set(field, value);
    }

    @Override
    public Record setNull(String field) {
        return set(field, LocalStore.NULL);
    }

    @Override
    public ValueType type(String field) {
        Object value = entry.fields.get(field);
        if (value == null) {
            throw new IllegalStateException("No field " + field + " in record " + recordId);
        }
        return LocalStore.typeOf(value);
    }
}
