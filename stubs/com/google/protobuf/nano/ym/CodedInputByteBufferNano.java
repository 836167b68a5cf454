// Stand-in of the maker's fork of protobuf nano (package ym, not served): reads the protobuf wire
// format from a byte array.
package com.google.protobuf.nano.ym;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class CodedInputByteBufferNano {

    private final byte[] buffer;
    private final int start;
    private int position;
    private int limit;
    private int lastTag;

    public CodedInputByteBufferNano(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        start = offset;
        position = offset;
        limit = offset + length;
    }

    /** The next field's tag, or 0 at the end of the input or of the message being read. */
    public int readTag() throws IOException {
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (lastTag == 0) {
            throw new IOException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** Skips the field whose tag was just read; false when it ends a group. */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readRawVarint32());
                return true;
            case 3:
                while (readTag() != 0 && skipField(lastTag)) {
                    // skip the group's fields
                }
                checkLastTagWas((tag & ~7) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new IOException("Protocol message tag had invalid wire type.");
        }
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    public int readUInt32() throws IOException {
        return readRawVarint32();
    }

    public boolean readBool() throws IOException {
        return readRawVarint64() != 0;
    }

    public int readFixed32() throws IOException {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (readRawByte() & 0xff) << (8 * i);
        }
        return value;
    }

    public float readFloat() throws IOException {
        return Float.intBitsToFloat(readFixed32());
    }

    public String readString() throws IOException {
        int size = readRawVarint32();
        checkAvailable(size);
        String value = new String(buffer, position, size, StandardCharsets.UTF_8);
        position += size;
        return value;
    }

    /**
     * Nesting depth is not limited here, unlike the protobuf nano reader, which throws once
     * messages nest more than 64 deep.
     */
    public void readMessage(MessageNano message) throws IOException {
        int length = readRawVarint32();
        checkAvailable(length);
        int oldLimit = limit;
        limit = position + length;
        message.mergeFrom(this);
        checkLastTagWas(0);
        limit = oldLimit;
    }

    public int getPosition() {
        return position - start;
    }

    /**
     * Any position is taken as it is, where the protobuf nano reader throws
     * IllegalArgumentException for one that is negative or past the current position.
     */
    public void rewindToPosition(int newPosition) {
        position = start + newPosition;
    }

    byte[] getData(int from, int to) {
        return Arrays.copyOfRange(buffer, start + from, start + to);
    }

    private void checkLastTagWas(int value) throws IOException {
        if (lastTag != value) {
            throw new IOException("Protocol message end-group tag did not match expected tag.");
        }
    }

    private int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("CodedInputStream encountered a malformed varint.");
    }

    private byte readRawByte() throws IOException {
        checkAvailable(1);
        return buffer[position++];
    }

    private void skip(int size) throws IOException {
        checkAvailable(size);
        position += size;
    }

    private void checkAvailable(int size) throws IOException {
        if (size < 0 || size > limit - position) {
            throw new IOException("While parsing a protocol message, the input ended unexpectedly.");
        }
    }
}
