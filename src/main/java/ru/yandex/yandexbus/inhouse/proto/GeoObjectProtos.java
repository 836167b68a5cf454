/*
 * Defines a protobuf message type, GeoObject, and the descriptor wiring the protobuf runtime needs
 * to read and write it. A GeoObject holds a list of metadata entries, an optional name and
 * description, an optional bounding box, a list of geometries and a list of child GeoObjects, so
 * values form a tree. Values are assembled in a GeoObject.Builder and frozen by build or
 * buildPartial into an immutable GeoObject; both classes are read through the GeoObjectOrBuilder
 * interface. The static block at the end must run before any descriptor or accessor table is used,
 * because it fills the static fields that GeoObject and its Builder read. PARSER turns bytes into
 * a GeoObject by merging them into a fresh Builder.
 */
package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message class and its descriptor state; it has only static members and a private
 * constructor, so it is never instantiated.
 */
public final class GeoObjectProtos {

    private GeoObjectProtos() {
    }

    /**
     * Leaves the registry unchanged, since nothing in this class defines extensions; this matches
     * the assigner at the bottom returning null.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by the immutable GeoObject and its mutable Builder, so code that only
     * reads can accept either. For each repeated field it offers the whole list, a count, an
     * indexed element and an OrBuilder view; on a Builder that view may hand back live nested
     * builders instead of frozen messages.
     */
    public interface GeoObjectOrBuilder extends
            MessageOrBuilder {

        List<MetadataProtos.Metadata> getMetadataList();

        MetadataProtos.Metadata getMetadata(int index);

        int getMetadataCount();

        List<? extends MetadataProtos.MetadataOrBuilder> getMetadataOrBuilderList();

        MetadataProtos.MetadataOrBuilder getMetadataOrBuilder(
                int index);

        /**
         * Presence is tracked apart from the value, so hasName tells an explicit empty name from
         * an unset one, while getName returns "" in both cases.
         */
        boolean hasName();

        String getName();

        /**
         * Returns the UTF-8 encoded form of the name, which lets callers write it out without
         * encoding it again.
         */
        ByteString
        getNameBytes();

        boolean hasDescription();

        String getDescription();

        ByteString
        getDescriptionBytes();

        /**
         * When no box was set, getBoundedBy gives the BoundingBox default instance, so this flag
         * is the only way to tell an absent box from an empty one.
         */
        boolean hasBoundedBy();

        GeometryProtos.BoundingBox getBoundedBy();

        GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder();

        List<GeometryProtos.Geometry> getGeometryList();

        GeometryProtos.Geometry getGeometry(int index);

        int getGeometryCount();

        List<? extends GeometryProtos.GeometryOrBuilder> getGeometryOrBuilderList();

        GeometryProtos.GeometryOrBuilder getGeometryOrBuilder(
                int index);

        /**
         * Children have the same type as the parent, so a GeoObject can nest other GeoObjects to
         * any depth.
         */
        List<GeoObject> getGeoObjectList();

        GeoObject getGeoObject(int index);

        int getGeoObjectCount();

        List<? extends GeoObjectOrBuilder> getGeoObjectOrBuilderList();

        GeoObjectOrBuilder getGeoObjectOrBuilder(
                int index);
    }

    /**
     * Immutable snapshot of a GeoObject. Its fields are written only by Builder.buildPartial, or
     * by initFields for the default instance, and are never changed afterwards. Serialization and
     * merging use the inherited protobuf implementations, which reach the fields through the field
     * accessor table.
     */
    public static final class GeoObject extends
            GeneratedMessage implements
            GeoObjectOrBuilder {
        // Use GeoObject.newBuilder() to construct.
        private GeoObject(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static block to make the default instance. Its fields stay null until
         * initFields runs right after it.
         */
        private GeoObject(boolean noInit) {
            this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }


        /**
         * Shared empty message. Its bitField0_ stays 0, so every has method on it returns false.
         */
        private static final GeoObject defaultInstance;

        public static GeoObject getDefaultInstance() {
            return defaultInstance;
        }

        public GeoObject getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds fields whose numbers are not among the six known here. They are carried over from
         * the builder, so such data survives a parse-and-write round trip.
         */
        private final com.google.protobuf.UnknownFieldSet unknownFields;

        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads a static field of the outer class, so the first call triggers the outer static
         * block that builds the descriptors.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return GeoObjectProtos.internal_static_yandex_maps_common_geo_object_GeoObject_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the field names listed in the static block
         * ("Metadata", "Name" and so on) to the get, set and has methods of GeoObject and Builder
         * by reflection the first time it runs. Renaming one of those accessors therefore breaks
         * reflective access to that field.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GeoObjectProtos.internal_static_yandex_maps_common_geo_object_GeoObject_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GeoObject.class, Builder.class);
        }

