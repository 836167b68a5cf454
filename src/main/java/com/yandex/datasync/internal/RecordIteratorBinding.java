/*
 * Backs RecordIterator with native hasNext and next; the Java object only stores the NativeObject
 * handle passed to the protected constructor.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;
import com.yandex.runtime.NativeObject;

public class RecordIteratorBinding implements RecordIterator {
    @Override
    public native boolean hasNext();

    @Override
    public native Record next();

    protected RecordIteratorBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private final NativeObject nativeObject;
}
