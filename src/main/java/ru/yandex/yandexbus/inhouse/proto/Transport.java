/*
 * Defines a protocol buffer message holding three optional string URLs and registers it as
 * extension field 31 of ConfigProtos.Config. Config instances are immutable: they are built
 * through Config.Builder or parsed by PARSER, whose stream constructor reads tagged fields until
 * end of input. Each string field is stored as an Object holding either a String or a UTF-8
 * ByteString, and whichever getter is called converts and caches the other form. The static
 * initializer at the end builds the file descriptor, with ConfigProtos' descriptor as a
 * dependency. It then fills in the message descriptor, the reflection accessor table and the
 * extension's descriptor, and every reflection-based method depends on that having run.
 */
package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class Transport {
    /**
     * The private constructor keeps this holder from being instantiated, so all of its members are
     * used statically.
     */
    private Transport() {
    }

    /**
     * Only the config extension is added. A registry without it leaves field 31 of
     * ConfigProtos.Config as an unknown field instead of decoding it into a typed Config.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registry.add(Transport.config);
    }

    /**
     * Extension number of config. Because the payload is a length-delimited message, its wire tag
     * is (31 << 3) | 2 = 250. The extension's descriptor stays unset until the static initializer
     * calls internalInit.
     */
    public static final int CONFIG_FIELD_NUMBER = 31;
    // optional extension: .yandex.maps.mobile.config.Config
    // of type .yandex.maps.mobile.masstransit.Config
    public static final GeneratedMessage.GeneratedExtension<
            ConfigProtos.Config, Config> config = GeneratedMessage.newFileScopedGeneratedExtension(
            Config.class,
            Config.getDefaultInstance());

    /**
     * Immutable message with three optional strings. bitField0_ records which of them were
     * explicitly present, separately from their values, which default to "".
     */
    public static final class Config extends
            GeneratedMessage
            implements ConfigOrBuilder {
        // Use Config.newBuilder() to construct.
        private Config(GeneratedMessage.Builder<?> builder) {
            super(builder);
            // Only the unknown fields are taken here; buildPartial copies the field values and
            // presence bits into the new instance afterwards.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance. Its fields stay null until the static block at the
         * end of the class calls initFields.
         */
        private Config(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final Config defaultInstance;

        public static Config getDefaultInstance() {
            return defaultInstance;
        }

        public Config getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds fields whose tags this class does not recognize. writeTo emits them again, so a
         * parse-then-serialize round trip keeps them.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Config(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Fields are set to "" before reading, so fields absent from the input read back as
            // empty strings rather than null.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop through the case 0
                    // branch.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognized tags go into the unknown-field builder. A false return
                            // (an end-group tag) stops parsing at that point.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // A tag is (field number << 3) | wire type. Length-delimited type 2 gives
                        // 10 for field 1, 18 for field 2 and 26 for field 3. If a field repeats,
                        // the last value wins.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            // Raw bytes are stored without UTF-8 checking; decoding is deferred to
                            // the String getter.
                            searchUrl_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            suggestUrl_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            masstransitUrl_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so Builder.mergeFrom can
                // still merge whatever was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped in the protocol exception type so callers handle
                // a single exception kind.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message has a built,
                // immutable unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Static field filled in by the descriptor assigner in the outer static initializer;
            // it is null before that runs.
            return Transport.internal_static_yandex_maps_mobile_masstransit_Config_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Lazily binds the accessor names listed in the static initializer to the methods of
            // Config and Builder, for reflective field access.
            return Transport.internal_static_yandex_maps_mobile_masstransit_Config_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Config.class, Config.Builder.class);
        }

        /**
         * Presence bits: 0x1 is search_url, 0x2 is suggest_url, 0x4 is masstransit_url. A cleared
         * bit means the getter returns the default "" and serialization skips the field.
         */
        private int bitField0_;
        public static final int SEARCH_URL_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the two getters below switch between them.
         */
        private Object searchUrl_;

        public boolean hasSearchUrl() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes a parsed ByteString on first use. It caches the String only when the bytes are
         * valid UTF-8, so invalid bytes are kept as they are for reserialization and are decoded
         * again, with replacement characters, on every call.
         */
        public String getSearchUrl() {
            Object ref = searchUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    searchUrl_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String to UTF-8 and stores the ByteString in its place. A later
         * getSearchUrl decodes again, so alternating calls keep converting.
         */
        public ByteString
        getSearchUrlBytes() {
            Object ref = searchUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                searchUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same String/ByteString caching scheme as search_url, using presence bit 0x2.
         */
        public static final int SUGGEST_URL_FIELD_NUMBER = 2;
        private Object suggestUrl_;

        public boolean hasSuggestUrl() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Caches the decoded String only for valid UTF-8 input, as getSearchUrl does.
         */
        public String getSuggestUrl() {
            Object ref = suggestUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    suggestUrl_ = s;
                }
                return s;
            }
        }

        /**
         * Replaces a cached String with its UTF-8 encoding, the form that serialization reads.
         */
        public ByteString
        getSuggestUrlBytes() {
            Object ref = suggestUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                suggestUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same scheme again, using presence bit 0x4.
         */
        public static final int MASSTRANSIT_URL_FIELD_NUMBER = 3;
        private Object masstransitUrl_;

        public boolean hasMasstransitUrl() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Decodes lazily and caches only valid UTF-8, like the other String getters.
         */
        public String getMasstransitUrl() {
            Object ref = masstransitUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    masstransitUrl_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes on demand; writeTo and getSerializedSize both call this, so the encoding is
         * cached after the first of them.
         */
        public ByteString
        getMasstransitUrlBytes() {
            Object ref = masstransitUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                masstransitUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Shared by the parsing constructor and the default instance, so neither ever exposes a
         * null field.
         */
        private void initFields() {
            searchUrl_ = "";
            suggestUrl_ = "";
            masstransitUrl_ = "";
        }

        /**
         * Tri-state cache: -1 is not yet checked, 1 is initialized, 0 is not. With no required
         * fields, the check always ends at 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Computes and caches the size before writing. Only fields whose presence bit is set
            // are written, so an explicitly set "" is still emitted while an unset field is not.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getSearchUrlBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getSuggestUrlBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getMasstransitUrlBytes());
            }
            // Unknown fields are appended after the known ones.
            getUnknownFields().writeTo(output);
        }

        /**
         * The cache is never reset because the message is immutable. For example, search_url "abc"
         * alone adds 1 tag byte + 1 length byte + 3 data bytes = 5.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getSearchUrlBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getSuggestUrlBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getMasstransitUrlBytes());
            }
            // Unknown fields count toward the size so that it matches what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization does not depend on this class's field layout, because writeReplace
         * hands serialization to the parent's replacement form.
         */
        private static final long serialVersionUID = 0L;

        @Override
        protected Object
        writeReplace()
                throws java.io.ObjectStreamException {
            // Delegates to the parent class, which substitutes a replacement form for Java
            // serialization.
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload delegates to PARSER. The parser's non-partial methods also
         * check isInitialized, which always passes here.
         */
        public static Config parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Config parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Config parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Config parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Config parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static Config parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can share one stream.
         */
        public static Config parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Config parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Config parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static Config parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a fresh builder with all fields unset.
         */
        public static Config.Builder newBuilder() {
            return Builder.create();
        }

        public Config.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Only fields present in the prototype are copied, along with its unknown fields.
         */
        public static Config.Builder newBuilder(Config prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Config.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * A builder created with a parent lets onChanged notify that enclosing builder of edits.
         */
        @Override
        protected Config.Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Mutable counterpart of Config with its own presence bits and String/ByteString fields.
         * buildPartial copies them into a new Config, so later edits never affect messages already
         * built.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements ConfigOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Transport.internal_static_yandex_maps_mobile_masstransit_Config_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Transport.internal_static_yandex_maps_mobile_masstransit_Config_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Config.class, Config.Builder.class);
            }

            // Construct using Transport.Config.newBuilder()
            private Builder() {
                // Construction only resets internal state; every field starts at "" with its
                // presence bit clear.
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // The branch is empty, so this call has no effect for this message.
                if (Config.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Resets each value to "" and clears its presence bit, after the parent clears the
                // unknown fields.
                super.clear();
                searchUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                suggestUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                masstransitUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Builder clone() {
                // Snapshots the current state into a message and merges it into a fresh builder.
                // Only fields present in the snapshot are carried over, and the rest keep their
                // defaults.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Transport.internal_static_yandex_maps_mobile_masstransit_Config_descriptor;
            }

            @Override
            public Config getDefaultInstanceForType() {
                return Config.getDefaultInstance();
            }

            @Override
            public Config build() {
                // isInitialized is always true for this message, so this never throws here.
                Config result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Config buildPartial() {
                // Values are copied whether or not their bits are set, but the result only gets
                // the bits that were set. For example, a builder with only 0x4 set yields a
                // message where only hasMasstransitUrl() is true.
                Config result = new Config(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The String or ByteString object is shared, not copied. Both types are immutable,
                // so the builder and the message cannot affect each other through it.
                result.searchUrl_ = searchUrl_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.suggestUrl_ = suggestUrl_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.masstransitUrl_ = masstransitUrl_;
                result.bitField0_ = to_bitField0_;
                // Tells the parent builder logic that a message was built from this state.
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Non-Config messages fall back to the parent's descriptor-based merge.
                if (other instanceof Config) {
                    return mergeFrom((Config) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Config other) {
                // The identity check skips the work for the default instance, which has no present
                // fields and no unknown fields.
                if (other == Config.getDefaultInstance()) {
                    return this;
                }
                // Only present fields overwrite this builder. Merging a message with just
                // suggest_url "x" into one with search_url "a" gives both, "a" and "x".
                if (other.hasSearchUrl()) {
                    bitField0_ |= 0x00000001;
                    searchUrl_ = other.searchUrl_;
                    onChanged();
                }
                if (other.hasSuggestUrl()) {
                    bitField0_ |= 0x00000002;
                    suggestUrl_ = other.suggestUrl_;
                    onChanged();
                }
                if (other.hasMasstransitUrl()) {
                    bitField0_ |= 0x00000004;
                    masstransitUrl_ = other.masstransitUrl_;
                    onChanged();
                }
                // Unknown fields from other are combined with those already held.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Config parsedMessage = null;
                try {
                    // The partial parse skips the initialization check, so a message with missing
                    // fields still comes back.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partial message is kept so the finally block merges it
                    // before the exception propagates, which leaves the fields read so far in this
                    // builder.
                    parsedMessage = (Config) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same bit layout as Config.bitField0_. The bits are translated one by one in
             * buildPartial.
             */
            private int bitField0_;

            // optional string search_url = 1;
            private Object searchUrl_ = "";

            public boolean hasSearchUrl() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Unlike the Config getter, this always caches the decoded String. Invalid UTF-8 is
             * therefore replaced for good, and a later getSearchUrlBytes re-encodes the decoded
             * text.
             */
            public String getSearchUrl() {
                Object ref = searchUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    searchUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Converts the cached String to bytes and keeps the bytes as the cached form.
             */
            public ByteString
            getSearchUrlBytes() {
                Object ref = searchUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    searchUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSearchUrl(
                    String value) {
                // A null value is rejected here, so the field always holds a String or a
                // ByteString.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                searchUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the bit and restores the default instance's value, which is "".
             */
            public Builder clearSearchUrl() {
                bitField0_ = (bitField0_ & ~0x00000001);
                searchUrl_ = getDefaultInstance().getSearchUrl();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given, with no UTF-8 check; the next getSearchUrl decodes them.
             */
            public Builder setSearchUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                searchUrl_ = value;
                onChanged();
                return this;
            }

            // optional string suggest_url = 2;
            private Object suggestUrl_ = "";

            /**
             * Presence follows bit 0x2, which only setSuggestUrl, setSuggestUrlBytes and mergeFrom
             * set.
             */
            public boolean hasSuggestUrl() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Caches the decoded String unconditionally, as the builder's getSearchUrl does.
             */
            public String getSuggestUrl() {
                Object ref = suggestUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    suggestUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getSuggestUrlBytes() {
                Object ref = suggestUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    suggestUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null, sets bit 0x2, and notifies any parent through onChanged.
             */
            public Builder setSuggestUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                suggestUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x2 and resets the value to "" taken from the default instance.
             */
            public Builder clearSuggestUrl() {
                bitField0_ = (bitField0_ & ~0x00000002);
                suggestUrl_ = getDefaultInstance().getSuggestUrl();
                onChanged();
                return this;
            }

            /**
             * The bytes are stored without UTF-8 validation.
             */
            public Builder setSuggestUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                suggestUrl_ = value;
                onChanged();
                return this;
            }

            // optional string masstransit_url = 3;
            private Object masstransitUrl_ = "";

            /**
             * Presence follows bit 0x4.
             */
            public boolean hasMasstransitUrl() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Decodes and caches the String regardless of whether the bytes were valid UTF-8.
             */
            public String getMasstransitUrl() {
                Object ref = masstransitUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    masstransitUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getMasstransitUrlBytes() {
                Object ref = masstransitUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    masstransitUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and marks the field present with bit 0x4.
             */
            public Builder setMasstransitUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                masstransitUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * After this, buildPartial leaves hasMasstransitUrl() false in the result.
             */
            public Builder clearMasstransitUrl() {
                bitField0_ = (bitField0_ & ~0x00000004);
                masstransitUrl_ = getDefaultInstance().getMasstransitUrl();
                onChanged();
                return this;
            }

            /**
             * Unchecked bytes; serialization writes them unchanged.
             */
            public Builder setMasstransitUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                masstransitUrl_ = value;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:yandex.maps.mobile.masstransit.Config)
        }

        /**
         * Each parse creates a Config through the stream constructor; the inherited parse methods
         * sit on top of parsePartialFrom.
         */
        public static Parser<Config>
                PARSER = new AbstractParser<Config>() {
            public Config parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Config(input, extensionRegistry);
            }
        };

        @Override
        public Parser<Config> getParserForType() {
            return PARSER;
        }

        static {
            // Builds the shared default instance, whose presence bits are all clear. mergeFrom
            // compares against it by identity.
            defaultInstance = new Config(true);
            // The noInit constructor leaves the fields null, so they must be set to "" here before
            // any getter runs.
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:yandex.maps.mobile.masstransit.Config)
    }

    /**
     * Read-only view implemented by both Config and Config.Builder, so code that only reads the
     * three URLs can take either one.
     */
    public interface ConfigOrBuilder
            extends MessageOrBuilder {

        // optional string search_url = 1;
        boolean hasSearchUrl();

        String getSearchUrl();

        ByteString
        getSearchUrlBytes();

        // optional string suggest_url = 2;
        boolean hasSuggestUrl();

        String getSuggestUrl();

        ByteString
        getSuggestUrlBytes();

        // optional string masstransit_url = 3;
        boolean hasMasstransitUrl();

        String getMasstransitUrl();

        ByteString
        getMasstransitUrlBytes();
    }

    /**
     * Both fields are filled in by the assigner below and stay null until the outer static
     * initializer has finished.
     */
    private static Descriptors.Descriptor
            internal_static_yandex_maps_mobile_masstransit_Config_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_yandex_maps_mobile_masstransit_Config_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized form of the file descriptor, passed as-is to the descriptor builder below.
        String[] descriptorData = {
                "\n\026common/transport.proto\022\036yandex.maps.mob" +
                        "ile.masstransit\032\023common/config.proto\"J\n\006C" +
                        "onfig\022\022\n\nsearch_url\030\001 \001(\t\022\023\n\013suggest_url" +
                        "\030\002 \001(\t\022\027\n\017masstransit_url\030\003 \001(\t:Y\n\006confi" +
                        "g\022!.yandex.maps.mobile.config.Config\030\037 \001" +
                        "(\0132&.yandex.maps.mobile.masstransit.ConfigB\033\n\031ru.yandex.yandexbus.proto" +
                        ""
        };
        // Callback run once the file descriptor is built; it fills in the static descriptor fields
        // that the accessors read.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_yandex_maps_mobile_masstransit_Config_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        internal_static_yandex_maps_mobile_masstransit_Config_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_yandex_maps_mobile_masstransit_Config_descriptor,
                                new String[]{"SearchUrl", "SuggestUrl", "MasstransitUrl",});
                        // Binds the config extension to the file's only extension descriptor.
                        // Until this runs, the extension cannot be used for parsing or
                        // registering.
                        Transport.config.internalInit(descriptor.getExtensions().get(0));
                        // Returning null means no extra extension registry is supplied.
                        return null;
                    }
                };
        // ConfigProtos' descriptor is a dependency because the extension extends its Config
        // message, so that class is initialized before this file's descriptor is built.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                ConfigProtos.getDescriptor(),
                        }, assigner);
    }
}
