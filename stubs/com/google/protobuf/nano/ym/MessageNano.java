// Stand-in of the maker's fork of protobuf nano (package ym, not served): the base of a message.
package com.google.protobuf.nano.ym;

import java.io.IOException;

public abstract class MessageNano {

    /** The size computed last, or -1. */
    protected volatile int cachedSize = -1;

    public int getCachedSize() {
        return cachedSize < 0 ? getSerializedSize() : cachedSize;
    }

    public int getSerializedSize() {
        cachedSize = computeSerializedSize();
        return cachedSize;
    }

    protected int computeSerializedSize() {
        return 0;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    }

    public abstract MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException;
}
