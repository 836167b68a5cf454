/*
 * Backs Record with native methods only, so field lookup, typing and storage live outside Java.
 * The Java object just holds the NativeObject handle from its protected constructor.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.List;
import com.yandex.datasync.Record;
import com.yandex.datasync.ValueType;
import com.yandex.runtime.NativeObject;

public class RecordBinding implements Record {
    @Override
    public native String collectionId();

    /**
     * deleteField, setEmptyList, each setField overload and setNull return a Record from native
     * code, so chained calls should keep using the returned value.
     */
    @Override
    public native Record deleteField(String field);

    @Override
    public native boolean deleted();

    @Override
    public native byte[] fieldAsBinary(String field);

    @Override
    public native boolean fieldAsBool(String field);

    @Override
    public native double fieldAsDouble(String field);

    @Override
    public native long fieldAsInteger(String field);

    /**
     * Nested lists come back as List objects, whose own mutators and readers work by index.
     */
    @Override
    public native List fieldAsList(String field);

    @Override
    public native String fieldAsString(String field);

    @Override
    public native AbsoluteTimestamp fieldAsTimestamp(String field);

    @Override
    public native boolean hasField(String field);

    @Override
    public native boolean isValid();

    @Override
    public native String recordId();

    @Override
    public native Record setEmptyList(String field);

    @Override
    public native Record setField(String field, double value);

    @Override
    public native Record setField(String field, long value);

    @Override
    public native Record setField(String field, AbsoluteTimestamp value);

    @Override
    public native Record setField(String field, String value);

    @Override
    public native Record setField(String field, boolean value);

    @Override
    public native Record setField(String field, byte[] value);

    @Override
    public native Record setNull(String field);

    /**
     * Reports the ValueType of a field, which tells which fieldAsX getter matches it.
     */
    @Override
    public native ValueType type(String field);

    /**
     * Protected, so instances are created only by subclasses or by code in this package.
     */
    protected RecordBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private final NativeObject nativeObject;
}