        /**
         * Parses by merging the input into a fresh Builder through the inherited descriptor-based
         * mergeFrom, then freezes the result. The public parseFrom methods of AbstractParser call
         * parsePartialFrom and then check initialization themselves.
         */
        public static Parser<GeoObject> PARSER =
                new AbstractParser<GeoObject>() {
                    public GeoObject parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        Builder builder = newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            // On a malformed stream the partly filled message is attached to the
                            // exception, so a caller can inspect what was read before the failure.
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            // Other I/O errors are rewrapped as InvalidProtocolBufferException so
                            // callers face a single exception type, and the partial message is
                            // attached in the same way.
                            throw new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(builder.buildPartial());
                        }
                        // buildPartial skips the initialization check that build performs; the
                        // check is left to the calling parse method.
                        return builder.buildPartial();
                    }
                };

        @Override
        public Parser<GeoObject> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits for the singular fields only: 0x1 name, 0x2 description, 0x4 boundedBy.
         * The Builder uses other bit positions, and buildPartial translates between the two
         * layouts.
         */
        private int bitField0_;

        public static final int METADATA_FIELD_NUMBER = 1;
        private List<MetadataProtos.Metadata> metadata_;

        /**
         * Returns the list that buildPartial handed over. When the builder used its plain list,
         * buildPartial wrapped it as unmodifiable, so callers cannot change the message through
         * it.
         */
        public List<MetadataProtos.Metadata> getMetadataList() {
            return metadata_;
        }

        /**
         * The same list object serves as the OrBuilder view, because each Metadata message is
         * itself a MetadataOrBuilder.
         */
        public List<? extends MetadataProtos.MetadataOrBuilder>
        getMetadataOrBuilderList() {
            return metadata_;
        }

        public int getMetadataCount() {
            return metadata_.size();
        }

        public MetadataProtos.Metadata getMetadata(int index) {
            return metadata_.get(index);
        }

        public MetadataProtos.MetadataOrBuilder getMetadataOrBuilder(
                int index) {
            return metadata_.get(index);
        }

        public static final int NAME_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString. The getters convert between the two forms on
         * demand and store the converted form back in this field.
         */
        private Object name_;

        public boolean hasName() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * For a ByteString that is valid UTF-8, the decoded String replaces it, so the next call
         * returns directly. For invalid bytes the decoded text, with replacement characters, is
         * returned but not stored, which keeps the original bytes for getNameBytes.
         */
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }

        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DESCRIPTION_FIELD_NUMBER = 3;
        /**
         * Same String-or-ByteString storage as name_, with the same lazy conversion in both
         * getters.
         */
        private Object description_;

        public boolean hasDescription() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Caches the decoded String only when the bytes are valid UTF-8, as getName does.
         */
        public String getDescription() {
            Object ref = description_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    description_ = s;
                }
                return s;
            }
        }

        public ByteString
        getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int BOUNDED_BY_FIELD_NUMBER = 4;
        /**
         * Set by buildPartial from the builder's box or from its field builder. The initial value
         * for the default instance comes from initFields.
         */
        private GeometryProtos.BoundingBox boundedBy_;

        public boolean hasBoundedBy() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Returns the stored box whether or not hasBoundedBy is true; check hasBoundedBy to tell
         * an unset field apart.
         */
        public GeometryProtos.BoundingBox getBoundedBy() {
            return boundedBy_;
        }

        public GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder() {
            return boundedBy_;
        }

        public static final int GEOMETRY_FIELD_NUMBER = 5;
        /**
         * Repeated field with no presence bit; "unset" and "empty" are the same here, and
         * getGeometryCount returns 0 for both.
         */
        private List<GeometryProtos.Geometry> geometry_;

        public List<GeometryProtos.Geometry> getGeometryList() {
            return geometry_;
        }

        public List<? extends GeometryProtos.GeometryOrBuilder>
        getGeometryOrBuilderList() {
            return geometry_;
        }

        public int getGeometryCount() {
            return geometry_.size();
        }

        public GeometryProtos.Geometry getGeometry(int index) {
            return geometry_.get(index);
        }

        public GeometryProtos.GeometryOrBuilder getGeometryOrBuilder(
                int index) {
            return geometry_.get(index);
        }

        public static final int GEO_OBJECT_FIELD_NUMBER = 6;
        /**
         * Child objects of the same type. The list is frozen by buildPartial just like the other
         * two lists.
         */
        private List<GeoObject> geoObject_;

        public List<GeoObject> getGeoObjectList() {
            return geoObject_;
        }

        public List<? extends GeoObjectOrBuilder>
        getGeoObjectOrBuilderList() {
            return geoObject_;
        }

        public int getGeoObjectCount() {
            return geoObject_.size();
        }

        public GeoObject getGeoObject(int index) {
            return geoObject_.get(index);
        }

        public GeoObjectOrBuilder getGeoObjectOrBuilder(
                int index) {
            return geoObject_.get(index);
        }

        /**
         * Runs only for the default instance. It gives empty lists, empty strings and the default
         * BoundingBox, so getters on the default instance never read null. Messages made by a
         * Builder get their values from buildPartial instead.
         */
        private void initFields() {
            metadata_ = Collections.emptyList();
            name_ = "";
            description_ = "";
            boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
            geometry_ = Collections.emptyList();
            geoObject_ = Collections.emptyList();
        }

        /**
         * Every parseFrom overload delegates to PARSER. The ByteString and byte[] forms report bad
         * input as InvalidProtocolBufferException, while the stream forms declare IOException.
         */
        public static GeoObject parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GeoObject parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GeoObject parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GeoObject parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GeoObject parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GeoObject parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix before the message, so several messages written one after
         * another can be read back from one stream in turn.
         */
        public static GeoObject parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static GeoObject parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GeoObject parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GeoObject parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a new, independent empty builder.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * mergeFrom(Message) is inherited from the protobuf base builder. It copies each set field
         * of the prototype and appends its repeated elements to the empty lists of the new
         * builder.
         */
        public static Builder newBuilder(GeoObject prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The returned builder starts as a copy, so edits to it never change this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Used when this type is built inside a parent builder. The parent passed here receives
         * change notifications through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable assembler for GeoObject. Each repeated field lives either in a plain list or in
         * a RepeatedFieldBuilder, never both, because the list field is set to null when the field
         * builder is created; boundedBy works the same way with a SingleFieldBuilder. Each
         * accessor branches on which form is active, and once a field builder exists it is kept
         * for the rest of this builder's life.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements
                GeoObjectOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return GeoObjectProtos.internal_static_yandex_maps_common_geo_object_GeoObject_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GeoObjectProtos.internal_static_yandex_maps_common_geo_object_GeoObject_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GeoObject.class, Builder.class);
            }

            // Construct using GeoObject.newBuilder()
            private Builder() {
                // Construction goes only through create or newBuilderForType(parent); outside
                // callers use GeoObject.newBuilder.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * alwaysUseFieldBuilders is a library-wide switch. When it is on, all four field
             * builders are created up front, so every accessor takes its field-builder branch from
             * the start.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getMetadataFieldBuilder();
                    getBoundedByFieldBuilder();
                    getGeometryFieldBuilder();
                    getGeoObjectFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every value and bit. Field builders that already exist are cleared rather
             * than dropped, because the matching list or box fields are null while they exist. The
             * bits for the repeated fields are cleared only in the list branch, since there they
             * mean "this builder owns the list"; the boundedBy bit is cleared in either branch,
             * since it means presence.
             */
            public Builder clear() {
                super.clear();
                if (metadataBuilder_ == null) {
                    metadata_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    metadataBuilder_.clear();
                }
                name_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                description_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                if (boundedByBuilder_ == null) {
                    boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                } else {
                    boundedByBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                if (geometryBuilder_ == null) {
                    geometry_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    geometryBuilder_.clear();
                }
                if (geoObjectBuilder_ == null) {
                    geoObject_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    geoObjectBuilder_.clear();
                }
                return this;
            }

            /**
             * Takes a snapshot with buildPartial and merges it into a fresh builder. As a side
             * effect, buildPartial clears the list-ownership bits here, so the next list edit on
             * this builder copies its list first.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return GeoObjectProtos.internal_static_yandex_maps_common_geo_object_GeoObject_descriptor;
            }

            public GeoObject getDefaultInstanceForType() {
                return GeoObject.getDefaultInstance();
            }

            /**
             * Same as buildPartial, but throws when the inherited isInitialized check fails, so an
             * invalid message never leaves through this path.
             */
            public GeoObject build() {
                GeoObject result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies field values into a new GeoObject and translates presence bits from the
             * builder layout to the message layout. Example: builder bits 0x2|0x8 (name and box
             * set) become message bits 0x1|0x4, so hasName and hasBoundedBy are true and
             * hasDescription is false.
             */
            public GeoObject buildPartial() {
                GeoObject result = new GeoObject(this);
                // The bits are captured before the list branches below clear ownership bits. Those
                // bits (0x1, 0x10, 0x20) do not overlap the presence bits read from this copy, but
                // the copy keeps the reads independent of those edits.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (metadataBuilder_ == null) {
                    // The message and this builder now share one list object. Clearing bit 0x1
                    // makes ensureMetadataIsMutable copy the list before the next edit, so later
                    // builder changes never reach the built message.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        metadata_ = Collections.unmodifiableList(metadata_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.metadata_ = metadata_;
                } else {
                    result.metadata_ = metadataBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The name is copied in whatever form the builder holds, String or ByteString; the
                // message getters handle both.
                result.name_ = name_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.description_ = description_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000004;
                }
                // The box is copied whether or not it was set; whether it counts as present is
                // carried only by the translated bit.
                if (boundedByBuilder_ == null) {
                    result.boundedBy_ = boundedBy_;
                } else {
                    result.boundedBy_ = boundedByBuilder_.build();
                }
                if (geometryBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        geometry_ = Collections.unmodifiableList(geometry_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.geometry_ = geometry_;
                } else {
                    result.geometry_ = geometryBuilder_.build();
                }
                if (geoObjectBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                        geoObject_ = Collections.unmodifiableList(geoObject_);
                        bitField0_ = (bitField0_ & ~0x00000020);
                    }
                    result.geoObject_ = geoObject_;
                } else {
                    result.geoObject_ = geoObjectBuilder_.build();
                }
                // The message bits are assigned last, after every field has been copied.
                result.bitField0_ = to_bitField0_;
                // Lets the base builder update its change-tracking state once a message has been
                // produced.
                onBuilt();
                return result;
            }

            /**
             * Builder bit layout: 0x1 means metadata_ is an ArrayList this builder owns; 0x2 means
             * name is set; 0x4 means description is set; 0x8 means the box is set; 0x10 means
             * geometry_ is owned; 0x20 means geoObject_ is owned.
             */
            private int bitField0_;

            /**
             * Starts as the shared empty list and becomes null once metadataBuilder_ exists.
             */
            private List<MetadataProtos.Metadata> metadata_ =
                    Collections.emptyList();

            /**
             * Copy-on-write step that every list edit goes through. Example: after buildPartial
             * shares a list of 2 entries, addMetadata copies it into a new ArrayList of 2 and then
             * appends, so the built message still sees 2 entries.
             */
            private void ensureMetadataIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    metadata_ = new ArrayList<MetadataProtos.Metadata>(metadata_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Stays null until a caller asks for nested Metadata builders. After that it holds the
             * field for good.
             */
            private RepeatedFieldBuilder<
                    MetadataProtos.Metadata, MetadataProtos.Metadata.Builder, MetadataProtos.MetadataOrBuilder> metadataBuilder_;

            /**
             * The list is wrapped so callers cannot change it directly, which would bypass the
             * ownership bit and onChanged.
             */
            public List<MetadataProtos.Metadata> getMetadataList() {
                if (metadataBuilder_ == null) {
                    return Collections.unmodifiableList(metadata_);
                } else {
                    return metadataBuilder_.getMessageList();
                }
            }

            public int getMetadataCount() {
                if (metadataBuilder_ == null) {
                    return metadata_.size();
                } else {
                    return metadataBuilder_.getCount();
                }
            }

            public MetadataProtos.Metadata getMetadata(int index) {
                if (metadataBuilder_ == null) {
                    return metadata_.get(index);
                } else {
                    return metadataBuilder_.getMessage(index);
                }
            }

            /**
             * Null is rejected before the list is touched. An index outside 0 to size-1 makes
             * List.set throw IndexOutOfBoundsException.
             */
            public Builder setMetadata(
                    int index, MetadataProtos.Metadata value) {
                if (metadataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMetadataIsMutable();
                    metadata_.set(index, value);
                    // Notifies a parent builder, if any, that this builder's content changed.
                    onChanged();
                } else {
                    metadataBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * The value builder is built right away, so later edits to builderForValue do not
             * reach this list.
             */
            public Builder setMetadata(
                    int index, MetadataProtos.Metadata.Builder builderForValue) {
                if (metadataBuilder_ == null) {
                    ensureMetadataIsMutable();
                    metadata_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    metadataBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addMetadata(MetadataProtos.Metadata value) {
                if (metadataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMetadataIsMutable();
                    metadata_.add(value);
                    onChanged();
                } else {
                    metadataBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addMetadata(
                    int index, MetadataProtos.Metadata value) {
                if (metadataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMetadataIsMutable();
                    metadata_.add(index, value);
                    onChanged();
                } else {
                    metadataBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addMetadata(
                    MetadataProtos.Metadata.Builder builderForValue) {
                if (metadataBuilder_ == null) {
                    ensureMetadataIsMutable();
                    metadata_.add(builderForValue.build());
                    onChanged();
                } else {
                    metadataBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addMetadata(
                    int index, MetadataProtos.Metadata.Builder builderForValue) {
                if (metadataBuilder_ == null) {
                    ensureMetadataIsMutable();
                    metadata_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    metadataBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends every element of values in iteration order after making sure the list is
             * owned.
             */
            public Builder addAllMetadata(
                    Iterable<? extends MetadataProtos.Metadata> values) {
                if (metadataBuilder_ == null) {
                    ensureMetadataIsMutable();
                    GeneratedMessage.Builder.addAll(
                            values, metadata_);
                    onChanged();
                } else {
                    metadataBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Restores the shared empty list and drops the ownership bit, so the next edit starts
             * a fresh ArrayList.
             */
            public Builder clearMetadata() {
                if (metadataBuilder_ == null) {
                    metadata_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    metadataBuilder_.clear();
                }
                return this;
            }

            /**
             * Removal shifts later entries down by one; an index out of range throws from
             * List.remove.
             */
            public Builder removeMetadata(int index) {
                if (metadataBuilder_ == null) {
                    ensureMetadataIsMutable();
                    metadata_.remove(index);
                    onChanged();
                } else {
                    metadataBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches the field to field-builder mode for good. Edits made through the returned
             * builder show up in this builder's metadata.
             */
            public MetadataProtos.Metadata.Builder getMetadataBuilder(
                    int index) {
                return getMetadataFieldBuilder().getBuilder(index);
            }

            public MetadataProtos.MetadataOrBuilder getMetadataOrBuilder(
                    int index) {
                if (metadataBuilder_ == null) {
                    return metadata_.get(index);
                } else {
                    return metadataBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends MetadataProtos.MetadataOrBuilder>
            getMetadataOrBuilderList() {
                if (metadataBuilder_ != null) {
                    return metadataBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(metadata_);
                }
            }

            /**
             * Appends a default Metadata and returns its builder for editing in place.
             */
            public MetadataProtos.Metadata.Builder addMetadataBuilder() {
                return getMetadataFieldBuilder().addBuilder(
                        MetadataProtos.Metadata.getDefaultInstance());
            }

            public MetadataProtos.Metadata.Builder addMetadataBuilder(
                    int index) {
                return getMetadataFieldBuilder().addBuilder(
                        index, MetadataProtos.Metadata.getDefaultInstance());
            }

            public List<MetadataProtos.Metadata.Builder>
            getMetadataBuilderList() {
                return getMetadataFieldBuilder().getBuilderList();
            }

            /**
             * Hands the current list to the RepeatedFieldBuilder along with the ownership bit, so
             * it knows whether it may change that list or must copy it. metadata_ is then set to
             * null so no code reads a stale list.
             */
            private RepeatedFieldBuilder<
                    MetadataProtos.Metadata, MetadataProtos.Metadata.Builder, MetadataProtos.MetadataOrBuilder>
            getMetadataFieldBuilder() {
                if (metadataBuilder_ == null) {
                    metadataBuilder_ = new RepeatedFieldBuilder<
                            MetadataProtos.Metadata, MetadataProtos.Metadata.Builder, MetadataProtos.MetadataOrBuilder>(
                            metadata_,
                            ((bitField0_ & 0x00000001) == 0x00000001), getParentForChildren(), isClean());
                    metadata_ = null;
                }
                return metadataBuilder_;
            }

            /**
             * String or ByteString; starts as "" with the presence bit off.
             */
            private Object name_ = "";

            public boolean hasName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Unlike GeoObject.getName, this always stores the decoded String, even when the bytes
             * are not valid UTF-8. A later getNameBytes then re-encodes that String instead of
             * returning the original bytes.
             */
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    String s =
                            ((ByteString) ref).toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets the presence bit for any non-null value, including "", so hasName turns true.
             */
            public Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores the default instance's name, which is "", and turns the presence bit off.
             */
            public Builder clearName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as they are, without checking UTF-8; decoding waits until getName.
             */
            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Same dual String-or-ByteString storage and presence handling as name_, using bit
             * 0x4.
             */
            private Object description_ = "";

            public boolean hasDescription() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public String getDescription() {
                Object ref = description_;
                if (!(ref instanceof String)) {
                    String s =
                            ((ByteString) ref).toStringUtf8();
                    description_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getDescriptionBytes() {
                Object ref = description_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    description_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Like setName: any non-null value, empty included, marks the description present.
             */
            public Builder setDescription(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                description_ = value;
                onChanged();
                return this;
            }

            public Builder clearDescription() {
                bitField0_ = (bitField0_ & ~0x00000004);
                description_ = getDefaultInstance().getDescription();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes unchecked, like setNameBytes.
             */
            public Builder setDescriptionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                description_ = value;
                onChanged();
                return this;
            }

            /**
             * Set to null once boundedByBuilder_ exists; from then on the field builder holds the
             * value.
             */
            private GeometryProtos.BoundingBox boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();

            private SingleFieldBuilder<
                    GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> boundedByBuilder_;

            public boolean hasBoundedBy() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public GeometryProtos.BoundingBox getBoundedBy() {
                if (boundedByBuilder_ == null) {
                    return boundedBy_;
                } else {
                    return boundedByBuilder_.getMessage();
                }
            }

            /**
             * The presence bit is set in either branch, after the value is stored.
             */
            public Builder setBoundedBy(GeometryProtos.BoundingBox value) {
                if (boundedByBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    boundedBy_ = value;
                    onChanged();
                } else {
                    boundedByBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            public Builder setBoundedBy(
                    GeometryProtos.BoundingBox.Builder builderForValue) {
                if (boundedByBuilder_ == null) {
                    boundedBy_ = builderForValue.build();
                    onChanged();
                } else {
                    boundedByBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * Merges into an existing box when one is set and it is not the shared default
             * instance (compared by identity). Otherwise value simply replaces it. Example: an
             * existing box with one corner set merged with a value that sets the other corner ends
             * up with both corners.
             */
            public Builder mergeBoundedBy(GeometryProtos.BoundingBox value) {
                if (boundedByBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) == 0x00000008) &&
                            boundedBy_ != GeometryProtos.BoundingBox.getDefaultInstance()) {
                        boundedBy_ =
                                GeometryProtos.BoundingBox.newBuilder(boundedBy_).mergeFrom(value)
                                        .buildPartial();
                    } else {
                        boundedBy_ = value;
                    }
                    onChanged();
                } else {
                    boundedByBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * Resets to the default box, or clears the field builder, and turns the presence bit
             * off in either branch.
             */
            public Builder clearBoundedBy() {
                if (boundedByBuilder_ == null) {
                    boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                    onChanged();
                } else {
                    boundedByBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * The presence bit is set by this call itself, so just asking for the builder makes
             * hasBoundedBy true even if nothing is edited.
             */
            public GeometryProtos.BoundingBox.Builder getBoundedByBuilder() {
                bitField0_ |= 0x00000008;
                onChanged();
                return getBoundedByFieldBuilder().getBuilder();
            }

            /**
             * While a field builder exists, this returns its live view, which reflects edits that
             * have not been built yet.
             */
            public GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder() {
                if (boundedByBuilder_ != null) {
                    return boundedByBuilder_.getMessageOrBuilder();
                } else {
                    return boundedBy_;
                }
            }

            /**
             * Hands the current box to a new SingleFieldBuilder and then sets boundedBy_ to null,
             * so every later access goes through the field builder.
             */
            private SingleFieldBuilder<
                    GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder>
            getBoundedByFieldBuilder() {
                if (boundedByBuilder_ == null) {
                    boundedByBuilder_ = new SingleFieldBuilder<
                            GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder>(
                            boundedBy_,
                            getParentForChildren(),
                            isClean());
                    boundedBy_ = null;
                }
                return boundedByBuilder_;
            }

            /**
             * Same list-or-field-builder scheme as metadata_, with ownership tracked by bit 0x10.
             */
            private List<GeometryProtos.Geometry> geometry_ =
                    Collections.emptyList();

            /**
             * Copy-on-write guard for geometry_, keyed on bit 0x10; buildPartial clears the bit
             * after sharing the list with a message.
             */
            private void ensureGeometryIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    geometry_ = new ArrayList<GeometryProtos.Geometry>(geometry_);
                    bitField0_ |= 0x00000010;
                }
            }

            private RepeatedFieldBuilder<
                    GeometryProtos.Geometry, GeometryProtos.Geometry.Builder, GeometryProtos.GeometryOrBuilder> geometryBuilder_;

            public List<GeometryProtos.Geometry> getGeometryList() {
                if (geometryBuilder_ == null) {
                    return Collections.unmodifiableList(geometry_);
                } else {
                    return geometryBuilder_.getMessageList();
                }
            }

            public int getGeometryCount() {
                if (geometryBuilder_ == null) {
                    return geometry_.size();
                } else {
                    return geometryBuilder_.getCount();
                }
            }

            public GeometryProtos.Geometry getGeometry(int index) {
                if (geometryBuilder_ == null) {
                    return geometry_.get(index);
                } else {
                    return geometryBuilder_.getMessage(index);
                }
            }

            public Builder setGeometry(
                    int index, GeometryProtos.Geometry value) {
                if (geometryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGeometryIsMutable();
                    geometry_.set(index, value);
                    onChanged();
                } else {
                    geometryBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the value builder at once, so later edits to it are not seen here.
             */
            public Builder setGeometry(
                    int index, GeometryProtos.Geometry.Builder builderForValue) {
                if (geometryBuilder_ == null) {
                    ensureGeometryIsMutable();
                    geometry_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    geometryBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addGeometry(GeometryProtos.Geometry value) {
                if (geometryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGeometryIsMutable();
                    geometry_.add(value);
                    onChanged();
                } else {
                    geometryBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addGeometry(
                    int index, GeometryProtos.Geometry value) {
                if (geometryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGeometryIsMutable();
                    geometry_.add(index, value);
                    onChanged();
                } else {
                    geometryBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addGeometry(
                    GeometryProtos.Geometry.Builder builderForValue) {
                if (geometryBuilder_ == null) {
                    ensureGeometryIsMutable();
                    geometry_.add(builderForValue.build());
                    onChanged();
                } else {
                    geometryBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addGeometry(
                    int index, GeometryProtos.Geometry.Builder builderForValue) {
                if (geometryBuilder_ == null) {
                    ensureGeometryIsMutable();
                    geometry_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    geometryBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Takes ownership of the list before appending all values in order.
             */
            public Builder addAllGeometry(
                    Iterable<? extends GeometryProtos.Geometry> values) {
                if (geometryBuilder_ == null) {
                    ensureGeometryIsMutable();
                    GeneratedMessage.Builder.addAll(
                            values, geometry_);
                    onChanged();
                } else {
                    geometryBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Drops ownership along with the contents; the next edit copies the shared empty list
             * into a new ArrayList.
             */
            public Builder clearGeometry() {
                if (geometryBuilder_ == null) {
                    geometry_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                    onChanged();
                } else {
                    geometryBuilder_.clear();
                }
                return this;
            }

            public Builder removeGeometry(int index) {
                if (geometryBuilder_ == null) {
                    ensureGeometryIsMutable();
                    geometry_.remove(index);
                    onChanged();
                } else {
                    geometryBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Moves the geometry field into field-builder mode for the rest of this builder's
             * life.
             */
            public GeometryProtos.Geometry.Builder getGeometryBuilder(
                    int index) {
                return getGeometryFieldBuilder().getBuilder(index);
            }

            public GeometryProtos.GeometryOrBuilder getGeometryOrBuilder(
                    int index) {
                if (geometryBuilder_ == null) {
                    return geometry_.get(index);
                } else {
                    return geometryBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends GeometryProtos.GeometryOrBuilder>
            getGeometryOrBuilderList() {
                if (geometryBuilder_ != null) {
                    return geometryBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(geometry_);
                }
            }

            public GeometryProtos.Geometry.Builder addGeometryBuilder() {
                return getGeometryFieldBuilder().addBuilder(
                        GeometryProtos.Geometry.getDefaultInstance());
            }

            public GeometryProtos.Geometry.Builder addGeometryBuilder(
                    int index) {
                return getGeometryFieldBuilder().addBuilder(
                        index, GeometryProtos.Geometry.getDefaultInstance());
            }

            public List<GeometryProtos.Geometry.Builder>
            getGeometryBuilderList() {
                return getGeometryFieldBuilder().getBuilderList();
            }

            /**
             * Passes the list and its ownership flag to the new RepeatedFieldBuilder, then sets
             * geometry_ to null so the list is no longer read directly.
             */
            private RepeatedFieldBuilder<
                    GeometryProtos.Geometry, GeometryProtos.Geometry.Builder, GeometryProtos.GeometryOrBuilder>
            getGeometryFieldBuilder() {
                if (geometryBuilder_ == null) {
                    geometryBuilder_ = new RepeatedFieldBuilder<
                            GeometryProtos.Geometry, GeometryProtos.Geometry.Builder, GeometryProtos.GeometryOrBuilder>(
                            geometry_,
                            ((bitField0_ & 0x00000010) == 0x00000010),
                            getParentForChildren(),
                            isClean());
                    geometry_ = null;
                }
                return geometryBuilder_;
            }

            /**
             * Child objects, stored under the same scheme with ownership bit 0x20.
             */
            private List<GeoObject> geoObject_ =
                    Collections.emptyList();

            /**
             * Copy-on-write guard for the children, keyed on bit 0x20.
             */
            private void ensureGeoObjectIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    geoObject_ = new ArrayList<GeoObject>(geoObject_);
                    bitField0_ |= 0x00000020;
                }
            }

            /**
             * The element builder type is this same Builder class, because each child is itself a
             * GeoObject.
             */
            private RepeatedFieldBuilder<
                    GeoObject, Builder, GeoObjectOrBuilder> geoObjectBuilder_;

            public List<GeoObject> getGeoObjectList() {
                if (geoObjectBuilder_ == null) {
                    return Collections.unmodifiableList(geoObject_);
                } else {
                    return geoObjectBuilder_.getMessageList();
                }
            }

            public int getGeoObjectCount() {
                if (geoObjectBuilder_ == null) {
                    return geoObject_.size();
                } else {
                    return geoObjectBuilder_.getCount();
                }
            }

            public GeoObject getGeoObject(int index) {
                if (geoObjectBuilder_ == null) {
                    return geoObject_.get(index);
                } else {
                    return geoObjectBuilder_.getMessage(index);
                }
            }

            public Builder setGeoObject(
                    int index, GeoObject value) {
                if (geoObjectBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGeoObjectIsMutable();
                    geoObject_.set(index, value);
                    onChanged();
                } else {
                    geoObjectBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Calls build, not buildPartial, on the child builder, so a child that fails its
             * initialization check throws here instead of being added.
             */
            public Builder setGeoObject(
                    int index, Builder builderForValue) {
                if (geoObjectBuilder_ == null) {
                    ensureGeoObjectIsMutable();
                    geoObject_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    geoObjectBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addGeoObject(GeoObject value) {
                if (geoObjectBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGeoObjectIsMutable();
                    geoObject_.add(value);
                    onChanged();
                } else {
                    geoObjectBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addGeoObject(
                    int index, GeoObject value) {
                if (geoObjectBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGeoObjectIsMutable();
                    geoObject_.add(index, value);
                    onChanged();
                } else {
                    geoObjectBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addGeoObject(
                    Builder builderForValue) {
                if (geoObjectBuilder_ == null) {
                    ensureGeoObjectIsMutable();
                    geoObject_.add(builderForValue.build());
                    onChanged();
                } else {
                    geoObjectBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addGeoObject(
                    int index, Builder builderForValue) {
                if (geoObjectBuilder_ == null) {
                    ensureGeoObjectIsMutable();
                    geoObject_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    geoObjectBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Takes ownership of the list, then appends all children in iteration order.
             */
            public Builder addAllGeoObject(
                    Iterable<? extends GeoObject> values) {
                if (geoObjectBuilder_ == null) {
                    ensureGeoObjectIsMutable();
                    GeneratedMessage.Builder.addAll(
                            values, geoObject_);
                    onChanged();
                } else {
                    geoObjectBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Restores the shared empty list and drops ownership bit 0x20.
             */
            public Builder clearGeoObject() {
                if (geoObjectBuilder_ == null) {
                    geoObject_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                    onChanged();
                } else {
                    geoObjectBuilder_.clear();
                }
                return this;
            }

            public Builder removeGeoObject(int index) {
                if (geoObjectBuilder_ == null) {
                    ensureGeoObjectIsMutable();
                    geoObject_.remove(index);
                    onChanged();
                } else {
                    geoObjectBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Returns the live builder of the child at index and moves the field into
             * field-builder mode for good.
             */
            public Builder getGeoObjectBuilder(
                    int index) {
                return getGeoObjectFieldBuilder().getBuilder(index);
            }

            public GeoObjectOrBuilder getGeoObjectOrBuilder(
                    int index) {
                if (geoObjectBuilder_ == null) {
                    return geoObject_.get(index);
                } else {
                    return geoObjectBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends GeoObjectOrBuilder>
            getGeoObjectOrBuilderList() {
                if (geoObjectBuilder_ != null) {
                    return geoObjectBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(geoObject_);
                }
            }

            /**
             * Appends an empty child and returns its builder; fill the child in through that
             * builder.
             */
            public Builder addGeoObjectBuilder() {
                return getGeoObjectFieldBuilder().addBuilder(
                        GeoObject.getDefaultInstance());
            }

            public Builder addGeoObjectBuilder(
                    int index) {
                return getGeoObjectFieldBuilder().addBuilder(
                        index, GeoObject.getDefaultInstance());
            }

            public List<Builder>
            getGeoObjectBuilderList() {
                return getGeoObjectFieldBuilder().getBuilderList();
            }

            /**
             * Hands over the children list and its ownership flag, then sets geoObject_ to null so
             * all access goes through the field builder.
             */
            private RepeatedFieldBuilder<
                    GeoObject, Builder, GeoObjectOrBuilder>
            getGeoObjectFieldBuilder() {
                if (geoObjectBuilder_ == null) {
                    geoObjectBuilder_ = new RepeatedFieldBuilder<
                            GeoObject, Builder, GeoObjectOrBuilder>(
                            geoObject_,
                            ((bitField0_ & 0x00000020) == 0x00000020),
                            getParentForChildren(),
                            isClean());
                    geoObject_ = null;
                }
                return geoObjectBuilder_;
            }
        }

        static {
            // Runs when GeoObject is initialized. The instance is built with the no-init
            // constructor and filled by initFields in that order, so getDefaultInstance never
            // returns an object whose fields are still null.
            defaultInstance = new GeoObject(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Set once by the assigner in the static block below; GeoObject and its Builder read it for
     * getDescriptor and getDescriptorForType.
     */
    private static com.google.protobuf.Descriptors.Descriptor
            internal_static_yandex_maps_common_geo_object_GeoObject_descriptor;
    /**
     * Built once by the assigner; GeoObject and Builder finish binding it lazily through
     * ensureFieldAccessorsInitialized.
     */
    private static
    GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_common_geo_object_GeoObject_fieldAccessorTable;

    /**
     * Returns the root descriptor of this file, from which the GeoObject message descriptor is
     * taken.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor of this file, split into string pieces. Its field numbers and
        // names must line up with the FIELD_NUMBER constants and the accessor names in the table
        // built below.
        String[] descriptorData = {
                "\n\027common/geo_object.proto\022\035yandex.maps.c" +
                        "ommon.geo_object\032\025common/geometry.proto\032\025" +
                        "common/metadata.proto\"\234\002\n\tGeoObject\0227\n\010m" +
                        "etadata\030\001 \003(\0132%.yandex.maps.common.metad" +
                        "ata.Metadata\022\014\n\004name\030\002 \001(\t\022\023\n\013description" +
                        "\030\003 \001(\t\022<\n\nbounded_by\030\004 \001(\0132(.yandex.maps" +
                        ".common.geometry.BoundingBox\0227\n\010geometry" +
                        "\030\005 \003(\0132%.yandex.maps.common.geometry.Geom" +
                        "etry\022<\n\ngeo_object\030\006 \003(\0132(.yandex.maps.c" +
                        "ommon.geo_object.GeoObjectB.\n\031ru.yandex." +
                        "yandexbus.protoB\017GeoObjectProtosH\002"
        };
        // Callback run after the descriptor is built. It stores the root, takes the first message
        // type as GeoObject's descriptor, and builds the accessor table with the field names in
        // declaration order.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_yandex_maps_common_geo_object_GeoObject_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        internal_static_yandex_maps_common_geo_object_GeoObject_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_yandex_maps_common_geo_object_GeoObject_descriptor,
                                new String[]{"Metadata", "Name", "Description", "BoundedBy", "Geometry", "GeoObject", });
                        // Returning null means no extension registry needs to be filled for this
                        // file.
                        return null;
                    }
                };
        // Parses descriptorData and resolves it against the GeometryProtos and MetadataProtos
        // descriptors, so those classes are initialized first. It then calls the assigner with the
        // result.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                GeometryProtos.getDescriptor(),
                                MetadataProtos.getDescriptor(),
                        }, assigner);

    }
}
