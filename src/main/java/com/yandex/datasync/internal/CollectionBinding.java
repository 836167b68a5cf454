/*
 * Backs Collection with native methods only. The Java object keeps nothing but the NativeObject
 * handle from its constructor, and no Java line here reads that handle.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Collection;
import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;
import com.yandex.runtime.NativeObject;

public class CollectionBinding implements Collection {
    @Override
    public native void deleteRecord(String recordId);

    @Override
    public native String getCollectionId();

    @Override
    public native boolean hasRecord(String recordId);

    @Override
    public native Record insertRecord();

    @Override
    public native Record insertRecord(String recordId);

    @Override
    public native boolean isValid();

    @Override
    public native Record record(String recordId);

    @Override
    public native RecordIterator records();

    /**
     * Protected, so instances are created only by subclasses or by code in this package, not by
     * public callers.
     */
    protected CollectionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private final NativeObject nativeObject;
}
