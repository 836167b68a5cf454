package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the descriptor and accessor table for the Phone message; Phone reads both statics, so they
 * must be set before any reflective access such as getDescriptor or internalGetFieldAccessorTable
 * is used.
 */
public final class BusinessProtos {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Phone_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Phone_fieldAccessorTable;

    /**
     * Immutable message with seven optional fields. Each has-bit in bitField0_ records whether the
     * field was set explicitly, which is separate from its value: an unset int field still reads 0
     * and an unset string reads "".
     */
    public static final class Phone extends GeneratedMessage implements PhoneOrBuilder {
        public static final int COUNTRY_FIELD_NUMBER = 3;
        public static final int EXT_FIELD_NUMBER = 6;
        public static final int FORMATTED_FIELD_NUMBER = 2;
        public static final int INFO_FIELD_NUMBER = 7;
        public static final int NUMBER_FIELD_NUMBER = 5;
        public static final int PREFIX_FIELD_NUMBER = 4;
        public static final int TYPE_FIELD_NUMBER = 1;
        /**
         * Parses leniently into a partial message. On failure the partly filled message is
         * attached to the thrown exception so callers can see how far parsing got. Required-field
         * checks are left to build(), never done here.
         */
        public static Parser<Phone> PARSER = new AbstractParser<Phone>() {
            @Override
            public final Phone parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Phone.Builder builder = Phone.newBuilder();
                try {
                    builder.mergeFrom_12(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // attach what was parsed so far to the exception
                    e.a = builder.buildPartial();
                    throw e;
                } catch (IOException e) {
                    // Plain IOExceptions are wrapped so every parse failure surfaces as
                    // InvalidProtocolBufferException with the partial result attached.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.a = builder.buildPartial();
                    throw wrapped;
                }
                return builder.buildPartial();
            }
        };
        /**
         * Shared default instance. The noInit constructor leaves fields null, so the static block
         * below must run initFields before anyone reads it.
         */
        private static final Phone defaultInstance = new Phone(true);
        private int bitField0_;
        private int country_;
        private int ext_;
        /**
         * Holds either a String or a ByteString. The getters convert lazily between the two forms
         * and cache the result in this field.
         */
        private Object formatted_;
        private Object info_;
        private int number_;
        private int prefix_;
        private Type type_;
        /**
         * Fields the parser did not recognise, kept with the message so they can be carried over
         * rather than dropped.
         */
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private Phone(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance; fields stay unset until initFields runs.
         */
        private Phone(boolean noInit) {
            this.unknownFields = UnknownFieldSet.b();
        }

        public static Phone getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_yandex_maps_search_business_Phone_descriptor;
        }

