// Stand-in of the maker's fork of protobuf nano (package ym, not served): WireFormatNano.
package com.google.protobuf.nano.ym;

import java.io.IOException;

public final class WireFormatNano {

    private WireFormatNano() {
    }

    /** How many fields with {@code tag} follow in a row, the one whose tag was just read included. */
    public static int getRepeatedFieldArrayLength(CodedInputByteBufferNano input, int tag) throws IOException {
        int start = input.getPosition();
        int length = 1;
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            length++;
        }
        input.rewindToPosition(start);
        return length;
    }
}
