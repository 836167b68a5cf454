// Stands in for the native DataSync library (com.yandex.datasync's ListBinding): a list field of a
// local record. Its items are typed like fields; a change to the list is a change of the record.
package com.yandex.datasync.standin;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.List;
import com.yandex.datasync.ValueType;

final class LocalList implements List {
    private final LocalRecord record;
    private final java.util.List<Object> items;

    LocalList(LocalRecord record, java.util.List<Object> items) {
        this.record = record;
        this.items = items;
    }

    private List add(int index, Object value) {
        items.add(index, value == null ? LocalStore.NULL : value);
        record.touch();
        return this;
    }

    private List put(int index, Object value) {
        items.set(index, value == null ? LocalStore.NULL : value);
        record.touch();
        return this;
    }

    private Object get(int index, ValueType type) {
        Object value = items.get(index);
        if (LocalStore.typeOf(value) != type) {
            throw new IllegalStateException("Item " + index + " is not " + type + " but " + LocalStore.typeOf(value));
        }
        return value;
    }

    @Override public List append(double value) { return add(items.size(), value); }
    @Override public List append(long value) { return add(items.size(), value); }
    @Override public List append(AbsoluteTimestamp value) { return add(items.size(), value); }
    @Override public List append(String value) { return add(items.size(), value); }
    @Override public List append(boolean value) { return add(items.size(), value); }
    @Override public List append(byte[] value) { return add(items.size(), value); }
    @Override public List appendNull() { return add(items.size(), LocalStore.NULL); }

    @Override public byte[] asBinary(int index) { return (byte[]) get(index, ValueType.BINARY); }
    @Override public boolean asBool(int index) { return (Boolean) get(index, ValueType.BOOL); }
    @Override public double asDouble(int index) { return (Double) get(index, ValueType.DOUBLE); }
    @Override public long asInteger(int index) { return (Long) get(index, ValueType.INTEGER); }
    @Override public String asString(int index) { return (String) get(index, ValueType.STRING); }
    @Override public AbsoluteTimestamp asTimestamp(int index) { return (AbsoluteTimestamp) get(index, ValueType.TIMESTAMP); }

    @Override
    public List deleteItem(int index) {
        items.remove(index);
        record.touch();
        return this;
    }

    @Override public List insert(int index, double value) { return add(index, value); }
    @Override public List insert(int index, long value) { return add(index, value); }
    @Override public List insert(int index, AbsoluteTimestamp value) { return add(index, value); }
    @Override public List insert(int index, String value) { return add(index, value); }
    @Override public List insert(int index, boolean value) { return add(index, value); }
    @Override public List insert(int index, byte[] value) { return add(index, value); }
    @Override public List insertNull(int index) { return add(index, LocalStore.NULL); }

    @Override
    public boolean isValid() {
        return record.isValid();
    }

    @Override
    public List move(int fromIndex, int toIndex) {
        items.add(toIndex, items.remove(fromIndex));
        record.touch();
        return this;
    }

    @Override public List set(int index, double value) { return put(index, value); }
    @Override public List set(int index, long value) { return put(index, value); }
    @Override public List set(int index, AbsoluteTimestamp value) { return put(index, value); }
    @Override public List set(int index, String value) { return put(index, value); }
    @Override public List set(int index, boolean value) { return put(index, value); }
    @Override public List set(int index, byte[] value) { return put(index, value); }
    @Override public List setNull(int index) { return put(index, LocalStore.NULL); }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public ValueType type(int index) {
        return LocalStore.typeOf(items.get(index));
    }
}
