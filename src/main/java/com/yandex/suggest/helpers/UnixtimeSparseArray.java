/*
 * A SparseArray whose int keys are the low 28 bits of unix times in seconds, turned back into full
 * times through UnixTimeUtils. Time-based lookups, removal, tail views and copies sit on top of
 * the base index access. indexOfValue is replaced by an equals-based search, which the value
 * lookups use.
 */
package com.yandex.suggest.helpers;

import android.util.SparseArray;

public class UnixtimeSparseArray<T> extends SparseArray<T> {

    public UnixtimeSparseArray() {
    }

    private UnixtimeSparseArray(int initialCapacity) {
        super(initialCapacity);
    }

    //Simple copy-constructor
    public UnixtimeSparseArray(UnixtimeSparseArray<T> source) {
        super(source.size());
        putAll(source);
    }

    private void putAll(final UnixtimeSparseArray<T> source) {
        final int sourceSize = source.size();

        for (int i = 0; i < sourceSize; i++) {
            put(source.keyAt(i), source.valueAt(i));
        }
    }


    /**
     * Puts the object under the key derived from the timestamp.
     *
     * @param timestamp
     * @param object
     */
    public final void putAtTime(final long timestamp, final T object) {
        // Times that share their low 28 bits give the same key, so a later put replaces the
        // earlier entry.
        put(UnixTimeUtils.toKey(timestamp), object);
    }

    @Override
    public int indexOfValue(final T value) {
        // Linear scan using equals and also matching null values, unlike the base class, which
        // compares values with ==.
        final int n = size();
        if (n > 0) {
            for (int i = 0; i < n; i++) {
                if (value == null) {
                    if (valueAt(i) == null) {
                        return i;
                    }
                } else if (value.equals(valueAt(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final long timeAt(final int index) {
        if (index < 0 || index >= size()) {
            throw new ArrayIndexOutOfBoundsException("index " + index + " is out of bounds " + size());
        }

        // Correct only for times whose high bits match the load time, since the key keeps just the
        // low 28 bits.
        return UnixTimeUtils.toTimestamp(keyAt(index));
    }

    public final UnixtimeSparseArray<T> tailFrom(final int index) {
        // With size 5: index 7 gives a new empty array, index 0 or -2 gives this same instance
        // rather than a copy, and index 2 gives a copy of positions 2 to 4.
        if (index > size() - 1) {
            return new UnixtimeSparseArray<>();
        }

        if (index <= 0) {
            // index at or before the start - return the same array
            return this;
        }

        return copyFromIndex(index);
    }

    @Override
    public void removeAtRange(final int index, final int size) {
        final int length = size();
        // The second argument is used as the last position, capped at length - 1: with length 5,
        // removeAtRange(1, 2) removes positions 1 and 2.
        for (int i = Math.max(0, index), n = Math.min(size, length - 1); i <= n; ++i) {
            removeAt(i);
        }
    }

    public final UnixtimeSparseArray<T> copyFromIndex(final int index) {
        final int length = size();
        // Out-of-range indexes give an empty array rather than throwing.
        if (index < 0 || index >= length) {
            return new UnixtimeSparseArray<>();
        }

        UnixtimeSparseArray<T> array = new UnixtimeSparseArray<>(length - index);
        for (int i = index; i < length; i++) {
            array.put(keyAt(i), this.valueAt(i));
        }

        return array;
    }

    public final int lastKey() {
        final int length = size();
        return length == 0 ? -1 : keyAt(length - 1);
    }

    public final long lastTime() {
        final int key = lastKey();
        // lastKey uses -1 for an empty array, which maps back to -1 instead of a time.
        return key != -1 ? UnixTimeUtils.toTimestamp(key) : -1;
    }

    public final boolean hasNoEntries() {
        return size() == 0;
    }

    public final boolean containsTime(final long storedTimestampFrom) {
        return indexOfTime(storedTimestampFrom) >= 0;
    }

    public final int indexOfTime(final long storedTimestampFrom) {
        int key = UnixTimeUtils.toKey(storedTimestampFrom);
        // indexOfKey gives a negative number when the key is absent; it is normalised to -1.
        int i = indexOfKey(key);
        return i >= 0 ? i : -1;
    }

    public final long timeOfValue(final T value) {
        final int i = indexOfValue(value);
        return i >= 0 ? timeAt(i) : -1;
    }

    /**
     * Removes the entry stored for the given timestamp, if any.
     *
     * @param storedTimestampFrom timestamp in seconds
     */
    public final void removeTime(final long storedTimestampFrom) {
        int index = indexOfTime(storedTimestampFrom);
        if (index >= 0) {
            removeAt(index);
        }
    }

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        int size = size();

        if (size > 0) {
            StringBuilder buffer = new StringBuilder(size * 28);
            buffer.append('{');
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    buffer.append(", ");
                }
                buffer.append(timeAt(i));
                buffer.append('=');
                Object value = valueAt(i);
                // An array that holds itself prints a placeholder instead of recursing without
                // end.
                if (value != this) {
                    buffer.append(value);
                } else {
                    buffer.append("(this Map)");
                }
            }
            buffer.append('}');
            return buffer.toString();
        } else {
            return "{}";
        }
    }

}
