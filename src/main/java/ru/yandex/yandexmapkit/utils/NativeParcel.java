/*
 * Values are written at the buffer's position with writeInt, writeFloat and writeString, and
 * ensure grows the buffer first when needed.
 */
package ru.yandex.yandexmapkit.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A flat buffer exchanged with the native side: a direct ByteBuffer in the platform's byte order,
 * grown as values are written. Strings are an int byte count (-1 for null) and their UTF-8 bytes.
 */
public class NativeParcel {
    private static final int INITIAL_CAPACITY = 256;

    /**
     * Replaced when the buffer grows, so keep the parcel rather than an earlier buffer reference.
     */
    public ByteBuffer buffer;

    public NativeParcel() {
        buffer = ByteBuffer.allocateDirect(INITIAL_CAPACITY).order(ByteOrder.nativeOrder());
    }

    /**
     * Reads a buffer that the native side filled, from its current position.
     */
    public NativeParcel(ByteBuffer buffer) {
        // order changes the given buffer itself and returns it, so the caller's buffer is switched
        // to native order too.
        this.buffer = buffer.order(ByteOrder.nativeOrder());
    }

    private void ensure(int bytes) {
        if (buffer.remaining() < bytes) {
            // The new size is double the old one or just enough, whichever is larger. An int at
            // position 254 of 256 gives 512; 1000 string bytes at position 10 give 1010.
            ByteBuffer bigger = ByteBuffer.allocateDirect(Math.max(buffer.capacity() * 2, buffer.position() + bytes))
                    .order(ByteOrder.nativeOrder());
            // flip limits the copy to the bytes written, and bigger ends at the same position
            // after put.
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    public void writeInt(int value) {
        ensure(4);
        buffer.putInt(value);
    }

    public void writeFloat(float value) {
        ensure(4);
        buffer.putFloat(value);
    }

    public void writeString(String value) {
        if (value == null) {
            writeInt(-1);
            return;
        }
        byte[] bytes;
        try {
            bytes = value.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            bytes = value.getBytes();
        }
        // The count is in bytes, not characters: "ab" writes 2 and then two bytes.
        writeInt(bytes.length);
        ensure(bytes.length);
        buffer.put(bytes);
    }
}
