// Stands in for the native DataSync library (com.yandex.datasync's SnapshotBinding): a view of a
// local database through which records are read and written. A change made through another
// snapshot of the same database outdates this one (its listener is told once, on the main
// thread); sync() then gives the records changed since this snapshot was opened or last synced.
package com.yandex.datasync.standin;

import com.yandex.datasync.Collection;
import com.yandex.datasync.OutdatedListener;
import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;
import com.yandex.datasync.Snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class LocalSnapshot implements Snapshot {
    final LocalStore store;
    private long syncedRevision;
    private OutdatedListener outdatedListener;
    private boolean valid = true;
    private boolean outdated;

    LocalSnapshot(LocalStore store) {
        this.store = store;
        syncedRevision = store.revision();
        store.open(this);
    }

    void outdate() {
        if (!outdated) {
            outdated = true;
            LocalDatabaseManager.MAIN.post(() -> {
                if (valid && outdatedListener != null) {
                    outdatedListener.onOutdated();
                }
            });
        }
    }

    @Override
    public void close() {
        valid = false;
        store.close(this);
    }

    @Override
    public Collection collection(String collectionId) {
        return new LocalCollection(this, collectionId);
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void setOutdatedListener(OutdatedListener outdatedListener) {
        this.outdatedListener = outdatedListener;
    }

    @Override
    public RecordIterator sync() {
        outdated = false;
        long revision = store.revision();
        List<Record> records = new ArrayList<>();
        for (String[] id : store.changedSince(syncedRevision)) {
            records.add(new LocalRecord(this, id[0], id[1], store.collection(id[0]).get(id[1])));
        }
        syncedRevision = revision;
        return iterate(records.iterator());
    }

    static RecordIterator iterate(Iterator<Record> records) {
        return new RecordIterator() {
            @Override
            public boolean hasNext() {
                return records.hasNext();
            }

            @Override
            public Record next() {
                return records.next();
            }
        };
    }
}
