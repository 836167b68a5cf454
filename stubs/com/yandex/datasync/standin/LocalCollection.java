// Stands in for the native DataSync library (com.yandex.datasync's CollectionBinding): the records
// of one collection of a local database, reached through a snapshot. A collection exists as soon
// as it is named; a deleted record stays as a mark until its id is inserted again.
package com.yandex.datasync.standin;

import com.yandex.datasync.Collection;
import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class LocalCollection implements Collection {
    private final LocalSnapshot snapshot;
    private final String collectionId;

    LocalCollection(LocalSnapshot snapshot, String collectionId) {
        this.snapshot = snapshot;
        this.collectionId = collectionId;
    }

    private Map<String, LocalStore.Entry> entries() {
        return snapshot.store.collection(collectionId);
    }

    @Override
    public void deleteRecord(String recordId) {
        LocalStore.Entry entry = entries().get(recordId);
        if (entry == null || entry.deleted) {
            throw new IllegalStateException("No record " + recordId + " in collection " + collectionId);
        }
        entry.deleted = true;
        entry.fields.clear();
        snapshot.store.changed(entry, snapshot);
    }

    @Override
    public String getCollectionId() {
        return collectionId;
    }

    @Override
    public boolean hasRecord(String recordId) {
        LocalStore.Entry entry = entries().get(recordId);
        return entry != null && !entry.deleted;
    }

    @Override
    public Record insertRecord() {
        return insertRecord(UUID.randomUUID().toString().replace("-", ""));
    }

    @Override
    public Record insertRecord(String recordId) {
        if (hasRecord(recordId)) {
            throw new IllegalStateException("Record " + recordId + " already in collection " + collectionId);
        }
        LocalStore.Entry entry = new LocalStore.Entry();
        entries().put(recordId, entry);
        snapshot.store.changed(entry, snapshot);
        return new LocalRecord(snapshot, collectionId, recordId, entry);
    }

    @Override
    public boolean isValid() {
        return snapshot.isValid();
    }

    @Override
    public Record record(String recordId) {
        if (!hasRecord(recordId)) {
            throw new IllegalStateException("No record " + recordId + " in collection " + collectionId);
        }
        return new LocalRecord(snapshot, collectionId, recordId, entries().get(recordId));
    }

    @Override
    public RecordIterator records() {
        List<Record> records = new ArrayList<>();
        for (Map.Entry<String, LocalStore.Entry> entry : entries().entrySet()) {
            if (!entry.getValue().deleted) {
                records.add(new LocalRecord(snapshot, collectionId, entry.getKey(), entry.getValue()));
            }
        }
        return LocalSnapshot.iterate(records.iterator());
    }
}
