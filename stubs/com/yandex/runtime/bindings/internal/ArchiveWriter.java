// Stand-in of the map SDK runtime (com.yandex.runtime): writes a value's fields, in order, into bytes.
package com.yandex.runtime.bindings.internal;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ArchiveWriter implements Archive {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    /** The bytes written, with the position after the last one. */
    public ByteBuffer data() { byte[] data = bytes.toByteArray(); return (ByteBuffer) ByteBuffer.wrap(data).position(data.length); }

    public boolean isReader() { return false; }
    public boolean add(boolean value) { write(() -> out.writeBoolean(value)); return value; }
    public int add(int value) { write(() -> out.writeInt(value)); return value; }
    public long add(long value) { write(() -> out.writeLong(value)); return value; }
    public float add(float value) { write(() -> out.writeFloat(value)); return value; }
    public double add(double value) { write(() -> out.writeDouble(value)); return value; }
    public String add(String value, boolean optional) { if (present(value)) addBytes(value.getBytes(StandardCharsets.UTF_8)); return value; }

    public ByteBuffer add(ByteBuffer value) {
        if (present(value)) { ByteBuffer copy = value.duplicate(); copy.rewind(); byte[] data = new byte[copy.remaining()]; copy.get(data); addBytes(data); }
        return value;
    }

    public <T> T add(T value, boolean optional, Class<T> cls) {
        if (!present(value)) return null;
        if (value instanceof Enum) add(((Enum<?>) value).ordinal()); else ((Serializable) value).serialize(this);
        return value;
    }

    public <T> List<T> add(List<T> value, boolean optional, ArchivingHandler<T> handler) {
        if (present(value)) { add(value.size()); for (T item : value) handler.add(this, item); }
        return value;
    }

    private boolean present(Object value) { add(value != null); return value != null; }
    private void addBytes(byte[] data) { add(data.length); write(() -> out.write(data)); }

    private interface Write { void run() throws IOException; }
    private void write(Write write) {
        try { write.run(); } catch (IOException e) { throw new IllegalStateException(e); }
    }
}
