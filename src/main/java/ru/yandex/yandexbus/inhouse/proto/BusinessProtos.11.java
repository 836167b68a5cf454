package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class BusinessProtos {
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Advert_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Advert_fieldAccessorTable;

    public interface EnumItemOrBuilder extends MessageOrBuilder {
        String getId();

        ByteString getIdBytes();

        String getName();

        ByteString getNameBytes();

        boolean hasId();

        boolean hasName();
    }

    public interface FeatureOrBuilder extends MessageOrBuilder {
        String getAref();

        ByteString getArefBytes();

        String getId();

        ByteString getIdBytes();

        String getName();

        ByteString getNameBytes();

        Feature.Value getValue();

        Feature.ValueOrBuilder getValueOrBuilder();

        boolean hasAref();

        boolean hasId();

        boolean hasName();

        boolean hasValue();
    }

    public static final class Feature extends GeneratedMessage implements FeatureOrBuilder {

        public interface ValueOrBuilder extends MessageOrBuilder {
            boolean getBooleanValue();

            EnumItem getEnumValue(int index);

            int getEnumValueCount();

            List<EnumItem> getEnumValueList();

            EnumItemOrBuilder getEnumValueOrBuilder(int index);

            List<? extends EnumItemOrBuilder> getEnumValueOrBuilderList();

            String getTextValue(int index);

            ByteString getTextValueBytes(int index);

            int getTextValueCount();

            List<String> getTextValueList();

            boolean hasBooleanValue();
        }
    }

    public static final class Advert extends GeneratedMessage implements AdvertOrBuilder {
        public static final int DISCLAIMER_FIELD_NUMBER = 4;
        public static final int EXTRA_FIELD_NUMBER = 3;
        public static Parser<Advert> PARSER = new AbstractParser<Advert>() {
            // A parse failure still returns what was read so far. The partial message goes into
            // field a of the thrown exception, and a plain IOException is wrapped so callers
            // always get InvalidProtocolBufferException. Required-field checks are skipped here,
            // so the result may be partial even on success.
            @Override
            public final Advert parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                Builder builder = Advert.newBuilder();
                try {
                    builder.mergeFrom_12(stream, lite);
                } catch (InvalidProtocolBufferException e) {
                    e.a = builder.buildPartial();
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                    invalidProtocolBufferException.a = builder.buildPartial();
                    throw invalidProtocolBufferException;
                }
                return builder.buildPartial();
            }
        };
        public static final int TEXT_FIELD_NUMBER = 1;
        public static final int TITLE_FIELD_NUMBER = 2;
        public static final int URL_FIELD_NUMBER = 5;
        /**
         * This is the shared instance with all fields unset. The clearX methods read their default
         * values from it, so it must be initialised in the static block before any builder clears
         * a field.
         */
        private static final Advert defaultInstance = new Advert(true);
        private int bitField0_;
        private LazyStringList disclaimer_;
        private Object extra_;
        private Object text_;
        private Object title_;
        private Object url_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private Advert(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * This is used only for the default instance. initFields then fills its fields, and its
         * unknown field set comes from UnknownFieldSet.b().
         */
        private Advert(boolean fromDefault) {
            this.unknownFields = UnknownFieldSet.b();
        }

        public static Advert getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BusinessProtos.internal_static_yandex_maps_search_business_Advert_descriptor;
        }

        /**
         * Unset strings start as "" and the disclaimer list starts as the shared
         * LazyStringArrayList.b. Builders copy that list before changing it.
         */
        private void initFields() {
            this.text_ = "";
            this.title_ = "";
            this.extra_ = "";
            this.disclaimer_ = LazyStringArrayList.b;
            this.url_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * The new builder starts from the prototype's fields through mergeFrom_13.
         */
        public static Builder newBuilder(Advert prototype) {
            return newBuilder().mergeFrom_13(prototype);
        }

        public static Advert parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Advert parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Advert parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Advert parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Advert parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Advert parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Advert parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Advert parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Advert parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Advert parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public final MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public final Advert getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final String getDisclaimer(int index) {
            return this.disclaimer_.get(index);
        }

        @Override
        public final ByteString getDisclaimerBytes(int index) {
            return this.disclaimer_.b(index);
        }

        @Override
        public final int getDisclaimerCount() {
            return this.disclaimer_.size();
        }

        /**
         * This returns the frozen list that buildPartial stored, so callers cannot change the
         * message through it.
         */
        @Override
        public final List<String> getDisclaimerList() {
            return this.disclaimer_;
        }

        /**
         * Each string field holds either a String or a ByteString, and is converted lazily in
         * whichever direction was last asked for. Here the decoded String replaces the bytes only
         * when bs.e() returns true. Otherwise each call decodes again, and the original bytes are
         * kept for getExtraBytes.
         */
        @Override
        public final String getExtra() {
            Object ref = this.extra_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.d();
            if (bs.e()) {
                this.extra_ = s;
            }
            return s;
        }

        @Override
        public final ByteString getExtraBytes() {
            Object ref = this.extra_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.a((String) ref);
            this.extra_ = b;
            return b;
        }

        @Override
        public final Parser<Advert> getParserForType() {
            return PARSER;
        }

        /**
         * This follows the same lazy String/ByteString rule as getExtra, and caches only when
         * bs.e() is true.
         */
        @Override
        public final String getText() {
            Object ref = this.text_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.d();
            if (bs.e()) {
                this.text_ = s;
            }
            return s;
        }

        @Override
        public final ByteString getTextBytes() {
            Object ref = this.text_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.a((String) ref);
            this.text_ = b;
            return b;
        }

        /**
         * This follows the same lazy String/ByteString rule as getExtra.
         */
        @Override
        public final String getTitle() {
            Object ref = this.title_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.d();
            if (bs.e()) {
                this.title_ = s;
            }
            return s;
        }

        @Override
        public final ByteString getTitleBytes() {
            Object ref = this.title_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.a((String) ref);
            this.title_ = b;
            return b;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * This follows the same lazy String/ByteString rule as getExtra.
         */
        @Override
        public final String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.d();
            if (bs.e()) {
                this.url_ = s;
            }
            return s;
        }

        @Override
        public final ByteString getUrlBytes() {
            Object ref = this.url_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.a((String) ref);
            this.url_ = b;
            return b;
        }

        /**
         * A has-bit tells an empty string that was set apart from an unset field. Both read back
         * as "".
         */
        @Override
        public final boolean hasExtra() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public final boolean hasText() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public final boolean hasTitle() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * In the message, url uses bit 8. The builder uses 16 for url, because its 8 means the
         * disclaimer list is owned.
         */
        @Override
        public final boolean hasUrl() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public final FieldAccessorTable internalGetFieldAccessorTable() {
            // The accessor table binds the message and builder classes for reflective field access
            // through a.
            return BusinessProtos.internal_static_yandex_maps_search_business_Advert_fieldAccessorTable.a(Advert.class, Builder.class);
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
        protected final Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public final Message.Builder toBuilder() {
            return toBuilder_2();
        }

        public final Builder toBuilder_2() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Advert.Builder> implements AdvertOrBuilder {
            private int bitField0_;
            private Object text_ = "";
            private Object title_ = "";
            private Object extra_ = "";
            private LazyStringList disclaimer_ = LazyStringArrayList.b;
            private Object url_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Advert.Builder create() {
                return new Advert.Builder();
            }

            /**
             * The list may be the shared empty default or a list already handed to a built
             * message. Bit 8 says this builder owns a private copy. Every change must call this
             * first, or it would write into shared storage.
             */
            private void ensureDisclaimerIsMutable() {
                if ((this.bitField0_ & 8) != 8) {
                    this.disclaimer_ = new LazyStringArrayList(this.disclaimer_);
                    this.bitField0_ |= 8;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return BusinessProtos.internal_static_yandex_maps_search_business_Advert_descriptor;
            }

            /**
             * This only reads the flag. It builds no nested builders, since Advert has no message
             * fields.
             */
            private void maybeForceBuilderInitialization() {
                boolean z = Advert.alwaysUseFieldBuilders;
            }

            /**
             * Ownership is taken first, so the bulk add never writes into a list shared with a
             * built message.
             */
            public final Advert.Builder addAllDisclaimer(Iterable<String> values) {
                ensureDisclaimerIsMutable();
                addAll(values, this.disclaimer_);
                onChanged();
                return this;
            }

            /**
             * Null is rejected before the list is touched, so a failed call leaves the builder
             * unchanged.
             */
            public final Advert.Builder addDisclaimer(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisclaimerIsMutable();
                this.disclaimer_.add(value);
                onChanged();
                return this;
            }

            public final Advert.Builder addDisclaimerBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisclaimerIsMutable();
                this.disclaimer_.a(value);
                onChanged();
                return this;
            }

            @Override
            public final MessageLite build_2() {
                return build();
            }

            /**
             * buildPartial runs first. If the result fails isInitialized, it is reported as an
             * exception and not returned.
             */
            @Override
            public final Advert build() {
                Advert advert = buildPartial();
                if (advert.isInitialized()) {
                    return advert;
                }
                throw newUninitializedMessageException(advert);
            }

            @Override
            public final MessageLite buildPartial_2() {
                return buildPartial();
            }

            /**
             * The builder and the message use different bit layouts. In the builder, 8 marks the
             * disclaimer list as privately owned and 16 marks url. In the message, 8 marks url and
             * there is no bit for the list. This method remaps them, so a new field must get a bit
             * in both layouts.
             */
            @Override
            public final Advert buildPartial() {
                int i;
                Advert advert = new Advert(this);
                int from_bitField0_ = this.bitField0_;
                // Text, title and extra keep the same bit in both layouts: 1, 2 and 4.
                if ((this.bitField0_ & 1) == 1) {
                    i = 1;
                } else {
                    i = 0;
                }
                advert.text_ = this.text_;
                if ((from_bitField0_ & 2) == 2) {
                    i |= 2;
                }
                advert.title_ = this.title_;
                if ((from_bitField0_ & 4) == 4) {
                    i |= 4;
                }
                advert.extra_ = this.extra_;
                // This freezes the list before sharing it with the message, then clears the
                // ownership bit. A later add or set on this builder then copies the list in
                // ensureDisclaimerIsMutable rather than changing the built message. Dropping
                // either step would let the builder change an Advert that was already built.
                if ((this.bitField0_ & 8) == 8) {
                    this.disclaimer_ = new UnmodifiableLazyStringList(this.disclaimer_);
                    this.bitField0_ &= -9;
                }
                advert.disclaimer_ = this.disclaimer_;
                // Builder bit 16 (url) becomes message bit 8. For example, a builder with text and
                // url set has bitField0_ 1|16 = 17, and the built message gets 1|8 = 9.
                if ((from_bitField0_ & 16) == 16) {
                    i |= 8;
                }
                advert.url_ = this.url_;
                advert.bitField0_ = i;
                onBuilt();
                return advert;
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
             * Every field is reset and every has-bit cleared, including bit 8, so the shared empty
             * list is never changed in place.
             */
            @Override
            public final Advert.Builder clear() {
                super.clear();
                this.text_ = "";
                this.bitField0_ &= -2;
                this.title_ = "";
                this.bitField0_ &= -3;
                this.extra_ = "";
                this.bitField0_ &= -5;
                this.disclaimer_ = LazyStringArrayList.b;
                this.bitField0_ &= -9;
                this.url_ = "";
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * This goes back to the shared empty list and drops ownership, so the next add copies
             * again.
             */
            public final Advert.Builder clearDisclaimer() {
                this.disclaimer_ = LazyStringArrayList.b;
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            /**
             * The has-bit is cleared and the value reset to the default instance's "", so hasExtra
             * is false and getExtra gives "".
             */
            public final Advert.Builder clearExtra() {
                this.bitField0_ &= -5;
                this.extra_ = Advert.getDefaultInstance().getExtra();
                onChanged();
                return this;
            }

            public final Advert.Builder clearText() {
                this.bitField0_ &= -2;
                this.text_ = Advert.getDefaultInstance().getText();
                onChanged();
                return this;
            }

            public final Advert.Builder clearTitle() {
                this.bitField0_ &= -3;
                this.title_ = Advert.getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            /**
             * Bit 16 is url in the builder layout.
             */
            public final Advert.Builder clearUrl() {
                this.bitField0_ &= -17;
                this.url_ = Advert.getDefaultInstance().getUrl();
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
             * The clone is made through buildPartial, so the list is frozen and this builder gives
             * up ownership. Both builders copy the list on their next change.
             */
            @Override
            public final Advert.Builder clone_5() {
                return create().mergeFrom_13(buildPartial());
            }

            @Override
            public final MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            @Override
            public final Advert getDefaultInstanceForType() {
                return Advert.getDefaultInstance();
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return BusinessProtos.internal_static_yandex_maps_search_business_Advert_descriptor;
            }

            @Override
            public final String getDisclaimer(int index) {
                return this.disclaimer_.get(index);
            }

            @Override
            public final ByteString getDisclaimerBytes(int index) {
                return this.disclaimer_.b(index);
            }

            @Override
            public final int getDisclaimerCount() {
                return this.disclaimer_.size();
            }

            /**
             * This is wrapped because the builder's own list may be mutable. Callers must change
             * it through the add and set methods, which track ownership.
             */
            @Override
            public final List<String> getDisclaimerList() {
                return Collections.unmodifiableList(this.disclaimer_);
            }

            /**
             * Unlike the message getter, the builder always replaces the bytes with the decoded
             * String. It does not check bs.e() first.
             */
            @Override
            public final String getExtra() {
                Object ref = this.extra_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).d();
                this.extra_ = s;
                return s;
            }

            @Override
            public final ByteString getExtraBytes() {
                Object ref = this.extra_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.a((String) ref);
                this.extra_ = b;
                return b;
            }

            @Override
            public final String getText() {
                Object ref = this.text_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).d();
                this.text_ = s;
                return s;
            }

            @Override
            public final ByteString getTextBytes() {
                Object ref = this.text_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.a((String) ref);
                this.text_ = b;
                return b;
            }

            @Override
            public final String getTitle() {
                Object ref = this.title_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).d();
                this.title_ = s;
                return s;
            }

            @Override
            public final ByteString getTitleBytes() {
                Object ref = this.title_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.a((String) ref);
                this.title_ = b;
                return b;
            }

            @Override
            public final String getUrl() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).d();
                this.url_ = s;
                return s;
            }

            @Override
            public final ByteString getUrlBytes() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.a((String) ref);
                this.url_ = b;
                return b;
            }

            @Override
            public final boolean hasExtra() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public final boolean hasText() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public final boolean hasTitle() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * Bit 16 is url only in the builder layout. See buildPartial for how it maps to 8.
             */
            @Override
            public final boolean hasUrl() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public final FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_Advert_fieldAccessorTable.a(Advert.class, Builder.class);
            }

            /**
             * This replaces an existing element. The index must already be within the list.
             */
            public final Advert.Builder setDisclaimer(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisclaimerIsMutable();
                this.disclaimer_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * This sets bit 4 even when the value equals the default, so hasExtra becomes true for
             * an explicit "".
             */
            public final Advert.Builder setExtra(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.extra_ = value;
                onChanged();
                return this;
            }

            public final Advert.Builder setExtraBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.extra_ = value;
                onChanged();
                return this;
            }

            public final Advert.Builder setText(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.text_ = value;
                onChanged();
                return this;
            }

            public final Advert.Builder setTextBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.text_ = value;
                onChanged();
                return this;
            }

            public final Advert.Builder setTitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.title_ = value;
                onChanged();
                return this;
            }

            public final Advert.Builder setTitleBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.title_ = value;
                onChanged();
                return this;
            }

            /**
             * This sets builder bit 16, which buildPartial maps to message bit 8.
             */
            public final Advert.Builder setUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.url_ = value;
                onChanged();
                return this;
            }

            public final Advert.Builder setUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.url_ = value;
                onChanged();
                return this;
            }
        }
    }

    public interface AdvertOrBuilder extends MessageOrBuilder {
        String getDisclaimer(int i);

        ByteString getDisclaimerBytes(int i);

        int getDisclaimerCount();

        List<String> getDisclaimerList();

        String getExtra();

        ByteString getExtraBytes();

        String getText();

        ByteString getTextBytes();

        String getTitle();

        ByteString getTitleBytes();

        String getUrl();

        ByteString getUrlBytes();

        boolean hasExtra();

        boolean hasText();

        boolean hasTitle();

        boolean hasUrl();
    }
}
