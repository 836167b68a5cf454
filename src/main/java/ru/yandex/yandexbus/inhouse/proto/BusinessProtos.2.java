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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class BusinessProtos {
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_RequestMetadata_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_RequestMetadata_fieldAccessorTable;

    public static final class RequestMetadata extends GeneratedMessage implements RequestMetadataOrBuilder {
        /**
         * Field numbers identify fields on the wire; changing one breaks reading data written with
         * the old number.
         */
        public static final int BOUNDED_BY_FIELD_NUMBER = 2;
        public static final int RESULTS_FIELD_NUMBER = 3;
        public static final int TEXT_FIELD_NUMBER = 1;
        public static Parser<RequestMetadata> PARSER = new AbstractParser<RequestMetadata>() {
            @Override
            public final RequestMetadata parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                RequestMetadata.Builder newBuilder = RequestMetadata.newBuilder();
                try {
                    // On any failure the partially read builder is still turned into a message and
                    // attached to the exception, so callers can inspect what was decoded before
                    // the error.
                    newBuilder.mergeFrom_12(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    e.a = newBuilder.buildPartial();
                    throw e;
                } catch (IOException ioException) {
                    // Plain I/O errors are rewrapped so that parsePartialFrom only ever throws
                    // InvalidProtocolBufferException, keeping the same partial-message attachment
                    // as above.
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                    invalidProtocolBufferException.a = newBuilder.buildPartial();
                    throw invalidProtocolBufferException;
                }
            }
        };
        /**
         * The default instance is built with the boolean constructor, which sets no fields; its
         * field values are filled in by the static block below, so this declaration must stay
         * ahead of that block.
         */
        private static final RequestMetadata defaultInstance = new RequestMetadata(true);
        private int bitField0_;
        private GeometryProtos.BoundingBox boundedBy_;
        private int results_;
        private Object text_;
        private final UnknownFieldSet unknownFields;

        static {
            // Runs after PARSER and defaultInstance are assigned, giving the shared default
            // instance "" for text, the default bounding box and 0 results.
            defaultInstance.initFields();
        }

        private RequestMetadata(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the shared default instance; fields stay unset until initFields() runs.
         */
        private RequestMetadata(boolean z) {
            this.unknownFields = UnknownFieldSet.b();
        }

        public static RequestMetadata getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BusinessProtos.internal_static_yandex_maps_search_business_RequestMetadata_descriptor;
        }

        private void initFields() {
            this.text_ = "";
            this.boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
            this.results_ = 0;
        }

        public static RequestMetadata.Builder newBuilder() {
            return RequestMetadata.Builder.create();
        }

        public static RequestMetadata.Builder newBuilder(RequestMetadata requestMetadata) {
            return newBuilder().mergeFrom_13(requestMetadata);
        }

        public static RequestMetadata parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static RequestMetadata parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static RequestMetadata parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static RequestMetadata parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static RequestMetadata parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static RequestMetadata parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static RequestMetadata parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static RequestMetadata parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static RequestMetadata parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static RequestMetadata parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public final GeometryProtos.BoundingBox getBoundedBy() {
            return this.boundedBy_;
        }

        public final GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder() {
            return this.boundedBy_;
        }

        public final MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public final RequestMetadata getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final Parser<RequestMetadata> getParserForType() {
            return PARSER;
        }

        public final int getResults() {
            return this.results_;
        }

        /**
         * The field holds either a String or a ByteString; a ByteString is decoded on each call
         * until it is cached.
         */
        public final String getText() {
            Object text = this.text_;
            if (text instanceof String) {
                return (String) text;
            }
            ByteString byteString = (ByteString) text;
            String decoded = byteString.d();
            // Cache the decoded string only when the bytes are valid UTF-8
            if (byteString.e()) {
                this.text_ = decoded;
            }
            return decoded;
        }

        /**
         * Converts a String to bytes once and keeps the bytes, so later calls return the same
         * ByteString; getText() may switch the field back to a String.
         */
        public final ByteString getTextBytes() {
            Object text = this.text_;
            if (!(text instanceof String)) {
                return (ByteString) text;
            }
            ByteString bytes = ByteString.a((String) text);
            this.text_ = bytes;
            return bytes;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Presence is tracked separately from the value: a default-valued bounding box that was
         * explicitly set still reports true.
         */
        public final boolean hasBoundedBy() {
            return (this.bitField0_ & 2) == 2;
        }

        public final boolean hasResults() {
            return (this.bitField0_ & 4) == 4;
        }

        public final boolean hasText() {
            return (this.bitField0_ & 1) == 1;
        }

        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return BusinessProtos.internal_static_yandex_maps_search_business_RequestMetadata_fieldAccessorTable.a(RequestMetadata.class, RequestMetadata.Builder.class);
        }

        public final MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }

        public final RequestMetadata.Builder newBuilderForType() {
            return newBuilder();
        }

        protected final RequestMetadata.Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new RequestMetadata.Builder(builderParent);
        }

        public final RequestMetadata.Builder toBuilder_2() {
            return newBuilder(this);
        }

        public final Message.Builder toBuilder() {
            return toBuilder_2();
        }

        public static final class Builder extends GeneratedMessage.Builder<RequestMetadata.Builder> implements RequestMetadataOrBuilder {
            private int bitField0_;
            private SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> boundedByBuilder_;
            private GeometryProtos.BoundingBox boundedBy_;
            private int results_;
            private Object text_;

            private Builder() {
                this.text_ = "";
                this.boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.text_ = "";
                this.boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private static RequestMetadata.Builder create() {
                return new RequestMetadata.Builder();
            }

            private SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> getBoundedByFieldBuilder() {
                if (this.boundedByBuilder_ == null) {
                    this.boundedByBuilder_ = new SingleFieldBuilder<>(this.boundedBy_, getParentForChildren(), isClean());
                    // From here on the field builder owns the value and boundedBy_ stays null;
                    // every reader must check boundedByBuilder_ first or it will see null.
                    this.boundedBy_ = null;
                }
                return this.boundedByBuilder_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return BusinessProtos.internal_static_yandex_maps_search_business_RequestMetadata_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (RequestMetadata.alwaysUseFieldBuilders) {
                    getBoundedByFieldBuilder();
                }
            }

            /**
             * Throws when the partial result fails isInitialized(); use buildPartial() to get a
             * message regardless.
             */
            public final RequestMetadata build() {
                RequestMetadata buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public final MessageLite build_2() {
                return build();
            }

            public final MessageLite buildPartial_2() {
                return buildPartial();
            }

            public final RequestMetadata buildPartial() {
                RequestMetadata requestMetadata = new RequestMetadata(this);
                int fromBitField0_ = this.bitField0_;
                // Presence bits map one to one from builder to message: 1 is text, 2 is boundedBy,
                // 4 is results. A builder with bits 0b101 (text and results set) yields a message
                // whose bitField0_ is 5.
                int toBitField0_ = 1;
                if ((fromBitField0_ & 1) != 1) {
                    toBitField0_ = 0;
                }
                // The text reference is copied whether or not its bit is set, so an unset field
                // still carries the builder's current value (normally ""); hasText() on the result
                // reads only the copied bit.
                requestMetadata.text_ = this.text_;
                if ((fromBitField0_ & 2) == 2) {
                    toBitField0_ |= 2;
                }
                SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> singleFieldBuilder = this.boundedByBuilder_;
                // Once the nested field builder exists, boundedBy_ has been nulled, so the value
                // must come from the field builder instead of the plain field.
                if (singleFieldBuilder == null) {
                    requestMetadata.boundedBy_ = this.boundedBy_;
                } else {
                    requestMetadata.boundedBy_ = singleFieldBuilder.c();
                }
                if ((fromBitField0_ & 4) == 4) {
                    toBitField0_ |= 4;
                }
                requestMetadata.results_ = this.results_;
                requestMetadata.bitField0_ = toBitField0_;
                onBuilt();
                return requestMetadata;
            }

            public final Message.Builder clear_2() {
                return clear();
            }

            public final MessageLite.Builder clear_3() {
                return clear();
            }

            /**
             * Each field is reset to its default and its presence bit cleared; a live field
             * builder is kept and reset rather than discarded.
             */
            public final RequestMetadata.Builder clear() {
                super.clear();
                this.text_ = "";
                this.bitField0_ &= ~1;
                SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> singleFieldBuilder = this.boundedByBuilder_;
                if (singleFieldBuilder == null) {
                    this.boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                } else {
                    singleFieldBuilder.f();
                }
                this.bitField0_ &= ~2;
                this.results_ = 0;
                this.bitField0_ &= ~4;
                return this;
            }

            public final RequestMetadata.Builder clearBoundedBy() {
                SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> singleFieldBuilder = this.boundedByBuilder_;
                if (singleFieldBuilder == null) {
                    this.boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                    onChanged();
                } else {
                    singleFieldBuilder.f();
                }
                this.bitField0_ &= ~2;
                return this;
            }

            public final RequestMetadata.Builder clearResults() {
                this.bitField0_ &= ~4;
                this.results_ = 0;
                onChanged();
                return this;
            }

            public final RequestMetadata.Builder clearText() {
                this.bitField0_ &= ~1;
                // Resets to the default instance's text, which initFields sets to "".
                this.text_ = RequestMetadata.getDefaultInstance().getText();
                onChanged();
                return this;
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

            /**
             * Cloning goes through buildPartial(), so it works on builders that would fail
             * build().
             */
            public final RequestMetadata.Builder clone_5() {
                return create().mergeFrom_13(buildPartial());
            }

            public final GeometryProtos.BoundingBox getBoundedBy() {
                SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> singleFieldBuilder = this.boundedByBuilder_;
                if (singleFieldBuilder == null) {
                    return this.boundedBy_;
                }
                return singleFieldBuilder.b();
            }

            public final GeometryProtos.BoundingBox.Builder getBoundedByBuilder() {
                // Asking for the nested builder marks boundedBy as present even if the caller
                // never changes it.
                this.bitField0_ |= 2;
                onChanged();
                return (GeometryProtos.BoundingBox.Builder) getBoundedByFieldBuilder().d();
            }

            public final GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder() {
                SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> singleFieldBuilder = this.boundedByBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.e();
                }
                return this.boundedBy_;
            }

            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_RequestMetadata_fieldAccessorTable.a(RequestMetadata.class, RequestMetadata.Builder.class);
            }

            public final RequestMetadata getDefaultInstanceForType() {
                return RequestMetadata.getDefaultInstance();
            }

            public final MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return BusinessProtos.internal_static_yandex_maps_search_business_RequestMetadata_descriptor;
            }

            public final int getResults() {
                return this.results_;
            }

            /**
             * Unlike the message getter, the builder always replaces the bytes with the decoded
             * string, even when the bytes would not round-trip.
             */
            public final String getText() {
                Object text = this.text_;
                if (text instanceof String) {
                    return (String) text;
                }
                String decoded = ((ByteString) text).d();
                this.text_ = decoded;
                return decoded;
            }

            /**
             * Same String-to-bytes caching as the message getter; the field type alternates with
             * whichever accessor was called last.
             */
            public final ByteString getTextBytes() {
                Object text = this.text_;
                if (!(text instanceof String)) {
                    return (ByteString) text;
                }
                ByteString bytes = ByteString.a((String) text);
                this.text_ = bytes;
                return bytes;
            }

            public final boolean hasBoundedBy() {
                return (this.bitField0_ & 2) == 2;
            }

            public final boolean hasResults() {
                return (this.bitField0_ & 4) == 4;
            }

            public final boolean hasText() {
                return (this.bitField0_ & 1) == 1;
            }

            public final RequestMetadata.Builder mergeBoundedBy(GeometryProtos.BoundingBox boundedBy) {
                SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> singleFieldBuilder = this.boundedByBuilder_;
                if (singleFieldBuilder == null) {
                    // A real merge happens only when a bounding box is already set and is not the
                    // shared default instance. Otherwise the argument simply replaces the current
                    // value, which avoids building a copy of the default.
                    if ((this.bitField0_ & 2) == 2 && this.boundedBy_ != GeometryProtos.BoundingBox.getDefaultInstance()) {
                        this.boundedBy_ = GeometryProtos.BoundingBox.newBuilder(this.boundedBy_).mergeFrom_13(boundedBy).buildPartial();
                    } else {
                        // The argument is stored without a null check on this path; a null here
                        // leaves boundedBy_ null while the presence bit says it is set.
                        this.boundedBy_ = boundedBy;
                    }
                    onChanged();
                } else {
                    singleFieldBuilder.b(boundedBy);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public final RequestMetadata.Builder setBoundedBy(GeometryProtos.BoundingBox.Builder builder) {
                SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> singleFieldBuilder = this.boundedByBuilder_;
                if (singleFieldBuilder == null) {
                    // build() on the nested builder can throw for an uninitialized bounding box,
                    // and then neither the value nor the presence bit changes.
                    this.boundedBy_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.a(builder.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public final RequestMetadata.Builder setBoundedBy(GeometryProtos.BoundingBox boundedBy) {
                SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> singleFieldBuilder = this.boundedByBuilder_;
                if (singleFieldBuilder == null) {
                    // The null check applies only while no field builder exists; on the other path
                    // the argument goes to the field builder unchecked here.
                    if (boundedBy == null) {
                        throw new NullPointerException();
                    }
                    this.boundedBy_ = boundedBy;
                    onChanged();
                } else {
                    singleFieldBuilder.a(boundedBy);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Any int is accepted, including zero and negatives; zero still sets the presence bit.
             */
            public final RequestMetadata.Builder setResults(int results) {
                this.bitField0_ |= 4;
                this.results_ = results;
                onChanged();
                return this;
            }

            /**
             * Null is rejected before any state changes, so a failed call leaves the bit and value
             * untouched.
             */
            public final RequestMetadata.Builder setText(String text) {
                if (text == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.text_ = text;
                onChanged();
                return this;
            }

            public final RequestMetadata.Builder setTextBytes(ByteString text) {
                if (text == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.text_ = text;
                onChanged();
                return this;
            }
        }
    }

    public interface RequestMetadataOrBuilder extends MessageOrBuilder {
        GeometryProtos.BoundingBox getBoundedBy();

        GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder();

        int getResults();

        String getText();

        ByteString getTextBytes();

        boolean hasBoundedBy();

        boolean hasResults();

        boolean hasText();
    }

    /**
     * Extendable message: besides the fields below it can carry registered extensions, which are
     * parsed through the extension registry given to the parser.
     */
    public static final class GeoObjectMetadata extends GeneratedMessage.ExtendableMessage<GeoObjectMetadata> implements GeoObjectMetadataOrBuilder {
        /**
         * Wire field numbers; they must match the message definition used by whoever writes the
         * data.
         */
        public static final int ADDRESS_FIELD_NUMBER = 3;
        public static final int ADVERT_FIELD_NUMBER = 5;
        public static final int CATEGORY_FIELD_NUMBER = 4;
        public static final int DISTANCE_FIELD_NUMBER = 12;
        public static final int FEATURE_FIELD_NUMBER = 9;
        public static final int GEOCODE_RESULT_FIELD_NUMBER = 8;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LINK_FIELD_NUMBER = 11;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int OPEN_HOURS_FIELD_NUMBER = 7;
        public static final int PHONE_FIELD_NUMBER = 6;
        public static final int SNIPPET_FIELD_NUMBER = 10;
        public static Parser<GeoObjectMetadata> PARSER = new AbstractParser<GeoObjectMetadata>() {
            @Override
            public final GeoObjectMetadata parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                GeoObjectMetadata.Builder newBuilder = GeoObjectMetadata.newBuilder();
                try {
                    newBuilder.mergeFrom_12(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    e.a = newBuilder.buildPartial();
                    throw e;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                    invalidProtocolBufferException.a = newBuilder.buildPartial();
                    throw invalidProtocolBufferException;
                }
            }
        };
        /**
         * Created with no fields set; the static block fills it with "" strings, empty lists and
         * nested default instances.
         */
        private static final GeoObjectMetadata defaultInstance = new GeoObjectMetadata(true);
        private AddressProtos.Address address_;
        private Advert advert_;
        private int bitField0_;
        private List<Category> category_;
        private I18nProtos.LocalizedValue distance_;
        private List<Feature> feature_;
        private GeocodeResult geocodeResult_;
        private Object id_;
        private List<Link> link_;
        private Object name_;
        private HoursProtos.OpenHours openHours_;
        private List<Phone> phone_;
        private Snippet snippet_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private GeoObjectMetadata(GeneratedMessage.ExtendableBuilder<GeoObjectMetadata, ?> extendableBuilder) {
            super(extendableBuilder);
            this.unknownFields = extendableBuilder.getUnknownFields();
        }

        private GeoObjectMetadata(boolean z) {
            this.unknownFields = UnknownFieldSet.b();
        }

        public static GeoObjectMetadata getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BusinessProtos.internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor;
        }

        /**
         * Defaults for every field; nested messages point at their own shared default instances
         * instead of new objects.
         */
        private void initFields() {
            this.id_ = "";
            this.name_ = "";
            this.address_ = AddressProtos.Address.getDefaultInstance();
            // Repeated fields start as shared empty lists, so an unset repeated field reads as
            // empty rather than null.
            this.category_ = Collections.emptyList();
            this.advert_ = Advert.getDefaultInstance();
            this.phone_ = Collections.emptyList();
            this.openHours_ = HoursProtos.OpenHours.getDefaultInstance();
            this.geocodeResult_ = GeocodeResult.getDefaultInstance();
            this.feature_ = Collections.emptyList();
            this.snippet_ = Snippet.getDefaultInstance();
            this.link_ = Collections.emptyList();
            this.distance_ = I18nProtos.LocalizedValue.getDefaultInstance();
        }

        public static GeoObjectMetadata.Builder newBuilder() {
            return GeoObjectMetadata.Builder.create();
        }

        public static GeoObjectMetadata.Builder newBuilder(GeoObjectMetadata geoObjectMetadata) {
            return newBuilder().mergeFrom_13(geoObjectMetadata);
        }

        public static GeoObjectMetadata parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }
    }
}
