// Stand-in of the maker's fork of protobuf nano (package ym, not served): a message that keeps the
// fields it doesn't know and writes them back.
package com.google.protobuf.nano.ym;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class ExtendableMessageNano<M extends ExtendableMessageNano<M>> extends MessageNano {

    /** The unknown fields as read, each with its tag. */
    protected List<byte[]> unknownFieldData;

    @Override
    protected int computeSerializedSize() {
        int size = 0;
        if (unknownFieldData != null) {
            for (byte[] field : unknownFieldData) {
                size += field.length;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (unknownFieldData != null) {
            for (byte[] field : unknownFieldData) {
                output.writeRawBytes(field);
            }
        }
    }

    /** Keeps the field whose tag was just read; false at the end of a group. */
    protected final boolean storeUnknownField(CodedInputByteBufferNano input, int tag) throws IOException {
        int start = input.getPosition() - CodedOutputByteBufferNano.computeRawVarint32Size(tag);
        if (!input.skipField(tag)) {
            return false;
        }
        if (unknownFieldData == null) {
            unknownFieldData = new ArrayList<>();
        }
        unknownFieldData.add(input.getData(start, input.getPosition()));
        return true;
    }
}
