/*
 * Snapshot of a database that gives collections by ID, a record iterator from sync, and an
 * outdated callback.
 */
package com.yandex.datasync;

public interface Snapshot {
    void close();

    Collection collection(String collectionId);

    boolean isValid();

    void setOutdatedListener(OutdatedListener outdatedListener);

    RecordIterator sync();
}