        /**
         * Defaults for an empty message: type is PHONE rather than the first ordinal, and the
         * numeric fields are 0. has-bits are not touched, so all fields still report unset.
         */
        private void initFields() {
            this.type_ = Type.PHONE;
            this.formatted_ = "";
            this.country_ = 0;
            this.prefix_ = 0;
            this.number_ = 0;
            this.ext_ = 0;
            this.info_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Copies prototype into a fresh builder; the prototype itself is never modified.
         */
        public static Builder newBuilder(Phone prototype) {
            return newBuilder().mergeFrom_13(prototype);
        }

        public static Phone parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Phone parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Phone parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Phone parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Phone parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Phone parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Phone parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Phone parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Phone parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Phone parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public final int getCountry() {
            return this.country_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public final Phone getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getExt() {
            return this.ext_;
        }

        /**
         * Decodes lazily from bytes. The decoded String is cached only when the bytes are valid
         * UTF-8 (bs.e()), so invalid input is decoded again on every call and the original bytes
         * are kept for re-serialisation.
         */
        @Override
        public final String getFormatted() {
            Object ref = this.formatted_;
            if (ref instanceof String) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.d();
            if (bs.e()) {
                this.formatted_ = s;
            }
            return s;
        }

        /**
         * Encodes a cached String to bytes once and keeps the bytes. Later calls to getFormatted
         * decode them again, and cache the result only if valid.
         */
        @Override
        public final ByteString getFormattedBytes() {
            Object ref = this.formatted_;
            if (!(ref instanceof String)) {
                return (ByteString)ref;
            }
            ByteString b = ByteString.a((String)ref);
            this.formatted_ = b;
            return b;
        }

        /**
         * Same lazy decode and valid-UTF-8 caching rule as getFormatted.
         */
        @Override
        public final String getInfo() {
            Object ref = this.info_;
            if (ref instanceof String) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.d();
            if (bs.e()) {
                this.info_ = s;
            }
            return s;
        }

        @Override
        public final ByteString getInfoBytes() {
            Object ref = this.info_;
            if (!(ref instanceof String)) {
                return (ByteString)ref;
            }
            ByteString b = ByteString.a((String)ref);
            this.info_ = b;
            return b;
        }

        @Override
        public final int getNumber() {
            return this.number_;
        }

        @Override
        public final Parser<Phone> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getPrefix() {
            return this.prefix_;
        }

        @Override
        public final Type getType() {
            return this.type_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * The has-bit masks are 1 type, 2 formatted, 4 country, 8 prefix, 16 number, 32 ext, 64
         * info. These follow declaration order, not the wire field numbers; for example country is
         * wire field 3 but uses mask 4.
         */
        @Override
        public final boolean hasCountry() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public final boolean hasExt() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public final boolean hasFormatted() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public final boolean hasInfo() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public final boolean hasNumber() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public final boolean hasPrefix() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public final boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_yandex_maps_search_business_Phone_fieldAccessorTable.a(Phone.class, Builder.class);
        }

        @Override
        public final MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public final Message.Builder toBuilder() {
            return toBuilder_2();
        }

        public final Builder toBuilder_2() {
            return newBuilder(this);
        }

        /**
         * index is the position in the descriptor's value list; value is the wire number. For
         * example FAX has index 1 and value 2. Keep the two in step with the descriptor.
         */
        public enum Type implements ProtocolMessageEnum {
            PHONE(0, 1),
            FAX(1, 2),
            PHONE_FAX(2, 3);
            
            public static final int FAX_VALUE = 2;
            public static final int PHONE_FAX_VALUE = 3;
            public static final int PHONE_VALUE = 1;
            /**
             * Maps wire numbers to constants. An unknown number yields null, which callers treat
             * as an unrecognised value.
             */
            private static Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
                public final Internal.EnumLite findValueByNumber(int number) {
                    return findValueByNumber_2(number);
                }

                public final Type findValueByNumber_2(int number) {
                    return Type.valueOf(number);
                }
            };
            private static final Type[] VALUES = values();
            private final int index;
            private final int value;

            Type(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) Phone.getDescriptor().g().get(0);
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Returns null for any number other than 1 to 3, including 0, rather than throwing.
             */
            public static Type valueOf(int value) {
                switch (value) {
                    case 1:
                        return PHONE;
                    case 2:
                        return FAX;
                    case 3:
                        return PHONE_FAX;
                    default:
                        return null;
                }
            }

            /**
             * Only descriptors of this enum are accepted. desc.a is used as an index into VALUES,
             * so declaration order must match descriptor order.
             */
            public static Type valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.c == getDescriptor()) {
                    return VALUES[desc.a];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().d().get(this.index);
            }
        }

        /**
         * Mutable counterpart of Phone. It keeps its own has-bits, which buildPartial copies into
         * the message. It also takes a parent so changes can be reported through onChanged.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements PhoneOrBuilder {
            private int bitField0_;
            private int country_;
            private int ext_;
            private Object formatted_;
            private Object info_;
            private int number_;
            private int prefix_;
            private Type type_;

            /**
             * Object defaults are set eagerly so getters never see null. The ints default to 0
             * through the language.
             */
            private Builder() {
                this.type_ = Type.PHONE;
                this.formatted_ = "";
                this.info_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.type_ = Type.PHONE;
                this.formatted_ = "";
                this.info_ = "";
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return BusinessProtos.internal_static_yandex_maps_search_business_Phone_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = Phone.alwaysUseFieldBuilders;
            }

            @Override
            public final MessageLite build_2() {
                return build();
            }

