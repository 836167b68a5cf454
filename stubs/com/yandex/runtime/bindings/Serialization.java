// Stand-in of the map SDK runtime (com.yandex.runtime): a Serializable value to bytes and back.
package com.yandex.runtime.bindings;

import com.yandex.runtime.bindings.internal.ArchiveReader;
import com.yandex.runtime.bindings.internal.ArchiveWriter;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class Serialization {
    public static byte[] serializeToBytes(Serializable value) {
        ArchiveWriter writer = new ArchiveWriter();
        value.serialize(writer);
        ByteBuffer data = writer.data();
        return Arrays.copyOf(data.array(), data.position());
    }

    public static <T extends Serializable> T deserializeFromBytes(byte[] bytes, Class<T> cls) {
        return new ArchiveReader(ByteBuffer.wrap(bytes)).add(null, false, cls);
    }
}
