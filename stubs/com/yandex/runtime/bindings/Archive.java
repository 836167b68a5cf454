// Stand-in of the map SDK runtime (com.yandex.runtime): reads or writes a value's fields in order (ArchiveReader, ArchiveWriter).
package com.yandex.runtime.bindings;

import java.nio.ByteBuffer;
import java.util.List;

public interface Archive {
    boolean isReader();
    boolean add(boolean value);
    int add(int value);
    long add(long value);
    float add(float value);
    double add(double value);
    String add(String value, boolean optional);
    ByteBuffer add(ByteBuffer value);
    /** A Serializable value or an enum constant. */
    <T> T add(T value, boolean optional, Class<T> cls);
    <T> List<T> add(List<T> value, boolean optional, ArchivingHandler<T> handler);

    interface ArchivingHandler<T> {
        T add(Archive archive, T value);
    }
}
