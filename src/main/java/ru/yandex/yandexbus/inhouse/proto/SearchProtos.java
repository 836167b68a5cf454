package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchProtos {
    public static final int RESPONSE_METADATA_FIELD_NUMBER = 30;

    public static final GeneratedMessage.GeneratedExtension<MetadataProtos.Metadata, ResponseMetadata> rESPONSEMETADATA = GeneratedMessage.newFileScopedGeneratedExtension(ResponseMetadata.class, ResponseMetadata.getDefaultInstance());

    private SearchProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registry.add(rESPONSEMETADATA);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface ResponseMetadataOrBuilder extends GeneratedMessage.ExtendableMessageOrBuilder<ResponseMetadata> {
        boolean hasRequest();

        RequestMetadata getRequest();

        RequestMetadataOrBuilder getRequestOrBuilder();

        boolean hasCorrected();

        CorrectedQuery getCorrected();

        CorrectedQueryOrBuilder getCorrectedOrBuilder();

        boolean hasFound();

        int getFound();

        boolean hasPoint();

        GeometryProtos.Point getPoint();

        GeometryProtos.PointOrBuilder getPointOrBuilder();

        boolean hasBoundedBy();

        GeometryProtos.BoundingBox getBoundedBy();

        GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder();

        boolean hasGeoObject();

        GeoObjectProtos.GeoObject getGeoObject();

        GeoObjectProtos.GeoObjectOrBuilder getGeoObjectOrBuilder();

        List<MetadataProtos.Metadata> getSourceList();

        MetadataProtos.Metadata getSource(int i);

        int getSourceCount();

        List<? extends MetadataProtos.MetadataOrBuilder> getSourceOrBuilderList();

        MetadataProtos.MetadataOrBuilder getSourceOrBuilder(int i);
    }

    public static final class ResponseMetadata extends GeneratedMessage.ExtendableMessage<ResponseMetadata>
            implements ResponseMetadataOrBuilder {
        private static final ResponseMetadata defaultInstance;

        static {
            defaultInstance = new ResponseMetadata(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private RequestMetadata request_;
        private CorrectedQuery corrected_;
        private int found_;
        private GeometryProtos.Point point_;
        private GeometryProtos.BoundingBox boundedBy_;
        private GeoObjectProtos.GeoObject geoObject_;
        private List<MetadataProtos.Metadata> source_;

        private ResponseMetadata(GeneratedMessage.ExtendableBuilder<ResponseMetadata, ?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        private ResponseMetadata(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ResponseMetadata getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SearchProtos.internal_static_yandex_maps_search_search_ResponseMetadata_descriptor;
        }

        public static Parser<ResponseMetadata> PARSER = new AbstractParser<ResponseMetadata>() {
            public ResponseMetadata parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        public static final int REQUEST_FIELD_NUMBER = 1;
        public static final int CORRECTED_FIELD_NUMBER = 2;
        public static final int FOUND_FIELD_NUMBER = 3;
        public static final int POINT_FIELD_NUMBER = 4;
        public static final int BOUNDED_BY_FIELD_NUMBER = 5;
        public static final int GEO_OBJECT_FIELD_NUMBER = 6;
        public static final int SOURCE_FIELD_NUMBER = 7;

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SearchProtos.internal_static_yandex_maps_search_search_ResponseMetadata_fieldAccessorTable.ensureFieldAccessorsInitialized(ResponseMetadata.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public Parser<ResponseMetadata> getParserForType() {
            return PARSER;
        }

        public ResponseMetadata getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasRequest() {
            return (bitField0_ & 1) == 1;
        }

        public RequestMetadata getRequest() {
            return request_;
        }

        public RequestMetadataOrBuilder getRequestOrBuilder() {
            return request_;
        }

        public boolean hasCorrected() {
            return (bitField0_ & 2) == 2;
        }

        public CorrectedQuery getCorrected() {
            return corrected_;
        }

        public CorrectedQueryOrBuilder getCorrectedOrBuilder() {
            return corrected_;
        }

        public boolean hasFound() {
            return (bitField0_ & 4) == 4;
        }

        public int getFound() {
            return found_;
        }

        public boolean hasPoint() {
            return (bitField0_ & 8) == 8;
        }

        public GeometryProtos.Point getPoint() {
            return point_;
        }

        public GeometryProtos.PointOrBuilder getPointOrBuilder() {
            return point_;
        }

        public boolean hasBoundedBy() {
            return (bitField0_ & 16) == 16;
        }

        public GeometryProtos.BoundingBox getBoundedBy() {
            return boundedBy_;
        }

        public GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder() {
            return boundedBy_;
        }

        public boolean hasGeoObject() {
            return (bitField0_ & 32) == 32;
        }

        public GeoObjectProtos.GeoObject getGeoObject() {
            return geoObject_;
        }

        public GeoObjectProtos.GeoObjectOrBuilder getGeoObjectOrBuilder() {
            return geoObject_;
        }

        public List<MetadataProtos.Metadata> getSourceList() {
            return source_;
        }

        public List<? extends MetadataProtos.MetadataOrBuilder> getSourceOrBuilderList() {
            return source_;
        }

        public int getSourceCount() {
            return source_.size();
        }

        public MetadataProtos.Metadata getSource(int index) {
            return source_.get(index);
        }

        public MetadataProtos.MetadataOrBuilder getSourceOrBuilder(int index) {
            return source_.get(index);
        }

        private void initFields() {
            request_ = RequestMetadata.getDefaultInstance();
            corrected_ = CorrectedQuery.getDefaultInstance();
            found_ = 0;
            point_ = GeometryProtos.Point.getDefaultInstance();
            boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
            geoObject_ = GeoObjectProtos.GeoObject.getDefaultInstance();
            source_ = Collections.emptyList();
        }

        public static ResponseMetadata parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponseMetadata parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ResponseMetadata parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponseMetadata parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ResponseMetadata parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponseMetadata parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ResponseMetadata parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ResponseMetadata parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ResponseMetadata parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponseMetadata parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ResponseMetadata prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessage.ExtendableBuilder<ResponseMetadata, Builder>
                implements ResponseMetadataOrBuilder {
            private int bitField0_;
            private RequestMetadata request_;
            private SingleFieldBuilder<RequestMetadata, RequestMetadata.Builder, RequestMetadataOrBuilder> requestBuilder_;
            private CorrectedQuery corrected_;
            private SingleFieldBuilder<CorrectedQuery, CorrectedQuery.Builder, CorrectedQueryOrBuilder> correctedBuilder_;
            private int found_;
            private GeometryProtos.Point point_;
            private SingleFieldBuilder<GeometryProtos.Point, GeometryProtos.Point.Builder, GeometryProtos.PointOrBuilder> pointBuilder_;
            private GeometryProtos.BoundingBox boundedBy_;
            private SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> boundedByBuilder_;
            private GeoObjectProtos.GeoObject geoObject_;
            private SingleFieldBuilder<GeoObjectProtos.GeoObject, GeoObjectProtos.GeoObject.Builder, GeoObjectProtos.GeoObjectOrBuilder> geoObjectBuilder_;
            private List<MetadataProtos.Metadata> source_;
            private RepeatedFieldBuilder<MetadataProtos.Metadata, MetadataProtos.Metadata.Builder, MetadataProtos.MetadataOrBuilder> sourceBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SearchProtos.internal_static_yandex_maps_search_search_ResponseMetadata_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SearchProtos.internal_static_yandex_maps_search_search_ResponseMetadata_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(ResponseMetadata.class,
                                Builder.class);
            }

            private Builder() {
                request_ = RequestMetadata.getDefaultInstance();
                corrected_ = CorrectedQuery.getDefaultInstance();
                point_ = GeometryProtos.Point.getDefaultInstance();
                boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                geoObject_ = GeoObjectProtos.GeoObject.getDefaultInstance();
                source_ = Collections.emptyList();

                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                request_ = RequestMetadata.getDefaultInstance();
                corrected_ = CorrectedQuery.getDefaultInstance();
                point_ = GeometryProtos.Point.getDefaultInstance();
                boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                geoObject_ = GeoObjectProtos.GeoObject.getDefaultInstance();
                source_ = Collections.emptyList();

                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ResponseMetadata.alwaysUseFieldBuilders) {
                    getRequestFieldBuilder();
                    getCorrectedFieldBuilder();
                    getPointFieldBuilder();
                    getBoundedByFieldBuilder();
                    getGeoObjectFieldBuilder();
                    getSourceFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                if (requestBuilder_ == null) request_ = RequestMetadata.getDefaultInstance();
                else {
                    requestBuilder_.clear();
                }
                bitField0_ &= -2;
                if (correctedBuilder_ == null) corrected_ = CorrectedQuery.getDefaultInstance();
                else {
                    correctedBuilder_.clear();
                }
                bitField0_ &= -3;
                found_ = 0;
                bitField0_ &= -5;
                if (pointBuilder_ == null) point_ = GeometryProtos.Point.getDefaultInstance();
                else {
                    pointBuilder_.clear();
                }
                bitField0_ &= -9;
                if (boundedByBuilder_ == null) boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                else {
                    boundedByBuilder_.clear();
                }
                bitField0_ &= -17;
                if (geoObjectBuilder_ == null) geoObject_ = GeoObjectProtos.GeoObject.getDefaultInstance();
                else {
                    geoObjectBuilder_.clear();
                }
                bitField0_ &= -33;
                if (sourceBuilder_ == null) {
                    source_ = Collections.emptyList();
                    bitField0_ &= -65;
                } else {
                    sourceBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SearchProtos.internal_static_yandex_maps_search_search_ResponseMetadata_descriptor;
            }

            public ResponseMetadata getDefaultInstanceForType() {
                return ResponseMetadata.getDefaultInstance();
            }

            public ResponseMetadata build() {
                ResponseMetadata result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ResponseMetadata buildPartial() {
                ResponseMetadata result = new ResponseMetadata(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) to_bitField0_ |= 1;
                if (requestBuilder_ == null) result.request_ = request_;
                else {
                    result.request_ = requestBuilder_.build();
                }
                if ((from_bitField0_ & 0x2) == 2) to_bitField0_ |= 2;
                if (correctedBuilder_ == null) result.corrected_ = corrected_;
                else {
                    result.corrected_ = correctedBuilder_.build();
                }
                if ((from_bitField0_ & 0x4) == 4) to_bitField0_ |= 4;
                result.found_ = found_;
                if ((from_bitField0_ & 0x8) == 8) to_bitField0_ |= 8;
                if (pointBuilder_ == null) result.point_ = point_;
                else {
                    result.point_ = pointBuilder_.build();
                }
                if ((from_bitField0_ & 0x10) == 16) to_bitField0_ |= 16;
                if (boundedByBuilder_ == null) result.boundedBy_ = boundedBy_;
                else {
                    result.boundedBy_ = boundedByBuilder_.build();
                }
                if ((from_bitField0_ & 0x20) == 32) to_bitField0_ |= 32;
                if (geoObjectBuilder_ == null) result.geoObject_ = geoObject_;
                else {
                    result.geoObject_ = geoObjectBuilder_.build();
                }
                if (sourceBuilder_ == null) {
                    if ((bitField0_ & 0x40) == 64) {
                        source_ = Collections.unmodifiableList(source_);
                        bitField0_ &= -65;
                    }
                    result.source_ = source_;
                } else {
                    result.source_ = sourceBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public boolean hasRequest() {
                return (bitField0_ & 1) == 1;
            }

            public RequestMetadata getRequest() {
                if (requestBuilder_ == null) {
                    return request_;
                }
                return requestBuilder_.getMessage();
            }

            public Builder setRequest(RequestMetadata value) {
                if (requestBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    request_ = value;
                    onChanged();
                } else {
                    requestBuilder_.setMessage(value);
                }
                bitField0_ |= 1;
                return this;
            }

            public Builder setRequest(RequestMetadata.Builder builderForValue) {
                if (requestBuilder_ == null) {
                    request_ = builderForValue.build();
                    onChanged();
                } else {
                    requestBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 1;
                return this;
            }

            public Builder mergeRequest(RequestMetadata value) {
                if (requestBuilder_ == null) {
                    if (((bitField0_ & 0x1) == 1) &&
                            (request_ != RequestMetadata.getDefaultInstance())) {
                        request_ =
                                RequestMetadata.newBuilder(request_).mergeFrom(value).buildPartial();
                    } else {
                        request_ = value;
                    }

                    onChanged();
                } else {
                    requestBuilder_.mergeFrom(value);
                }
                bitField0_ |= 1;
                return this;
            }

            public Builder clearRequest() {
                if (requestBuilder_ == null) {
                    request_ = RequestMetadata.getDefaultInstance();
                    onChanged();
                } else {
                    requestBuilder_.clear();
                }
                bitField0_ &= -2;
                return this;
            }

            public RequestMetadata.Builder getRequestBuilder() {
                bitField0_ |= 1;
                onChanged();
                return (RequestMetadata.Builder) getRequestFieldBuilder().getBuilder();
            }

            public RequestMetadataOrBuilder getRequestOrBuilder() {
                if (requestBuilder_ != null) {
                    return requestBuilder_.getMessageOrBuilder();
                }
                return request_;
            }

            private SingleFieldBuilder<RequestMetadata, RequestMetadata.Builder, RequestMetadataOrBuilder> getRequestFieldBuilder() {
                if (requestBuilder_ == null) {
                    requestBuilder_ = new SingleFieldBuilder<RequestMetadata, RequestMetadata.Builder, RequestMetadataOrBuilder>(request_, getParentForChildren(), isClean());
                    request_ = null;
                }
                return requestBuilder_;
            }

            public boolean hasCorrected() {
                return (bitField0_ & 0x2) == 2;
            }

            public CorrectedQuery getCorrected() {
                if (correctedBuilder_ == null) {
                    return corrected_;
                }
                return correctedBuilder_.getMessage();
            }

            public Builder setCorrected(CorrectedQuery value) {
                if (correctedBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    corrected_ = value;
                    onChanged();
                } else {
                    correctedBuilder_.setMessage(value);
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder setCorrected(CorrectedQuery.Builder builderForValue) {
                if (correctedBuilder_ == null) {
                    corrected_ = builderForValue.build();
                    onChanged();
                } else {
                    correctedBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder mergeCorrected(CorrectedQuery value) {
                if (correctedBuilder_ == null) {
                    if (((bitField0_ & 0x2) == 2) &&
                            (corrected_ != CorrectedQuery.getDefaultInstance())) {
                        corrected_ =
                                CorrectedQuery.newBuilder(corrected_).mergeFrom(value).buildPartial();
                    } else {
                        corrected_ = value;
                    }

                    onChanged();
                } else {
                    correctedBuilder_.mergeFrom(value);
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder clearCorrected() {
                if (correctedBuilder_ == null) {
                    corrected_ = CorrectedQuery.getDefaultInstance();
                    onChanged();
                } else {
                    correctedBuilder_.clear();
                }
                bitField0_ &= -3;
                return this;
            }

            public CorrectedQuery.Builder getCorrectedBuilder() {
                bitField0_ |= 2;
                onChanged();
                return (CorrectedQuery.Builder) getCorrectedFieldBuilder().getBuilder();
            }

            public CorrectedQueryOrBuilder getCorrectedOrBuilder() {
                if (correctedBuilder_ != null) {
                    return correctedBuilder_.getMessageOrBuilder();
                }
                return corrected_;
            }

            private SingleFieldBuilder<CorrectedQuery, CorrectedQuery.Builder, CorrectedQueryOrBuilder> getCorrectedFieldBuilder() {
                if (correctedBuilder_ == null) {
                    correctedBuilder_ = new SingleFieldBuilder<CorrectedQuery, CorrectedQuery.Builder, CorrectedQueryOrBuilder>(corrected_, getParentForChildren(), isClean());
                    corrected_ = null;
                }
                return correctedBuilder_;
            }

            public boolean hasFound() {
                return (bitField0_ & 0x4) == 4;
            }

            public int getFound() {
                return found_;
            }

            public Builder setFound(int value) {
                bitField0_ |= 4;
                found_ = value;
                onChanged();
                return this;
            }

            public Builder clearFound() {
                bitField0_ &= -5;
                found_ = 0;
                onChanged();
                return this;
            }

            public boolean hasPoint() {
                return (bitField0_ & 0x8) == 8;
            }

            public GeometryProtos.Point getPoint() {
                if (pointBuilder_ == null) {
                    return point_;
                }
                return pointBuilder_.getMessage();
            }

            public Builder setPoint(GeometryProtos.Point value) {
                if (pointBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    point_ = value;
                    onChanged();
                } else {
                    pointBuilder_.setMessage(value);
                }
                bitField0_ |= 8;
                return this;
            }

            public Builder setPoint(GeometryProtos.Point.Builder builderForValue) {
                if (pointBuilder_ == null) {
                    point_ = builderForValue.build();
                    onChanged();
                } else {
                    pointBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 8;
                return this;
            }

            public Builder mergePoint(GeometryProtos.Point value) {
                if (pointBuilder_ == null) {
                    if (((bitField0_ & 0x8) == 8) &&
                            (point_ != GeometryProtos.Point.getDefaultInstance())) {
                        point_ =
                                GeometryProtos.Point.newBuilder(point_).mergeFrom(value).buildPartial();
                    } else {
                        point_ = value;
                    }

                    onChanged();
                } else {
                    pointBuilder_.mergeFrom(value);
                }
                bitField0_ |= 8;
                return this;
            }

            public Builder clearPoint() {
                if (pointBuilder_ == null) {
                    point_ = GeometryProtos.Point.getDefaultInstance();
                    onChanged();
                } else {
                    pointBuilder_.clear();
                }
                bitField0_ &= -9;
                return this;
            }

            public GeometryProtos.Point.Builder getPointBuilder() {
                bitField0_ |= 8;
                onChanged();
                return (GeometryProtos.Point.Builder) getPointFieldBuilder().getBuilder();
            }

            public GeometryProtos.PointOrBuilder getPointOrBuilder() {
                if (pointBuilder_ != null) {
                    return pointBuilder_.getMessageOrBuilder();
                }
                return point_;
            }

            private SingleFieldBuilder<GeometryProtos.Point, GeometryProtos.Point.Builder, GeometryProtos.PointOrBuilder> getPointFieldBuilder() {
                if (pointBuilder_ == null) {
                    pointBuilder_ = new SingleFieldBuilder<GeometryProtos.Point, GeometryProtos.Point.Builder, GeometryProtos.PointOrBuilder>(point_, getParentForChildren(), isClean());
                    point_ = null;
                }
                return pointBuilder_;
            }

            public boolean hasBoundedBy() {
                return (bitField0_ & 0x10) == 16;
            }

            public GeometryProtos.BoundingBox getBoundedBy() {
                if (boundedByBuilder_ == null) {
                    return boundedBy_;
                }
                return boundedByBuilder_.getMessage();
            }

            public Builder setBoundedBy(GeometryProtos.BoundingBox value) {
                if (boundedByBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    boundedBy_ = value;
                    onChanged();
                } else {
                    boundedByBuilder_.setMessage(value);
                }
                bitField0_ |= 16;
                return this;
            }

            public Builder setBoundedBy(GeometryProtos.BoundingBox.Builder builderForValue) {
                if (boundedByBuilder_ == null) {
                    boundedBy_ = builderForValue.build();
                    onChanged();
                } else {
                    boundedByBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 16;
                return this;
            }

            public Builder mergeBoundedBy(GeometryProtos.BoundingBox value) {
                if (boundedByBuilder_ == null) {
                    if (((bitField0_ & 0x10) == 16) &&
                            (boundedBy_ != GeometryProtos.BoundingBox.getDefaultInstance())) {
                        boundedBy_ =
                                GeometryProtos.BoundingBox.newBuilder(boundedBy_).mergeFrom(value).buildPartial();
                    } else {
                        boundedBy_ = value;
                    }

                    onChanged();
                } else {
                    boundedByBuilder_.mergeFrom(value);
                }
                bitField0_ |= 16;
                return this;
            }

            public Builder clearBoundedBy() {
                if (boundedByBuilder_ == null) {
                    boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                    onChanged();
                } else {
                    boundedByBuilder_.clear();
                }
                bitField0_ &= -17;
                return this;
            }

            public GeometryProtos.BoundingBox.Builder getBoundedByBuilder() {
                bitField0_ |= 16;
                onChanged();
                return (GeometryProtos.BoundingBox.Builder) getBoundedByFieldBuilder().getBuilder();
            }

            public GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder() {
                if (boundedByBuilder_ != null) {
                    return boundedByBuilder_.getMessageOrBuilder();
                }
                return boundedBy_;
            }

            private SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> getBoundedByFieldBuilder() {
                if (boundedByBuilder_ == null) {
                    boundedByBuilder_ = new SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder>(boundedBy_,
                            getParentForChildren(), isClean());

                    boundedBy_ = null;
                }
                return boundedByBuilder_;
            }

            public boolean hasGeoObject() {
                return (bitField0_ & 0x20) == 32;
            }

            public GeoObjectProtos.GeoObject getGeoObject() {
                if (geoObjectBuilder_ == null) {
                    return geoObject_;
                }
                return geoObjectBuilder_.getMessage();
            }

            public Builder setGeoObject(GeoObjectProtos.GeoObject value) {
                if (geoObjectBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    geoObject_ = value;
                    onChanged();
                } else {
                    geoObjectBuilder_.setMessage(value);
                }
                bitField0_ |= 32;
                return this;
            }

            public Builder setGeoObject(GeoObjectProtos.GeoObject.Builder builderForValue) {
                if (geoObjectBuilder_ == null) {
                    geoObject_ = builderForValue.build();
                    onChanged();
                } else {
                    geoObjectBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 32;
                return this;
            }

            public Builder mergeGeoObject(GeoObjectProtos.GeoObject value) {
                if (geoObjectBuilder_ == null) {
                    if (((bitField0_ & 0x20) == 32) &&
                            (geoObject_ != GeoObjectProtos.GeoObject.getDefaultInstance())) {
                        geoObject_ =
                                GeoObjectProtos.GeoObject.newBuilder(geoObject_).mergeFrom(value).buildPartial();
                    } else {
                        geoObject_ = value;
                    }

                    onChanged();
                } else {
                    geoObjectBuilder_.mergeFrom(value);
                }
                bitField0_ |= 32;
                return this;
            }

            public Builder clearGeoObject() {
                if (geoObjectBuilder_ == null) {
                    geoObject_ = GeoObjectProtos.GeoObject.getDefaultInstance();
                    onChanged();
                } else {
                    geoObjectBuilder_.clear();
                }
                bitField0_ &= -33;
                return this;
            }

            public GeoObjectProtos.GeoObject.Builder getGeoObjectBuilder() {
                bitField0_ |= 32;
                onChanged();
                return (GeoObjectProtos.GeoObject.Builder) getGeoObjectFieldBuilder().getBuilder();
            }

            public GeoObjectProtos.GeoObjectOrBuilder getGeoObjectOrBuilder() {
                if (geoObjectBuilder_ != null) {
                    return geoObjectBuilder_.getMessageOrBuilder();
                }
                return geoObject_;
            }

            private SingleFieldBuilder<GeoObjectProtos.GeoObject, GeoObjectProtos.GeoObject.Builder, GeoObjectProtos.GeoObjectOrBuilder> getGeoObjectFieldBuilder() {
                if (geoObjectBuilder_ == null) {
                    geoObjectBuilder_ = new SingleFieldBuilder<GeoObjectProtos.GeoObject, GeoObjectProtos.GeoObject.Builder, GeoObjectProtos.GeoObjectOrBuilder>(geoObject_,
                            getParentForChildren(), isClean());

                    geoObject_ = null;
                }
                return geoObjectBuilder_;
            }

            private void ensureSourceIsMutable() {
                if ((bitField0_ & 0x40) != 64) {
                    source_ = new ArrayList<MetadataProtos.Metadata>(source_);
                    bitField0_ |= 64;
                }
            }

            public List<MetadataProtos.Metadata> getSourceList() {
                if (sourceBuilder_ == null) {
                    return Collections.unmodifiableList(source_);
                }
                return sourceBuilder_.getMessageList();
            }

            public int getSourceCount() {
                if (sourceBuilder_ == null) {
                    return source_.size();
                }
                return sourceBuilder_.getCount();
            }

            public MetadataProtos.Metadata getSource(int index) {
                if (sourceBuilder_ == null) {
                    return source_.get(index);
                }
                return sourceBuilder_.getMessage(index);
            }

            public Builder setSource(int index, MetadataProtos.Metadata value) {
                if (sourceBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureSourceIsMutable();
                    source_.set(index, value);
                    onChanged();
                } else {
                    sourceBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setSource(int index, MetadataProtos.Metadata.Builder builderForValue) {
                if (sourceBuilder_ == null) {
                    ensureSourceIsMutable();
                    source_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    sourceBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addSource(MetadataProtos.Metadata value) {
                if (sourceBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureSourceIsMutable();
                    source_.add(value);
                    onChanged();
                } else {
                    sourceBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addSource(int index, MetadataProtos.Metadata value) {
                if (sourceBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureSourceIsMutable();
                    source_.add(index, value);
                    onChanged();
                } else {
                    sourceBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addSource(MetadataProtos.Metadata.Builder builderForValue) {
                if (sourceBuilder_ == null) {
                    ensureSourceIsMutable();
                    source_.add(builderForValue.build());
                    onChanged();
                } else {
                    sourceBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addSource(int index, MetadataProtos.Metadata.Builder builderForValue) {
                if (sourceBuilder_ == null) {
                    ensureSourceIsMutable();
                    source_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    sourceBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllSource(Iterable<? extends MetadataProtos.Metadata> values) {
                if (sourceBuilder_ == null) {
                    ensureSourceIsMutable();
                    GeneratedMessage.ExtendableBuilder.addAll(values, source_);
                    onChanged();
                } else {
                    sourceBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearSource() {
                if (sourceBuilder_ == null) {
                    source_ = Collections.emptyList();
                    bitField0_ &= -65;
                    onChanged();
                } else {
                    sourceBuilder_.clear();
                }
                return this;
            }

            public Builder removeSource(int index) {
                if (sourceBuilder_ == null) {
                    ensureSourceIsMutable();
                    source_.remove(index);
                    onChanged();
                } else {
                    sourceBuilder_.remove(index);
                }
                return this;
            }

            public MetadataProtos.Metadata.Builder getSourceBuilder(int index) {
                return (MetadataProtos.Metadata.Builder) getSourceFieldBuilder().getBuilder(index);
            }

            public MetadataProtos.MetadataOrBuilder getSourceOrBuilder(int index) {
                if (sourceBuilder_ == null) {
                    return source_.get(index);
                }
                return sourceBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends MetadataProtos.MetadataOrBuilder> getSourceOrBuilderList() {
                if (sourceBuilder_ != null) {
                    return sourceBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(source_);
            }

            public MetadataProtos.Metadata.Builder addSourceBuilder() {
                return (MetadataProtos.Metadata.Builder) getSourceFieldBuilder().addBuilder(MetadataProtos.Metadata.getDefaultInstance());
            }

            public MetadataProtos.Metadata.Builder addSourceBuilder(int index) {
                return (MetadataProtos.Metadata.Builder) getSourceFieldBuilder().addBuilder(index, MetadataProtos.Metadata.getDefaultInstance());
            }

            public List<MetadataProtos.Metadata.Builder> getSourceBuilderList() {
                return getSourceFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<MetadataProtos.Metadata, MetadataProtos.Metadata.Builder, MetadataProtos.MetadataOrBuilder> getSourceFieldBuilder() {
                if (sourceBuilder_ == null) {
                    sourceBuilder_ = new RepeatedFieldBuilder<MetadataProtos.Metadata, MetadataProtos.Metadata.Builder, MetadataProtos.MetadataOrBuilder>(source_, (bitField0_ & 0x40) == 64,
                            getParentForChildren(), isClean());

                    source_ = null;
                }
                return sourceBuilder_;
            }
        }
    }

    public interface CorrectedQueryOrBuilder extends MessageOrBuilder {
        boolean hasText();

        String getText();

        ByteString getTextBytes();

        List<CorrectedQuery.Substring> getCorrectionList();

        CorrectedQuery.Substring getCorrection(int i);

        int getCorrectionCount();

        List<? extends CorrectedQuery.SubstringOrBuilder> getCorrectionOrBuilderList();

        CorrectedQuery.SubstringOrBuilder getCorrectionOrBuilder(int i);
    }

    public static final class CorrectedQuery extends GeneratedMessage
            implements CorrectedQueryOrBuilder {
        private static final CorrectedQuery defaultInstance;

        static {
            defaultInstance = new CorrectedQuery(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private Object text_;
        private List<Substring> correction_;

        private CorrectedQuery(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        private CorrectedQuery(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static CorrectedQuery getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_descriptor;
        }

        public static Parser<CorrectedQuery> PARSER = new AbstractParser<CorrectedQuery>() {
            public CorrectedQuery parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                CorrectedQuery.Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        public static final int TEXT_FIELD_NUMBER = 1;
        public static final int CORRECTION_FIELD_NUMBER = 2;

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_fieldAccessorTable.ensureFieldAccessorsInitialized(CorrectedQuery.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public Parser<CorrectedQuery> getParserForType() {
            return PARSER;
        }

        public CorrectedQuery getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasText() {
            return (bitField0_ & 1) == 1;
        }

        public String getText() {
            Object ref = text_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                text_ = s;
            }
            return s;
        }

        public ByteString getTextBytes() {
            Object ref = text_;
            if ((ref instanceof String)) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                text_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public List<Substring> getCorrectionList() {
            return correction_;
        }

        public List<? extends SubstringOrBuilder> getCorrectionOrBuilderList() {
            return correction_;
        }

        public int getCorrectionCount() {
            return correction_.size();
        }

        public Substring getCorrection(int index) {
            return correction_.get(index);
        }

        public SubstringOrBuilder getCorrectionOrBuilder(int index) {
            return correction_.get(index);
        }

        private void initFields() {
            text_ = "";
            correction_ = Collections.emptyList();
        }

        public static CorrectedQuery parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CorrectedQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CorrectedQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CorrectedQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CorrectedQuery parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CorrectedQuery parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static CorrectedQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static CorrectedQuery parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static CorrectedQuery parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CorrectedQuery parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CorrectedQuery prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements CorrectedQueryOrBuilder {
            private int bitField0_;
            private Object text_;
            private List<Substring> correction_;
            private RepeatedFieldBuilder<Substring, Substring.Builder, SubstringOrBuilder> correctionBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(CorrectedQuery.class, Builder.class);
            }

            private Builder() {
                text_ = "";
                correction_ = Collections.emptyList();

                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                text_ = "";
                correction_ = Collections.emptyList();

                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (CorrectedQuery.alwaysUseFieldBuilders) {
                    getCorrectionFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                text_ = "";
                bitField0_ &= -2;
                if (correctionBuilder_ == null) {
                    correction_ = Collections.emptyList();
                    bitField0_ &= -3;
                } else {
                    correctionBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_descriptor;
            }

            public CorrectedQuery getDefaultInstanceForType() {
                return CorrectedQuery.getDefaultInstance();
            }

            public CorrectedQuery build() {
                CorrectedQuery result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public CorrectedQuery buildPartial() {
                CorrectedQuery result = new CorrectedQuery(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) to_bitField0_ |= 1;
                result.text_ = text_;
                if (correctionBuilder_ == null) {
                    if ((bitField0_ & 0x2) == 2) {
                        correction_ = Collections.unmodifiableList(correction_);
                        bitField0_ &= -3;
                    }
                    result.correction_ = correction_;
                } else {
                    result.correction_ = correctionBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public boolean hasText() {
                return (bitField0_ & 0x1) == 1;
            }

            public String getText() {
                Object ref = text_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    text_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getTextBytes() {
                Object ref = text_;
                if ((ref instanceof String)) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    text_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setText(String value) {
                if (value == null) throw new NullPointerException();
                bitField0_ |= 1;
                text_ = value;
                onChanged();
                return this;
            }

            public Builder clearText() {
                bitField0_ &= -2;
                text_ = CorrectedQuery.getDefaultInstance().getText();
                onChanged();
                return this;
            }

            public Builder setTextBytes(ByteString value) {
                if (value == null) throw new NullPointerException();
                bitField0_ |= 1;
                text_ = value;
                onChanged();
                return this;
            }

            private void ensureCorrectionIsMutable() {
                if ((bitField0_ & 0x2) != 2) {
                    correction_ = new ArrayList<Substring>(correction_);
                    bitField0_ |= 2;
                }
            }

            public List<Substring> getCorrectionList() {
                if (correctionBuilder_ == null) {
                    return Collections.unmodifiableList(correction_);
                }
                return correctionBuilder_.getMessageList();
            }

            public int getCorrectionCount() {
                if (correctionBuilder_ == null) {
                    return correction_.size();
                }
                return correctionBuilder_.getCount();
            }

            public Substring getCorrection(int index) {
                if (correctionBuilder_ == null) {
                    return correction_.get(index);
                }
                return correctionBuilder_.getMessage(index);
            }

            public Builder setCorrection(int index, Substring value) {
                if (correctionBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureCorrectionIsMutable();
                    correction_.set(index, value);
                    onChanged();
                } else {
                    correctionBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setCorrection(int index, Substring.Builder builderForValue) {
                if (correctionBuilder_ == null) {
                    ensureCorrectionIsMutable();
                    correction_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    correctionBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addCorrection(Substring value) {
                if (correctionBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureCorrectionIsMutable();
                    correction_.add(value);
                    onChanged();
                } else {
                    correctionBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addCorrection(int index, Substring value) {
                if (correctionBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureCorrectionIsMutable();
                    correction_.add(index, value);
                    onChanged();
                } else {
                    correctionBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addCorrection(Substring.Builder builderForValue) {
                if (correctionBuilder_ == null) {
                    ensureCorrectionIsMutable();
                    correction_.add(builderForValue.build());
                    onChanged();
                } else {
                    correctionBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addCorrection(int index, Substring.Builder builderForValue) {
                if (correctionBuilder_ == null) {
                    ensureCorrectionIsMutable();
                    correction_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    correctionBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllCorrection(Iterable<? extends Substring> values) {
                if (correctionBuilder_ == null) {
                    ensureCorrectionIsMutable();
                    GeneratedMessage.Builder.addAll(values, correction_);
                    onChanged();
                } else {
                    correctionBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearCorrection() {
                if (correctionBuilder_ == null) {
                    correction_ = Collections.emptyList();
                    bitField0_ &= -3;
                    onChanged();
                } else {
                    correctionBuilder_.clear();
                }
                return this;
            }

            public Builder removeCorrection(int index) {
                if (correctionBuilder_ == null) {
                    ensureCorrectionIsMutable();
                    correction_.remove(index);
                    onChanged();
                } else {
                    correctionBuilder_.remove(index);
                }
                return this;
            }

            public Substring.Builder getCorrectionBuilder(int index) {
                return (Substring.Builder) getCorrectionFieldBuilder().getBuilder(index);
            }

            public SubstringOrBuilder getCorrectionOrBuilder(int index) {
                if (correctionBuilder_ == null) {
                    return correction_.get(index);
                }
                return correctionBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends SubstringOrBuilder> getCorrectionOrBuilderList() {
                if (correctionBuilder_ != null) {
                    return correctionBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(correction_);
            }

            public Substring.Builder addCorrectionBuilder() {
                return (Substring.Builder) getCorrectionFieldBuilder().addBuilder(Substring.getDefaultInstance());
            }

            public Substring.Builder addCorrectionBuilder(int index) {
                return (Substring.Builder) getCorrectionFieldBuilder().addBuilder(index, Substring.getDefaultInstance());
            }

            public List<Substring.Builder> getCorrectionBuilderList() {
                return getCorrectionFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Substring, Substring.Builder, SubstringOrBuilder> getCorrectionFieldBuilder() {
                if (correctionBuilder_ == null) {
                    correctionBuilder_ = new RepeatedFieldBuilder<Substring, Substring.Builder, SubstringOrBuilder>(correction_, (bitField0_ & 0x2) == 2,
                            getParentForChildren(), isClean());

                    correction_ = null;
                }
                return correctionBuilder_;
            }
        }

        public static final class Substring extends GeneratedMessage
                implements SubstringOrBuilder {
            private static final Substring defaultInstance;

            static {
                defaultInstance = new Substring(true);
                defaultInstance.initFields();
            }

            private final UnknownFieldSet unknownFields;
            private int bitField0_;
            private int start_;
            private int end_;

            private Substring(GeneratedMessage.Builder<?> builder) {
                super(builder);
                unknownFields = builder.getUnknownFields();
            }

            private Substring(boolean noInit) {
                unknownFields = UnknownFieldSet.getDefaultInstance();
            }

            public static Substring getDefaultInstance() {
                return defaultInstance;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_Substring_descriptor;
            }

            public static Parser<Substring> PARSER = new AbstractParser<Substring>() {
                public Substring parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    Substring.Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };
            public static final int START_FIELD_NUMBER = 1;
            public static final int END_FIELD_NUMBER = 2;

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_Substring_fieldAccessorTable.ensureFieldAccessorsInitialized(Substring.class, Builder.class);
            }

            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            public Parser<Substring> getParserForType() {
                return PARSER;
            }

            public Substring getDefaultInstanceForType() {
                return defaultInstance;
            }

            public boolean hasStart() {
                return (bitField0_ & 1) == 1;
            }

            public int getStart() {
                return start_;
            }

            public boolean hasEnd() {
                return (bitField0_ & 2) == 2;
            }

            public int getEnd() {
                return end_;
            }

            private void initFields() {
                start_ = 0;
                end_ = 0;
            }

            public static Substring parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Substring parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Substring parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Substring parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Substring parseFrom(InputStream input)
                    throws IOException {
                return PARSER.parseFrom(input);
            }

            public static Substring parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            public static Substring parseDelimitedFrom(InputStream input)
                    throws IOException {
                return PARSER.parseDelimitedFrom(input);
            }

            public static Substring parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseDelimitedFrom(input, extensionRegistry);
            }

            public static Substring parseFrom(CodedInputStream input)
                    throws IOException {
                return PARSER.parseFrom(input);
            }

            public static Substring parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return Builder.create();
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder(Substring prototype) {
                return newBuilder().mergeFrom(prototype);
            }

            public Builder toBuilder() {
                return newBuilder(this);
            }

            protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            public static final class Builder extends GeneratedMessage.Builder<Builder>
                    implements SubstringOrBuilder {
                private int bitField0_;
                private int start_;
                private int end_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_Substring_descriptor;
                }

                protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                    return SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_Substring_fieldAccessorTable
                            .ensureFieldAccessorsInitialized(Substring.class,
                                    Builder.class);
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessage.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (Substring.alwaysUseFieldBuilders) {
                    }
                }

                private static Builder create() {
                    return new Builder();
                }

                public Builder clear() {
                    super.clear();
                    start_ = 0;
                    bitField0_ &= -2;
                    end_ = 0;
                    bitField0_ &= -3;
                    return this;
                }

                public Builder clone() {
                    return create().mergeFrom(buildPartial());
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_Substring_descriptor;
                }

                public Substring getDefaultInstanceForType() {
                    return Substring.getDefaultInstance();
                }

                public Substring build() {
                    Substring result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public Substring buildPartial() {
                    Substring result = new Substring(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 0x1) == 1) to_bitField0_ |= 1;
                    result.start_ = start_;
                    if ((from_bitField0_ & 0x2) == 2) to_bitField0_ |= 2;
                    result.end_ = end_;
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                public boolean hasStart() {
                    return (bitField0_ & 0x1) == 1;
                }

                public int getStart() {
                    return start_;
                }

                public Builder setStart(int value) {
                    bitField0_ |= 1;
                    start_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearStart() {
                    bitField0_ &= -2;
                    start_ = 0;
                    onChanged();
                    return this;
                }

                public boolean hasEnd() {
                    return (bitField0_ & 0x2) == 2;
                }

                public int getEnd() {
                    return end_;
                }

                public Builder setEnd(int value) {
                    bitField0_ |= 2;
                    end_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearEnd() {
                    bitField0_ &= -3;
                    end_ = 0;
                    onChanged();
                    return this;
                }
            }
        }

        public interface SubstringOrBuilder extends MessageOrBuilder {
            boolean hasStart();

            int getStart();

            boolean hasEnd();

            int getEnd();
        }
    }

    public interface RequestMetadataOrBuilder extends MessageOrBuilder {
        boolean hasText();

        String getText();

        ByteString getTextBytes();

        boolean hasResults();

        int getResults();

        boolean hasSkip();

        int getSkip();

        boolean hasPoint();

        GeometryProtos.Point getPoint();

        GeometryProtos.PointOrBuilder getPointOrBuilder();

        boolean hasBoundedBy();

        GeometryProtos.BoundingBox getBoundedBy();

        GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder();
    }

    public static final class RequestMetadata extends GeneratedMessage
            implements RequestMetadataOrBuilder {
        private static final RequestMetadata defaultInstance;

        static {
            defaultInstance = new RequestMetadata(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private Object text_;
        private int results_;
        private int skip_;
        private GeometryProtos.Point point_;
        private GeometryProtos.BoundingBox boundedBy_;

        private RequestMetadata(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        private RequestMetadata(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static RequestMetadata getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SearchProtos.internal_static_yandex_maps_search_search_RequestMetadata_descriptor;
        }

        public static Parser<RequestMetadata> PARSER = new AbstractParser<RequestMetadata>() {
            public RequestMetadata parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                RequestMetadata.Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        public static final int TEXT_FIELD_NUMBER = 1;
        public static final int RESULTS_FIELD_NUMBER = 2;
        public static final int SKIP_FIELD_NUMBER = 3;
        public static final int POINT_FIELD_NUMBER = 4;
        public static final int BOUNDED_BY_FIELD_NUMBER = 5;

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SearchProtos.internal_static_yandex_maps_search_search_RequestMetadata_fieldAccessorTable.ensureFieldAccessorsInitialized(RequestMetadata.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public Parser<RequestMetadata> getParserForType() {
            return PARSER;
        }

        public RequestMetadata getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasText() {
            return (bitField0_ & 1) == 1;
        }

        public String getText() {
            Object ref = text_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                text_ = s;
            }
            return s;
        }

        public ByteString getTextBytes() {
            Object ref = text_;
            if ((ref instanceof String)) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                text_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasResults() {
            return (bitField0_ & 2) == 2;
        }

        public int getResults() {
            return results_;
        }

        public boolean hasSkip() {
            return (bitField0_ & 4) == 4;
        }

        public int getSkip() {
            return skip_;
        }

        public boolean hasPoint() {
            return (bitField0_ & 8) == 8;
        }

        public GeometryProtos.Point getPoint() {
            return point_;
        }

        public GeometryProtos.PointOrBuilder getPointOrBuilder() {
            return point_;
        }

        public boolean hasBoundedBy() {
            return (bitField0_ & 16) == 16;
        }

        public GeometryProtos.BoundingBox getBoundedBy() {
            return boundedBy_;
        }

        public GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder() {
            return boundedBy_;
        }

        private void initFields() {
            text_ = "";
            results_ = 0;
            skip_ = 0;
            point_ = GeometryProtos.Point.getDefaultInstance();
            boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
        }

        public static RequestMetadata parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestMetadata parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestMetadata parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestMetadata parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestMetadata parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestMetadata parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RequestMetadata parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RequestMetadata parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static RequestMetadata parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestMetadata parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(RequestMetadata prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements RequestMetadataOrBuilder {
            private int bitField0_;
            private Object text_;
            private int results_;
            private int skip_;
            private GeometryProtos.Point point_;
            private SingleFieldBuilder<GeometryProtos.Point, GeometryProtos.Point.Builder, GeometryProtos.PointOrBuilder> pointBuilder_;
            private GeometryProtos.BoundingBox boundedBy_;
            private SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> boundedByBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SearchProtos.internal_static_yandex_maps_search_search_RequestMetadata_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SearchProtos.internal_static_yandex_maps_search_search_RequestMetadata_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(RequestMetadata.class,
                                Builder.class);
            }

            private Builder() {
                text_ = "";
                point_ = GeometryProtos.Point.getDefaultInstance();
                boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();

                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                text_ = "";
                point_ = GeometryProtos.Point.getDefaultInstance();
                boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();

                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RequestMetadata.alwaysUseFieldBuilders) {
                    getPointFieldBuilder();
                    getBoundedByFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                text_ = "";
                bitField0_ &= -2;
                results_ = 0;
                bitField0_ &= -3;
                skip_ = 0;
                bitField0_ &= -5;
                if (pointBuilder_ == null) point_ = GeometryProtos.Point.getDefaultInstance();
                else {
                    pointBuilder_.clear();
                }
                bitField0_ &= -9;
                if (boundedByBuilder_ == null) boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                else {
                    boundedByBuilder_.clear();
                }
                bitField0_ &= -17;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SearchProtos.internal_static_yandex_maps_search_search_RequestMetadata_descriptor;
            }

            public RequestMetadata getDefaultInstanceForType() {
                return RequestMetadata.getDefaultInstance();
            }

            public RequestMetadata build() {
                RequestMetadata result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public RequestMetadata buildPartial() {
                RequestMetadata result = new RequestMetadata(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) to_bitField0_ |= 1;
                result.text_ = text_;
                if ((from_bitField0_ & 0x2) == 2) to_bitField0_ |= 2;
                result.results_ = results_;
                if ((from_bitField0_ & 0x4) == 4) to_bitField0_ |= 4;
                result.skip_ = skip_;
                if ((from_bitField0_ & 0x8) == 8) to_bitField0_ |= 8;
                if (pointBuilder_ == null) result.point_ = point_;
                else {
                    result.point_ = pointBuilder_.build();
                }
                if ((from_bitField0_ & 0x10) == 16) to_bitField0_ |= 16;
                if (boundedByBuilder_ == null) result.boundedBy_ = boundedBy_;
                else {
                    result.boundedBy_ = boundedByBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public boolean hasText() {
                return (bitField0_ & 0x1) == 1;
            }

            public String getText() {
                Object ref = text_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    text_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getTextBytes() {
                Object ref = text_;
                if ((ref instanceof String)) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    text_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setText(String value) {
                if (value == null) throw new NullPointerException();
                bitField0_ |= 1;
                text_ = value;
                onChanged();
                return this;
            }

            public Builder clearText() {
                bitField0_ &= -2;
                text_ = RequestMetadata.getDefaultInstance().getText();
                onChanged();
                return this;
            }

            public Builder setTextBytes(ByteString value) {
                if (value == null) throw new NullPointerException();
                bitField0_ |= 1;
                text_ = value;
                onChanged();
                return this;
            }

            public boolean hasResults() {
                return (bitField0_ & 0x2) == 2;
            }

            public int getResults() {
                return results_;
            }

            public Builder setResults(int value) {
                bitField0_ |= 2;
                results_ = value;
                onChanged();
                return this;
            }

            public Builder clearResults() {
                bitField0_ &= -3;
                results_ = 0;
                onChanged();
                return this;
            }

            public boolean hasSkip() {
                return (bitField0_ & 0x4) == 4;
            }

            public int getSkip() {
                return skip_;
            }

            public Builder setSkip(int value) {
                bitField0_ |= 4;
                skip_ = value;
                onChanged();
                return this;
            }

            public Builder clearSkip() {
                bitField0_ &= -5;
                skip_ = 0;
                onChanged();
                return this;
            }

            public boolean hasPoint() {
                return (bitField0_ & 0x8) == 8;
            }

            public GeometryProtos.Point getPoint() {
                if (pointBuilder_ == null) {
                    return point_;
                }
                return pointBuilder_.getMessage();
            }

            public Builder setPoint(GeometryProtos.Point value) {
                if (pointBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    point_ = value;
                    onChanged();
                } else {
                    pointBuilder_.setMessage(value);
                }
                bitField0_ |= 8;
                return this;
            }

            public Builder setPoint(GeometryProtos.Point.Builder builderForValue) {
                if (pointBuilder_ == null) {
                    point_ = builderForValue.build();
                    onChanged();
                } else {
                    pointBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 8;
                return this;
            }

            public Builder mergePoint(GeometryProtos.Point value) {
                if (pointBuilder_ == null) {
                    if (((bitField0_ & 0x8) == 8) &&
                            (point_ != GeometryProtos.Point.getDefaultInstance())) {
                        point_ =
                                GeometryProtos.Point.newBuilder(point_).mergeFrom(value).buildPartial();
                    } else {
                        point_ = value;
                    }

                    onChanged();
                } else {
                    pointBuilder_.mergeFrom(value);
                }
                bitField0_ |= 8;
                return this;
            }

            public Builder clearPoint() {
                if (pointBuilder_ == null) {
                    point_ = GeometryProtos.Point.getDefaultInstance();
                    onChanged();
                } else {
                    pointBuilder_.clear();
                }
                bitField0_ &= -9;
                return this;
            }

            public GeometryProtos.Point.Builder getPointBuilder() {
                bitField0_ |= 8;
                onChanged();
                return (GeometryProtos.Point.Builder) getPointFieldBuilder().getBuilder();
            }

            public GeometryProtos.PointOrBuilder getPointOrBuilder() {
                if (pointBuilder_ != null) {
                    return pointBuilder_.getMessageOrBuilder();
                }
                return point_;
            }

            private SingleFieldBuilder<GeometryProtos.Point, GeometryProtos.Point.Builder, GeometryProtos.PointOrBuilder> getPointFieldBuilder() {
                if (pointBuilder_ == null) {
                    pointBuilder_ = new SingleFieldBuilder<GeometryProtos.Point, GeometryProtos.Point.Builder, GeometryProtos.PointOrBuilder>(point_, getParentForChildren(), isClean());
                    point_ = null;
                }
                return pointBuilder_;
            }

            public boolean hasBoundedBy() {
                return (bitField0_ & 0x10) == 16;
            }

            public GeometryProtos.BoundingBox getBoundedBy() {
                if (boundedByBuilder_ == null) {
                    return boundedBy_;
                }
                return boundedByBuilder_.getMessage();
            }

            public Builder setBoundedBy(GeometryProtos.BoundingBox value) {
                if (boundedByBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    boundedBy_ = value;
                    onChanged();
                } else {
                    boundedByBuilder_.setMessage(value);
                }
                bitField0_ |= 16;
                return this;
            }

            public Builder setBoundedBy(GeometryProtos.BoundingBox.Builder builderForValue) {
                if (boundedByBuilder_ == null) {
                    boundedBy_ = builderForValue.build();
                    onChanged();
                } else {
                    boundedByBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 16;
                return this;
            }

            public Builder mergeBoundedBy(GeometryProtos.BoundingBox value) {
                if (boundedByBuilder_ == null) {
                    if (((bitField0_ & 0x10) == 16) &&
                            (boundedBy_ != GeometryProtos.BoundingBox.getDefaultInstance())) {
                        boundedBy_ =
                                GeometryProtos.BoundingBox.newBuilder(boundedBy_).mergeFrom(value).buildPartial();
                    } else {
                        boundedBy_ = value;
                    }

                    onChanged();
                } else {
                    boundedByBuilder_.mergeFrom(value);
                }
                bitField0_ |= 16;
                return this;
            }

            public Builder clearBoundedBy() {
                if (boundedByBuilder_ == null) {
                    boundedBy_ = GeometryProtos.BoundingBox.getDefaultInstance();
                    onChanged();
                } else {
                    boundedByBuilder_.clear();
                }
                bitField0_ &= -17;
                return this;
            }

            public GeometryProtos.BoundingBox.Builder getBoundedByBuilder() {
                bitField0_ |= 16;
                onChanged();
                return (GeometryProtos.BoundingBox.Builder) getBoundedByFieldBuilder().getBuilder();
            }

            public GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder() {
                if (boundedByBuilder_ != null) {
                    return boundedByBuilder_.getMessageOrBuilder();
                }
                return boundedBy_;
            }

            private SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> getBoundedByFieldBuilder() {
                if (boundedByBuilder_ == null) {
                    boundedByBuilder_ = new SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder>(boundedBy_,
                            getParentForChildren(), isClean());

                    boundedBy_ = null;
                }
                return boundedByBuilder_;
            }
        }
    }

    private static Descriptors.Descriptor internal_static_yandex_maps_search_search_RequestMetadata_descriptor;

    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_search_RequestMetadata_fieldAccessorTable;

    private static Descriptors.Descriptor internal_static_yandex_maps_search_search_CorrectedQuery_descriptor;

    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_search_CorrectedQuery_fieldAccessorTable;

    private static Descriptors.Descriptor internal_static_yandex_maps_search_search_CorrectedQuery_Substring_descriptor;

    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_search_CorrectedQuery_Substring_fieldAccessorTable;

    private static Descriptors.Descriptor internal_static_yandex_maps_search_search_ResponseMetadata_descriptor;

    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_search_ResponseMetadata_fieldAccessorTable;

    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0013search/search.proto\u0012\u0019yandex.maps.search.search\u001a\u0015common/geometry.proto\u001a\u0017common/geo_object.proto\u001a\u0015common/metadata.proto\u001a\u0015search/geocoder.proto\"\u00af\u0001\n\u000fRequestMetadata\u0012\f\n\u0004text\u0018\u0001 \u0002(\t\u0012\u000f\n\u0007results\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004skip\u0018\u0003 \u0001(\u0005\u00121\n\u0005point\u0018\u0004 \u0001(\u000b2\".yandex.maps.common.geometry.Point\u0012<\n\nbounded_by\u0018\u0005 \u0001(\u000b2(.yandex.maps.common.geometry.BoundingBox\"\u0090\u0001\n\u000eCorrectedQuery\u0012\f\n\u0004text\u0018\u0001 \u0002(\t\u0012G\n\ncorrection\u0018\u0002 \u0003(\u000b23.yandex.maps.search.searc",
                "h.CorrectedQuery.Substring\u001a'\n\tSubstring\u0012\r\n\u0005start\u0018\u0001 \u0002(\u0005\u0012\u000b\n\u0003end\u0018\u0002 \u0002(\u0005\"\u008c\u0003\n\u0010ResponseMetadata\u0012;\n\u0007request\u0018\u0001 \u0001(\u000b2*.yandex.maps.search.search.RequestMetadata\u0012<\n\tcorrected\u0018\u0002 \u0001(\u000b2).yandex.maps.search.search.CorrectedQuery\u0012\r\n\u0005found\u0018\u0003 \u0002(\u0005\u00121\n\u0005point\u0018\u0004 \u0001(\u000b2\".yandex.maps.common.geometry.Point\u0012<\n\nbounded_by\u0018\u0005 \u0001(\u000b2(.yandex.maps.common.geometry.BoundingBox\u0012<\n\ngeo_object\u0018\u0006 \u0001(\u000b2(.yandex.maps.common.geo_object.GeoObjec",
                "t\u00125\n\u0006source\u0018\u0007 \u0003(\u000b2%.yandex.maps.common.metadata.Metadata*\b\bd\u0010\u0080\u0080\u0080\u0080\u0002:m\n\u0011RESPONSE_METADATA\u0012%.yandex.maps.common.metadata.Metadata\u0018\u001e \u0001(\u000b2+.yandex.maps.search.search.ResponseMetadataB+\n\u0019ru.yandex.yandexbus.protoB\fSearchProtosH\u0002"};

        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
                SearchProtos.descriptor = root;
                SearchProtos.internal_static_yandex_maps_search_search_RequestMetadata_descriptor = (Descriptors.Descriptor) SearchProtos
                        .getDescriptor().getMessageTypes().get(0);
                SearchProtos.internal_static_yandex_maps_search_search_RequestMetadata_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(SearchProtos.internal_static_yandex_maps_search_search_RequestMetadata_descriptor,
                        new String[]{"Text", "Results", "Skip", "Point", "BoundedBy"});

                SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_descriptor = (Descriptors.Descriptor) SearchProtos
                        .getDescriptor().getMessageTypes().get(1);
                SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_descriptor,
                        new String[]{"Text", "Correction"});

                SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_Substring_descriptor = (Descriptors.Descriptor) SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_descriptor
                        .getNestedTypes().get(0);
                SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_Substring_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(SearchProtos.internal_static_yandex_maps_search_search_CorrectedQuery_Substring_descriptor,
                        new String[]{"Start", "End"});

                SearchProtos.internal_static_yandex_maps_search_search_ResponseMetadata_descriptor = (Descriptors.Descriptor) SearchProtos
                        .getDescriptor().getMessageTypes().get(2);
                SearchProtos.internal_static_yandex_maps_search_search_ResponseMetadata_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(SearchProtos.internal_static_yandex_maps_search_search_ResponseMetadata_descriptor,
                        new String[]{"Request", "Corrected", "Found", "Point", "BoundedBy", "GeoObject", "Source"});

                SearchProtos.rESPONSEMETADATA.internalInit(
                        ((Descriptors.FieldDescriptor) SearchProtos.descriptor.getExtensions().get(0)));
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{GeometryProtos.getDescriptor(), GeoObjectProtos.getDescriptor(), MetadataProtos.getDescriptor(), GeocoderProtos.getDescriptor()},
                assigner);
    }
}
