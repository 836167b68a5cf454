// Stand-in of the map SDK runtime (com.yandex.runtime): reads a value's fields, in order, from the bytes that an ArchiveWriter wrote.
package com.yandex.runtime.bindings.internal;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ArchiveReader implements Archive {
    private final ByteBuffer in;

    public ArchiveReader(ByteBuffer data) { in = data.duplicate(); in.rewind(); }

    public boolean isReader() { return true; }
    public boolean add(boolean value) { return in.get() != 0; }
    public int add(int value) { return in.getInt(); }
    public long add(long value) { return in.getLong(); }
    public float add(float value) { return in.getFloat(); }
    public double add(double value) { return in.getDouble(); }
    public String add(String value, boolean optional) { return present() ? new String(bytes(), StandardCharsets.UTF_8) : null; }
    public ByteBuffer add(ByteBuffer value) { return present() ? ByteBuffer.wrap(bytes()) : null; }

    public <T> T add(T value, boolean optional, Class<T> cls) {
        if (!present()) return null;
        if (cls.isEnum()) return cls.getEnumConstants()[in.getInt()];
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T result = constructor.newInstance();
            ((Serializable) result).serialize(this);
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> List<T> add(List<T> value, boolean optional, ArchivingHandler<T> handler) {
        if (!present()) return null;
        List<T> list = new ArrayList<>();
        for (int i = in.getInt(); i > 0; i--) list.add(handler.add(this, null));
        return list;
    }

    private boolean present() { return in.get() != 0; }
    private byte[] bytes() { byte[] data = new byte[in.getInt()]; in.get(data); return data; }
}
