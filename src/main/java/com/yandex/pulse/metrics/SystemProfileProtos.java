/*
 * Defines the system profile message and its nested hardware, CPU, graphics, OS, network,
 * field-trial and client-info messages, each with the three protobuf nano hooks. writeTo emits
 * every non-null field under its field number, computeSerializedSize returns the byte count of
 * that same output, and mergeFrom decodes tags back into fields. A null field means absent: it is
 * neither written nor counted. Parent messages hold children by reference and reach their writeTo,
 * size and mergeFrom through writeMessage, computeMessageSize and readMessage, so the whole tree
 * is encoded or parsed in one pass. Unrecognized tags and out-of-range enum values go to the
 * ExtendableMessageNano unknown-field store and are written back after the known fields.
 */
package com.yandex.pulse.metrics;

import com.google.protobuf.nano.ym.CodedInputByteBufferNano;
import com.google.protobuf.nano.ym.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ym.ExtendableMessageNano;
import com.google.protobuf.nano.ym.InternalNano;
import com.google.protobuf.nano.ym.MessageNano;
import com.google.protobuf.nano.ym.WireFormatNano;

import java.io.IOException;

/**
 * Only a container for the nested message classes; it declares no methods of its own.
 */
public interface SystemProfileProtos {
    /**
     * Top-level profile message. Fields are written in ascending field-number order (2, 4, 5, 6,
     * 9, 10, 13, 26, 1000), not declaration order, so platform, declared second, is field 10 and
     * goes out after the field trials.
     */
    public static final class SystemProfileProto
            extends ExtendableMessageNano<SystemProfileProto> {

        public String appVersion = null;
        /**
         * When parsing, only 0 through 4 are accepted; any other number leaves this field as it
         * was and is kept as unknown data. writeTo does not check the range.
         */
        public Integer platform = null;
        public String deviceId = null;
        public OS osInfo = null;
        public Hardware hardware = null;
        public Network network = null;
        /**
         * Starts as the shared zero-length array rather than null, so length checks work without a
         * null test. mergeFrom never writes into the old array; it builds a longer one and
         * replaces the reference.
         */
        public FieldTrial[] fieldTrials = FieldTrial.emptyTrials();
        public Yandex yandexInfo = null;
        public String locale = null;

        /**
         * Starts with no unknown fields and a cached size of -1, which marks the size as not yet
         * computed, so getCachedSize computes it on first use.
         */
        public SystemProfileProto() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * The fields emitted here and the sums in computeSerializedSize must match in number, type
         * and null checks. writeMessage prefixes each nested message with its size, so a mismatch
         * would corrupt that length prefix and every byte after it.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (appVersion != null) {
                output.writeString(2, appVersion);
            }
            if (deviceId != null) {
                output.writeString(4, deviceId);
            }
            if (osInfo != null) {
                output.writeMessage(5, osInfo);
            }
            if (hardware != null) {
                output.writeMessage(6, hardware);
            }
            // Null entries are skipped, so an array such as {a, null, b} writes two field-9
            // records; computeSerializedSize skips nulls the same way.
            if (fieldTrials != null && fieldTrials.length > 0) {
                for (int i = 0; i < fieldTrials.length; i++
                    ) {
                    FieldTrial element = fieldTrials[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (platform != null) {
                output.writeInt32(10, platform);
            }
            if (network != null) {
                output.writeMessage(13, network);
            }
            if (locale != null) {
                output.writeString(26, locale);
            }
            if (yandexInfo != null) {
                // Field 1000 needs a two-byte tag, because 8002 does not fit in one varint byte;
                // computeMessageSize counts those two bytes.
                output.writeMessage(1000, yandexInfo);
            }
            // super.writeTo appends the stored unknown fields last, so a re-serialized message
            // keeps data it could not decode, though after all known fields rather than in its
            // original place.
            super.writeTo(output);
        }

        /**
         * Starts from the unknown-field size reported by the base class and adds tag bytes plus
         * payload for each non-null field; for example, appVersion "1.0" costs 1 tag byte + 1
         * length byte + 3 bytes = 5.
         */
        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appVersion != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, appVersion);
            }
            if (deviceId != null) {
                size += CodedOutputByteBufferNano.computeStringSize(4, deviceId);
            }
            if (osInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, osInfo);
            }
            if (hardware != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, hardware);
            }
            // Each non-null trial adds one tag byte, its length varint and its own size; two
            // trials with both ids set add 2 * (1 + 1 + 10) = 24 bytes.
            if (fieldTrials != null && fieldTrials.length > 0) {
                for (int i = 0; i < fieldTrials.length; i++
                    ) {
                    FieldTrial element = fieldTrials[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            // A negative platform counts as 10 bytes here, matching how writeInt32 sign-extends
            // it.
            if (platform != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, platform);
            }
            if (network != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, network);
            }
            if (locale != null) {
                size += CodedOutputByteBufferNano.computeStringSize(26, locale);
            }
            if (yandexInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1000, yandexInfo);
            }
            return size;
        }

        /**
         * Merges rather than replaces. Scalars and strings take the last value read, nested
         * messages are parsed into the existing instance (created on first sight), and field
         * trials are appended. Each case label is a wire tag, field number * 8 + wire type; for
         * example, 18 = 2 * 8 + 2 for length-delimited field 2.
         */
        @Override
        public final MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input or at the limit of an enclosing
                    // sub-message, and that ends this message.
                    case 0:
                        return this;
                    // Any tag not matched below, including a known field number arriving with a
                    // different wire type, is skipped and stored. storeUnknownField returns false
                    // on an end-group tag, which also ends parsing.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 18 is field 2, length-delimited; if appVersion appears twice, only the
                    // last string is kept.
                    case 18: {
                        appVersion = input.readString();
                        break;
                    }
                    case 80: {
                        // Values outside the known range are kept as unknown field data
                        int pos = input.getPosition();
                        int e = input.readInt32();
                        switch (e) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                platform = e;
                                break;
                            default: {
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        deviceId = input.readString();
                        break;
                    }
                    // If osInfo is already set, readMessage merges the new bytes into it instead
                    // of discarding it, so two field-5 records combine into one object.
                    case 42: {
                        if (osInfo == null) {
                            osInfo = new OS();
                        }
                        input.readMessage(osInfo);
                        break;
                    }
                    // Same create-if-null then merge pattern as osInfo.
                    case 50: {
                        if (hardware == null) {
                            hardware = new Hardware();
                        }
                        input.readMessage(hardware);
                        break;
                    }
                    // Tag 106 is field 13, length-delimited. Hardware uses the same tag value for
                    // its cpu field; that is fine because tags only have meaning within one
                    // message.
                    case 106: {
                        if (network == null) {
                            network = new Network();
                        }
                        input.readMessage(network);
                        break;
                    }
                    case 74: {
                        // Reads the whole run of consecutive repeated entries and appends them
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 74);
                        // getRepeatedFieldArrayLength counts the current tag plus every directly
                        // following tag 74, so arrayLength is at least 1. It then leaves the input
                        // at the first entry's payload.
                        int i = fieldTrials == null ? 0 : fieldTrials.length;
                        // Existing trials are kept. With 2 already present and a run of 3, i
                        // starts at 2 and newArray has length 5.
                        FieldTrial[] newArray = new FieldTrial[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(fieldTrials, 0, newArray, 0, i);
                        }
                        // Each entry except the last is followed by a readTag that consumes the
                        // next tag 74 of the run; in the example, indexes 2 and 3 are read this
                        // way.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FieldTrial();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry is read without consuming the tag after it, so the outer
                        // loop's readTag sees the first tag past the run; in the example this
                        // fills index 4.
                        newArray[i] = new FieldTrial();
                        input.readMessage(newArray[i]);
                        fieldTrials = newArray;
                        break;
                    }
                    // Tag 210 is field 26; as a varint it takes two bytes on the wire.
                    case 210: {
                        locale = input.readString();
                        break;
                    }
                    // Tag 8002 is field 1000; as with the other sub-messages, repeated records
                    // merge into the same Yandex object.
                    case 8002: {
                        if (yandexInfo == null) {
                            yandexInfo = new Yandex();
                        }
                        input.readMessage(yandexInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Pairs a trial id with a group id, both stored as fixed32. Each set value always costs
         * one tag byte plus four bytes, so a trial with both ids set is 10 bytes before its length
         * prefix.
         */
        public static final class FieldTrial extends
                ExtendableMessageNano<FieldTrial> {
            /**
             * volatile so that a thread that reads a non-null value also sees the fully built
             * array under the double-checked locking below.
             */
            private static volatile FieldTrial[] cachedTrials;

            /**
             * Returns one shared zero-length array, created lazily under the library-wide
             * InternalNano.LAZY_INIT_LOCK. The second null check stops two threads that both
             * passed the first from each creating an array.
             */
            public static FieldTrial[] emptyTrials() {
                if (cachedTrials == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (cachedTrials == null) {
                            cachedTrials = new FieldTrial[0];
                        }
                    }
                }
                return cachedTrials;
            }

            public Integer trialId = null;
            public Integer groupId = null;

            public FieldTrial() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            @Override
            public final void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (trialId != null) {
                    // writeFixed32 stores the int's bits as they are, so negative ids round-trip
                    // through readFixed32 unchanged.
                    output.writeFixed32(1, trialId);
                }
                if (groupId != null) {
                    output.writeFixed32(2, groupId);
                }
                super.writeTo(output);
            }

            @Override
            public final int computeSerializedSize() {
                // computeFixed32Size is constant for these field numbers: 1 tag byte + 4 bytes per
                // set id, whatever the value.
                int size = super.computeSerializedSize();
                if (trialId != null) {
                    size += CodedOutputByteBufferNano.computeFixed32Size(1, trialId);
                }
                if (groupId != null) {
                    size += CodedOutputByteBufferNano.computeFixed32Size(2, groupId);
                }
                return size;
            }

            @Override
            public final MessageNano mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 13 is field 1 with wire type 5 (32-bit), and 21 is field 2 with the
                        // same type. An id sent as a varint would have a different tag and go to
                        // the unknown-field store.
                        case 13: {
                            trialId = input.readFixed32();
                            break;
                        }
                        case 21: {
                            groupId = input.readFixed32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Device hardware description. The nested graphics and cpu messages are fields 8 and 13
         * and, when parsed, are merged into any existing instance.
         */
        public static final class Hardware extends
                ExtendableMessageNano<Hardware> {
            public String model = null;
            public Long memorySize = null;
            public String brand = null;
            public Integer screenWidth = null;
            public Integer screenHeight = null;
            public Float screenDensity = null;
            public CPU cpu = null;
            public Graphics graphics = null;

            public Hardware() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            /**
             * Fields go out in number order 1, 2, 4, 6, 7, 8, 12, 13, which puts graphics before
             * screenDensity and cpu last; computeSerializedSize has the same eight checks.
             */
            @Override
            public final void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (model != null) {
                    output.writeString(1, model);
                }
                // Int64 is a plain varint, so a memorySize of 2^32 takes 5 payload bytes plus the
                // tag.
                if (memorySize != null) {
                    output.writeInt64(2, memorySize);
                }
                if (brand != null) {
                    output.writeString(4, brand);
                }
                // Int32 is a plain varint: a width of 1080 takes 2 bytes, while a negative value
                // would be sign-extended to 10.
                if (screenWidth != null) {
                    output.writeInt32(6, screenWidth);
                }
                if (screenHeight != null) {
                    output.writeInt32(7, screenHeight);
                }
                if (graphics != null) {
                    output.writeMessage(8, graphics);
                }
                // Field 12 uses wire type 5, a fixed four-byte float, so screenDensity always
                // costs 5 bytes.
                if (screenDensity != null) {
                    output.writeFloat(12, screenDensity);
                }
                if (cpu != null) {
                    output.writeMessage(13, cpu);
                }
                super.writeTo(output);
            }

            @Override
            public final int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (model != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, model);
                }
                if (memorySize != null) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, memorySize);
                }
                if (brand != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, brand);
                }
                if (screenWidth != null) {
                    size += CodedOutputByteBufferNano.computeInt32Size(6, screenWidth);
                }
                if (screenHeight != null) {
                    size += CodedOutputByteBufferNano.computeInt32Size(7, screenHeight);
                }
                if (graphics != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, graphics);
                }
                if (screenDensity != null) {
                    size += CodedOutputByteBufferNano.computeFloatSize(12, screenDensity);
                }
                if (cpu != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(13, cpu);
                }
                return size;
            }

            /**
             * graphics and cpu follow the same create-if-null then readMessage pattern as the
             * parent's sub-messages, so repeated records merge into one object.
             */
            @Override
            public final MessageNano mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            model = input.readString();
                            break;
                        }
                        case 16: {
                            memorySize = input.readInt64();
                            break;
                        }
                        case 34: {
                            brand = input.readString();
                            break;
                        }
                        case 48: {
                            screenWidth = input.readInt32();
                            break;
                        }
                        case 56: {
                            screenHeight = input.readInt32();
                            break;
                        }
                        case 66: {
                            if (graphics == null) {
                                graphics = new Graphics();
                            }
                            input.readMessage(graphics);
                            break;
                        }
                        // Tag 101 is field 12 with the 32-bit wire type (12 * 8 + 5).
                        case 101: {
                            screenDensity = input.readFloat();
                            break;
                        }
                        case 106: {
                            if (cpu == null) {
                                cpu = new CPU();
                            }
                            input.readMessage(cpu);
                            break;
                        }
                    }
                }
            }

            /**
             * frequency and coreCount are unsigned varints. A negative Java int is written as its
             * unsigned 32-bit value in 5 bytes, and readUInt32 returns the same bits.
             */
            public static final class CPU extends ExtendableMessageNano<CPU> {
                public String architecture = null;
                public Integer frequency = null;
                public Integer coreCount = null;

                public CPU() {
                    unknownFieldData = null;
                    cachedSize = -1;
                }

                @Override
                public final void writeTo(CodedOutputByteBufferNano output)
                        throws IOException {
                    if (architecture != null) {
                        output.writeString(1, architecture);
                    }
                    if (frequency != null) {
                        output.writeUInt32(2, frequency);
                    }
                    if (coreCount != null) {
                        output.writeUInt32(3, coreCount);
                    }
                    super.writeTo(output);
                }

                @Override
                public final int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (architecture != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, architecture);
                    }
                    if (frequency != null) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(2, frequency);
                    }
                    if (coreCount != null) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(3, coreCount);
                    }
                    return size;
                }

                /**
                 * Tags 10, 16 and 24 are fields 1, 2 and 3. A frequency sent as a string would
                 * carry tag 18 and be stored as unknown data.
                 */
                @Override
                public final MessageNano mergeFrom(
                        CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default: {
                                if (!super.storeUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                            case 10: {
                                architecture = input.readString();
                                break;
                            }
                            case 16: {
                                frequency = input.readUInt32();
                                break;
                            }
                            case 24: {
                                coreCount = input.readUInt32();
                                break;
                            }
                        }
                    }
                }
            }

            /**
             * Graphics device description. Field numbers skip 5, so glVersion and extensions are
             * fields 6 and 7.
             */
            public static final class Graphics extends
                    ExtendableMessageNano<Graphics> {
                public Integer vendorId = null;
                public Integer rendererId = null;
                public String renderer = null;
                public String vendor = null;
                public String glVersion = null;
                public String extensions = null;

                public Graphics() {
                    unknownFieldData = null;
                    cachedSize = -1;
                }

                /**
                 * vendorId and rendererId are unsigned varints like the CPU counters; the four
                 * strings are length-delimited.
                 */
                @Override
                public final void writeTo(CodedOutputByteBufferNano output)
                        throws IOException {
                    if (vendorId != null) {
                        output.writeUInt32(1, vendorId);
                    }
                    if (rendererId != null) {
                        output.writeUInt32(2, rendererId);
                    }
                    if (renderer != null) {
                        output.writeString(3, renderer);
                    }
                    if (vendor != null) {
                        output.writeString(4, vendor);
                    }
                    if (glVersion != null) {
                        output.writeString(6, glVersion);
                    }
                    if (extensions != null) {
                        output.writeString(7, extensions);
                    }
                    super.writeTo(output);
                }

                @Override
                public final int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (vendorId != null) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, vendorId);
                    }
                    if (rendererId != null) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(2, rendererId);
                    }
                    if (renderer != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, renderer);
                    }
                    if (vendor != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, vendor);
                    }
                    if (glVersion != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(6, glVersion);
                    }
                    if (extensions != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(7, extensions);
                    }
                    return size;
                }

                /**
                 * Tags 8 and 16 are the two varint ids; 26, 34, 50 and 58 are the strings for
                 * fields 3, 4, 6 and 7.
                 */
                @Override
                public final MessageNano mergeFrom(
                        CodedInputByteBufferNano input)
                        throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default: {
                                if (!super.storeUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                            case 8: {
                                vendorId = input.readUInt32();
                                break;
                            }
                            case 16: {
                                rendererId = input.readUInt32();
                                break;
                            }
                            case 26: {
                                renderer = input.readString();
                                break;
                            }
                            case 34: {
                                vendor = input.readString();
                                break;
                            }
                            case 50: {
                                glVersion = input.readString();
                                break;
                            }
                            case 58: {
                                extensions = input.readString();
                                break;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Connection state. When parsing, connectionType accepts 0 through 8, and anything else is
         * stored as unknown data with the same rewind-and-store steps used for platform.
         */
        public static final class Network extends ExtendableMessageNano<Network> {

            public Boolean connected = null;
            public Integer connectionType = null;

            public Network() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            /**
             * connectionType is written whatever its value, even one that mergeFrom would reject
             * on the way back in.
             */
            @Override
            public final void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (connected != null) {
                    output.writeBool(1, connected);
                }
                if (connectionType != null) {
                    output.writeInt32(2, connectionType);
                }
                super.writeTo(output);
            }

            @Override
            public final int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (connected != null) {
                    size += CodedOutputByteBufferNano.computeBoolSize(1, connected);
                }
                if (connectionType != null) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, connectionType);
                }
                return size;
            }

            @Override
            public final MessageNano mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // readBool treats any nonzero varint as true.
                            connected = input.readBool();
                            break;
                        }
                        case 16: {
                            // Values 0 through 8 are accepted; for example, 9 rewinds to pos and
                            // is stored with its tag as unknown data, leaving connectionType
                            // unchanged.
                            int pos = input.getPosition();
                            int e = input.readInt32();
                            switch (e) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                    connectionType = e;
                                    break;
                                default: {
                                    input.rewindToPosition(pos);
                                    storeUnknownField(input, tag);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Operating system name, version, build and rooted flag, all optional and parsed from tags
         * 10, 18, 26 and 32.
         */
        public static final class OS extends ExtendableMessageNano<OS> {
            public String name = null;
            public String version = null;
            public String build = null;
            public Boolean rooted = null;

            public OS() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            @Override
            public final void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (name != null) {
                    output.writeString(1, name);
                }
                if (version != null) {
                    output.writeString(2, version);
                }
                if (build != null) {
                    output.writeString(3, build);
                }
                // A bool always costs two bytes here: tag 32 and a single 0 or 1 byte.
                if (rooted != null) {
                    output.writeBool(4, rooted);
                }
                super.writeTo(output);
            }

            @Override
            public final int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (name != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, name);
                }
                if (version != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, version);
                }
                if (build != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, build);
                }
                if (rooted != null) {
                    size += CodedOutputByteBufferNano.computeBoolSize(4, rooted);
                }
                return size;
            }

            @Override
            public final MessageNano mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            name = input.readString();
                            break;
                        }
                        case 18: {
                            version = input.readString();
                            break;
                        }
                        case 26: {
                            build = input.readString();
                            break;
                        }
                        case 32: {
                            rooted = input.readBool();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Client identification, carried as field 1000 of the profile. Its own field numbers 1, 6
         * and 12 leave gaps, and clientType accepts only 0 through 2 when parsing.
         */
        public static final class Yandex extends ExtendableMessageNano<Yandex> {

            public String clientId = null;
            public String clientName = null;
            public Integer clientType = null;

            public Yandex() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            /**
             * Field 12's tag 96 fits in one byte, so a clientType of 2 costs 2 bytes.
             */
            @Override
            public final void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (clientId != null) {
                    output.writeString(1, clientId);
                }
                if (clientName != null) {
                    output.writeString(6, clientName);
                }
                if (clientType != null) {
                    output.writeInt32(12, clientType);
                }
                super.writeTo(output);
            }

            @Override
            public final int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (clientId != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, clientId);
                }
                if (clientName != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, clientName);
                }
                if (clientType != null) {
                    size += CodedOutputByteBufferNano.computeInt32Size(12, clientType);
                }
                return size;
            }

            @Override
            public final MessageNano mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            clientId = input.readString();
                            break;
                        }
                        case 50: {
                            clientName = input.readString();
                            break;
                        }
                        case 96: {
                            // Tag 96 is field 12 as a varint; a value of 3 is rewound and stored
                            // as unknown, leaving clientType as it was.
                            int pos = input.getPosition();
                            int e = input.readInt32();
                            switch (e) {
                                case 0:
                                case 1:
                                case 2:
                                    clientType = e;
                                    break;
                                default: {
                                    input.rewindToPosition(pos);
                                    storeUnknownField(input, tag);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

    }
}
