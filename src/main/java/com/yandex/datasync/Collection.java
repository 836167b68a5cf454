/*
 * Collection of records addressed by string IDs, with lookup, insertion with or without a chosen
 * ID, deletion and iteration.
 */
package com.yandex.datasync;

public interface Collection {
    void deleteRecord(String recordId);

    String getCollectionId();

    boolean hasRecord(String recordId);

    Record insertRecord();

    Record insertRecord(String recordId);

    boolean isValid();

    Record record(String recordId);

    RecordIterator records();
}
