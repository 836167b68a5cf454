/*
 * Forward iterator over Record objects, read with hasNext and then next.
 */
package com.yandex.datasync;

public interface RecordIterator {
    boolean hasNext();

    Record next();
}
