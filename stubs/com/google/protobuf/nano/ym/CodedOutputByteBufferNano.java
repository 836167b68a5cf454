// Stand-in of the maker's fork of protobuf nano (package ym, not served): writes the protobuf wire
// format into a byte array, and computes the sizes of fields.
package com.google.protobuf.nano.ym;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CodedOutputByteBufferNano {

    private final byte[] buffer;
    private int position;
    private final int limit;

    public CodedOutputByteBufferNano(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        position = offset;
        limit = offset + length;
    }

    public void writeInt32(int field, int value) throws IOException {
        writeTag(field, 0);
        writeRawVarint64(value);
    }

    public void writeInt64(int field, long value) throws IOException {
        writeTag(field, 0);
        writeRawVarint64(value);
    }

    public void writeUInt32(int field, int value) throws IOException {
        writeTag(field, 0);
        writeRawVarint64(value & 0xffffffffL);
    }

    public void writeBool(int field, boolean value) throws IOException {
        writeTag(field, 0);
        writeRawVarint64(value ? 1 : 0);
    }

    public void writeFixed32(int field, int value) throws IOException {
        writeTag(field, 5);
        for (int i = 0; i < 4; i++) {
            writeRawByte(value >> (8 * i));
        }
    }

    public void writeFloat(int field, float value) throws IOException {
        writeFixed32(field, Float.floatToIntBits(value));
    }

    public void writeString(int field, String value) throws IOException {
        writeTag(field, 2);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint64(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeMessage(int field, MessageNano message) throws IOException {
        writeTag(field, 2);
        writeRawVarint64(message.getCachedSize());
        message.writeTo(this);
    }

    public void writeRawBytes(byte[] bytes) throws IOException {
        if (bytes.length > limit - position) {
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    public static int computeInt32Size(int field, int value) {
        return tagSize(field) + (value >= 0 ? computeRawVarint32Size(value) : 10);
    }

    public static int computeInt64Size(int field, long value) {
        return tagSize(field) + varint64Size(value);
    }

    public static int computeUInt32Size(int field, int value) {
        return tagSize(field) + computeRawVarint32Size(value);
    }

    public static int computeBoolSize(int field, boolean value) {
        return tagSize(field) + 1;
    }

    public static int computeFixed32Size(int field, int value) {
        return tagSize(field) + 4;
    }

    public static int computeFloatSize(int field, float value) {
        return tagSize(field) + 4;
    }

    public static int computeStringSize(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return tagSize(field) + computeRawVarint32Size(length) + length;
    }

    public static int computeMessageSize(int field, MessageNano message) {
        int size = message.getSerializedSize();
        return tagSize(field) + computeRawVarint32Size(size) + size;
    }

    /** The size of {@code value} as an unsigned varint. */
    public static int computeRawVarint32Size(int value) {
        return varint64Size(value & 0xffffffffL);
    }

    private static int varint64Size(long value) {
        int size = 1;
        while ((value & ~0x7fL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private static int tagSize(int field) {
        return computeRawVarint32Size(field << 3);
    }

    private void writeTag(int field, int wireType) throws IOException {
        writeRawVarint64((field << 3 | wireType) & 0xffffffffL);
    }

    private void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7fL) != 0) {
            writeRawByte((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeRawByte(int value) throws IOException {
        // Running out of room throws a plain IOException here, where protobuf nano throws its
        // OutOfSpaceException, a subclass of IOException.
        if (position == limit) {
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        buffer[position++] = (byte) value;
    }
}
