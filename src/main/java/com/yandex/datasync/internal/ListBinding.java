/*
 * Backs List with native methods only, so item storage, index checks and type handling all happen
 * outside Java. The Java object just carries the NativeObject handle set in its constructor.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.List;
import com.yandex.datasync.ValueType;
import com.yandex.runtime.NativeObject;

public class ListBinding implements List {
    /**
     * Mutators return a List from native code, and nothing in Java shows whether it is this same
     * object, so chained calls should use the returned value.
     */
    @Override
    public native List append(double value);

    @Override
    public native List append(long value);

    @Override
    public native List append(AbsoluteTimestamp value);

    @Override
    public native List append(String value);

    @Override
    public native List append(boolean value);

    @Override
    public native List append(byte[] value);

    @Override
    public native List appendNull();

    /**
     * The asX readers take an index and return the item as that Java type; pair them with
     * type(index) to know which one fits.
     */
    @Override
    public native byte[] asBinary(int index);

    @Override
    public native boolean asBool(int index);

    @Override
    public native double asDouble(int index);

    @Override
    public native long asInteger(int index);

    @Override
    public native String asString(int index);

    @Override
    public native AbsoluteTimestamp asTimestamp(int index);

    @Override
    public native List deleteItem(int index);

    @Override
    public native List insert(int index, double value);

    @Override
    public native List insert(int index, long value);

    @Override
    public native List insert(int index, AbsoluteTimestamp value);

    @Override
    public native List insert(int index, String value);

    @Override
    public native List insert(int index, boolean value);

    @Override
    public native List insert(int index, byte[] value);

    @Override
    public native List insertNull(int index);

    @Override
    public native boolean isValid();

    /**
     * Takes the source index first and the destination second.
     */
    @Override
    public native List move(int fromIndex, int toIndex);

    @Override
    public native List set(int index, double value);

    @Override
    public native List set(int index, long value);

    @Override
    public native List set(int index, AbsoluteTimestamp value);

    @Override
    public native List set(int index, String value);

    @Override
    public native List set(int index, boolean value);

    @Override
    public native List set(int index, byte[] value);

    @Override
    public native List setNull(int index);

    @Override
    public native int size();

    @Override
    public native ValueType type(int index);

    /**
     * Protected, so only subclasses and this package create instances; the handle is final and set
     * once.
     */
    protected ListBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private final NativeObject nativeObject;
}
