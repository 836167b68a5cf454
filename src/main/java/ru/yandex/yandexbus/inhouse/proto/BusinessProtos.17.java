package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class BusinessProtos {
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Category_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Category_fieldAccessorTable;

    public static final class Category extends GeneratedMessage.ExtendableMessage<Category> implements CategoryOrBuilder {
        private static final Category defaultInstance = new Category(true);
        public static final int KLASS_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 1;
        public static Parser<Category> PARSER = new AbstractParser<Category>() {
            // Parse failures still hand back what was read so far: the partial message is attached
            // to the exception before rethrowing, so callers can inspect fields decoded before the
            // error.
            public final Category parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder newBuilder = Category.newBuilder();
                try {
                    newBuilder.mergeFrom_12(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    e.a=newBuilder.buildPartial();
                    throw e;
                } catch (IOException e2) {
                    InvalidProtocolBufferException ex=new InvalidProtocolBufferException(e2.getMessage());
                    ex.a=newBuilder.buildPartial();
                    throw ex;
                }
            }
        };
        private int bitField0_;
        private Object klass_;
        private Object name_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        public static final class Builder extends ExtendableBuilder<Category, Builder> implements CategoryOrBuilder {
            private int bitField0_;
            private Object klass_;
            private Object name_;

            public final Message.Builder clear_2() {
                return clear();
            }

            public final MessageLite build_2() {
                return build();
            }

            public final MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            public final MessageLite.Builder clear_3() {
                return clear();
            }

            public final AbstractMessageLite.Builder clone_2() {
                return clone_5();
            }

            public final Message.Builder clone_3() {
                return clone_5();
            }

            public final MessageLite.Builder clone_4() {
                return clone_5();
            }

            public final Object clone() throws CloneNotSupportedException {
                return clone_5();
            }

            public final MessageLite buildPartial_2() {
                return buildPartial();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_yandex_maps_search_business_Category_descriptor;
            }

            /**
             * The accessor table is bound to this class and its builder here, before
             * reflection-based field access uses it.
             */
            public final FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_yandex_maps_search_business_Category_fieldAccessorTable.a(Category.class, Builder.class);
            }

            /**
             * Both fields start as empty strings with no presence bits set, matching the default
             * instance.
             */
            private Builder() {
                this.name_ = "";
                this.klass_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent builderParent) {
                super(builderParent);
                this.name_ = "";
                this.klass_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = Category.alwaysUseFieldBuilders;
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Each field is reset together with its presence bit: -2 clears bit 1 (name), -3
             * clears bit 2 (klass).
             */
            public final Builder clear() {
                super.clear();
                this.name_ = "";
                this.bitField0_ &= -2;
                this.klass_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Cloning snapshots the current state through buildPartial, so a clone succeeds even
             * when the builder is not fully initialized.
             */
            public final Builder clone_5() {
                return create().mergeFrom_13(buildPartial());
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return internal_static_yandex_maps_search_business_Category_descriptor;
            }

            public final Category getDefaultInstanceForType() {
                return Category.getDefaultInstance();
            }

            /**
             * build refuses messages whose isInitialized check fails; use buildPartial to get one
             * anyway.
             */
            public final Category build() {
                Category buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            /**
             * Presence bits are copied only for fields the builder marked as set; values are
             * copied regardless, so an unset field keeps its default empty string but reports
             * has...() as false.
             */
            public final Category buildPartial() {
                Category category = new Category(this);
                int i = this.bitField0_;
                int i2 = 1;
                // Bit 1 tracks name; if it is not set in the builder, the message starts with no
                // bits at all.
                if ((i & 1) != 1) {
                    i2 = 0;
                }
                category.name_ = this.name_;
                // Bit 2 tracks klass and is added on top of the name bit, e.g. both set gives 3,
                // only klass gives 2.
                if ((i & 2) == 2) {
                    i2 |= 2;
                }
                category.klass_ = this.klass_;
                category.bitField0_ = i2;
                onBuilt();
                return category;
            }

            public final boolean hasName() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * The field holds either a String or a ByteString; the decoded String replaces the
             * bytes so later calls skip decoding. Unlike the message getter, the builder caches
             * even when the bytes are not valid UTF-8.
             */
            public final String getName() {
                Object obj = this.name_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String str = ((ByteString) obj).d();
                this.name_ = str;
                return str;
            }

            /**
             * Converts in the opposite direction and caches the bytes, so alternating getName and
             * getNameBytes calls switch the stored form each time.
             */
            public final ByteString getNameBytes() {
                Object obj = this.name_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString bytes = ByteString.a((String) obj);
                this.name_ = bytes;
                return bytes;
            }

            /**
             * Null is rejected with NullPointerException rather than treated as clearing the
             * field; use clearName for that.
             */
            public final Builder setName(String str) {
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.name_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clearing drops the presence bit and restores the default instance value, which is
             * the empty string set in initFields.
             */
            public final Builder clearName() {
                this.bitField0_ &= -2;
                this.name_ = Category.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public final Builder setNameBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.name_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final boolean hasKlass() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * Same lazy String/ByteString caching as getName, applied to klass.
             */
            public final String getKlass() {
                Object obj = this.klass_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String str = ((ByteString) obj).d();
                this.klass_ = str;
                return str;
            }

            public final ByteString getKlassBytes() {
                Object obj = this.klass_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString bytes = ByteString.a((String) obj);
                this.klass_ = bytes;
                return bytes;
            }

            /**
             * Null is rejected; clearKlass is the way to unset the field.
             */
            public final Builder setKlass(String str) {
                if (str != null) {
                    this.bitField0_ |= 2;
                    this.klass_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Mask -3 clears only bit 2, leaving the name bit untouched.
             */
            public final Builder clearKlass() {
                this.bitField0_ &= -3;
                this.klass_ = Category.getDefaultInstance().getKlass();
                onChanged();
                return this;
            }

            public final Builder setKlassBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 2;
                    this.klass_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }

        public static Category getDefaultInstance() {
            return defaultInstance;
        }

        public final Category getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }

        public static Builder newBuilder(Category category) {
            return newBuilder().mergeFrom_13(category);
        }

        public final Message.Builder toBuilder() {
            return toBuilder_2();
        }

        public final Builder toBuilder_2() {
            return newBuilder(this);
        }

        protected final Builder newBuilderForType(BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public final Parser<Category> getParserForType() {
            return PARSER;
        }

        public static Category parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static Category parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static Category parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Category parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Category parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static Category parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static Category parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static Category parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static Category parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static Category parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        /**
         * Unknown fields are taken from the builder so that data for field numbers this class does
         * not know survives a round trip.
         */
        private Category(ExtendableBuilder<Category, ?> extendableBuilder) {
            super(extendableBuilder);
            this.unknownFields = extendableBuilder.getUnknownFields();
        }

        /**
         * Used only for the shared default instance; its fields are filled by initFields in the
         * static block, and it has no unknown fields.
         */
        private Category(boolean noInit) {
            this.unknownFields = UnknownFieldSet.b();
        }

        private void initFields() {
            this.name_ = "";
            this.klass_ = "";
        }

        public final boolean hasName() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * The decoded string replaces the stored bytes only when they are valid UTF-8, so invalid
         * input is decoded again on every call and getNameBytes keeps returning the original
         * bytes.
         */
        public final String getName() {
            Object obj = this.name_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((ByteString) obj).d();
            // the decoded string is cached only when the bytes are valid UTF-8
            if (((ByteString) obj).e()) {
                this.name_ = str;
            }
            return str;
        }

        public final ByteString getNameBytes() {
            Object obj = this.name_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.a((String) obj);
            this.name_ = bytes;
            return bytes;
        }

        public final boolean hasKlass() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Caches the decoded klass only for valid UTF-8, matching getName.
         */
        public final String getKlass() {
            Object obj = this.klass_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((ByteString) obj).d();
            if (((ByteString) obj).e()) {
                this.klass_ = str;
            }
            return str;
        }

        public final ByteString getKlassBytes() {
            Object obj = this.klass_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.a((String) obj);
            this.klass_ = bytes;
            return bytes;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_yandex_maps_search_business_Category_descriptor;
        }

        public final FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_yandex_maps_search_business_Category_fieldAccessorTable.a(Category.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
    }

    public interface CategoryOrBuilder extends GeneratedMessage.ExtendableMessageOrBuilder<Category> {
        String getKlass();

        ByteString getKlassBytes();

        String getName();

        ByteString getNameBytes();

        boolean hasKlass();

        boolean hasName();
    }
}
