/*
 * Ordered, index-addressed list of typed values, with one overload per value kind for append,
 * insert and set, null variants of each, and delete and move. Every mutator returns a List, which
 * allows chained calls. type(index) gives the ValueType of an item, which tells which asX reader
 * fits it.
 */
package com.yandex.datasync;

public interface List {
    List append(double value);

    List append(long value);

    List append(AbsoluteTimestamp value);

    List append(String value);

    List append(boolean value);

    List append(byte[] value);

    List appendNull();

    byte[] asBinary(int index);

    boolean asBool(int index);

    double asDouble(int index);

    long asInteger(int index);

    String asString(int index);

    AbsoluteTimestamp asTimestamp(int index);

    List deleteItem(int index);

    List insert(int index, double value);

    List insert(int index, long value);

    List insert(int index, AbsoluteTimestamp value);

    List insert(int index, String value);

    List insert(int index, boolean value);

    List insert(int index, byte[] value);

    List insertNull(int index);

    boolean isValid();

    List move(int fromIndex, int toIndex);

    List set(int index, double value);

    List set(int index, long value);

    List set(int index, AbsoluteTimestamp value);

    List set(int index, String value);

    List set(int index, boolean value);

    List set(int index, byte[] value);

    List setNull(int index);

    int size();

    ValueType type(int index);
}