            /**
             * Throws if the result fails isInitialized. buildPartial skips this check.
             */
            @Override
            public final Phone build() {
                Phone result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final MessageLite buildPartial_2() {
                return buildPartial();
            }

            /**
             * Every value is copied whether or not its has-bit is set; only the set bits move into
             * the result. So an unset field still passes its current value along, normally the
             * default. to_bitField0_ starts at 0 so that bits never set in the builder stay clear.
             */
            @Override
            public final Phone buildPartial() {
                Phone result = new Phone(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.type_ = this.type_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.formatted_ = this.formatted_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.country_ = this.country_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.prefix_ = this.prefix_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.number_ = this.number_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.ext_ = this.ext_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.info_ = this.info_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public final Message.Builder clear_2() {
                return clear();
            }

            @Override
            public final MessageLite.Builder clear_3() {
                return clear();
            }

            /**
             * Resets each field to the same default as initFields and clears its has-bit. Each
             * negative mask is the complement of one bit: -2 clears 1, -3 clears 2, -5 clears 4,
             * and so on up to -65 clearing 64.
             */
            @Override
            public final Builder clear() {
                super.clear();
                this.type_ = Type.PHONE;
                this.bitField0_ &= -2;
                this.formatted_ = "";
                this.bitField0_ &= -3;
                this.country_ = 0;
                this.bitField0_ &= -5;
                this.prefix_ = 0;
                this.bitField0_ &= -9;
                this.number_ = 0;
                this.bitField0_ &= -17;
                this.ext_ = 0;
                this.bitField0_ &= -33;
                this.info_ = "";
                this.bitField0_ &= -65;
                return this;
            }

            public final Builder clearCountry() {
                this.bitField0_ &= -5;
                this.country_ = 0;
                onChanged();
                return this;
            }

            public final Builder clearExt() {
                this.bitField0_ &= -33;
                this.ext_ = 0;
                onChanged();
                return this;
            }

            /**
             * Restores the default instance's value (""). The has-bit is cleared first; the value
             * and the bit are kept in sync together.
             */
            public final Builder clearFormatted() {
                this.bitField0_ &= -3;
                this.formatted_ = Phone.getDefaultInstance().getFormatted();
                onChanged();
                return this;
            }

            public final Builder clearInfo() {
                this.bitField0_ &= -65;
                this.info_ = Phone.getDefaultInstance().getInfo();
                onChanged();
                return this;
            }

            public final Builder clearNumber() {
                this.bitField0_ &= -17;
                this.number_ = 0;
                onChanged();
                return this;
            }

            public final Builder clearPrefix() {
                this.bitField0_ &= -9;
                this.prefix_ = 0;
                onChanged();
                return this;
            }

            public final Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = Type.PHONE;
                onChanged();
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder clone_2() {
                return clone_5();
            }

            @Override
            public final Message.Builder clone_3() {
                return clone_5();
            }

            @Override
            public final MessageLite.Builder clone_4() {
                return clone_5();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return clone_5();
            }

            /**
             * Copies through buildPartial, so a clone of an incomplete builder does not throw.
             */
            @Override
            public final Builder clone_5() {
                return create().mergeFrom_13(buildPartial());
            }

            @Override
            public final int getCountry() {
                return this.country_;
            }

            @Override
            public final MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            @Override
            public final Phone getDefaultInstanceForType() {
                return Phone.getDefaultInstance();
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return BusinessProtos.internal_static_yandex_maps_search_business_Phone_descriptor;
            }

            @Override
            public final int getExt() {
                return this.ext_;
            }

            /**
             * Unlike the message getter, this caches the decoded String whatever the UTF-8
             * validity, because the builder is mutable and not shared.
             */
            @Override
            public final String getFormatted() {
                Object ref = this.formatted_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).d();
                this.formatted_ = s;
                return s;
            }

            @Override
            public final ByteString getFormattedBytes() {
                Object ref = this.formatted_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.a((String) ref);
                this.formatted_ = b;
                return b;
            }

            @Override
            public final String getInfo() {
                Object ref = this.info_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).d();
                this.info_ = s;
                return s;
            }

            @Override
            public final ByteString getInfoBytes() {
                Object ref = this.info_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.a((String) ref);
                this.info_ = b;
                return b;
            }

            @Override
            public final int getNumber() {
                return this.number_;
            }

            @Override
            public final int getPrefix() {
                return this.prefix_;
            }

            @Override
            public final Type getType() {
                return this.type_;
            }

            @Override
            public final boolean hasCountry() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public final boolean hasExt() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public final boolean hasFormatted() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public final boolean hasInfo() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public final boolean hasNumber() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public final boolean hasPrefix() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public final boolean hasType() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_Phone_fieldAccessorTable.a(Phone.class, Builder.class);
            }

            public final Builder setCountry(int value) {
                this.bitField0_ |= 4;
                this.country_ = value;
                onChanged();
                return this;
            }

            public final Builder setExt(int value) {
                this.bitField0_ |= 32;
                this.ext_ = value;
                onChanged();
                return this;
            }

            /**
             * Null is rejected with NullPointerException and leaves the builder unchanged. An
             * empty string is accepted and does set the has-bit.
             */
            public final Builder setFormatted(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.formatted_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Stores the bytes as given without a UTF-8 check; decoding happens only when
             * getFormatted is called.
             */
            public final Builder setFormattedBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.formatted_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setInfo(String value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.info_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setInfoBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.info_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setNumber(int value) {
                this.bitField0_ |= 16;
                this.number_ = value;
                onChanged();
                return this;
            }

            public final Builder setPrefix(int value) {
                this.bitField0_ |= 8;
                this.prefix_ = value;
                onChanged();
                return this;
            }

            /**
             * Null is rejected. To return to the PHONE default and unset the field, use clearType.
             */
            public final Builder setType(Type value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.type_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }

    /**
     * Read access shared by Phone and its Builder, so code can inspect either without building.
     */
    public interface PhoneOrBuilder extends MessageOrBuilder {
        int getCountry();

        int getExt();

        String getFormatted();

        ByteString getFormattedBytes();

        String getInfo();

        ByteString getInfoBytes();

        int getNumber();

        int getPrefix();

        Phone.Type getType();

        boolean hasCountry();

        boolean hasExt();

        boolean hasFormatted();

        boolean hasInfo();

        boolean hasNumber();

        boolean hasPrefix();

        boolean hasType();
    }
}
