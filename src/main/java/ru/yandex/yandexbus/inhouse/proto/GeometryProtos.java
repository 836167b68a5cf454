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

public final class GeometryProtos {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_yandex_maps_common_geometry_BoundingBox_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_common_geometry_BoundingBox_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_common_geometry_Geometry_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_common_geometry_Geometry_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_common_geometry_Point_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_common_geometry_Point_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_common_geometry_Polygon_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_common_geometry_Polygon_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_common_geometry_Polyline_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_common_geometry_Polyline_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0015common/geometry.proto\u0012\u001byandex.maps.common.geometry\"!\n\u0005Point\u0012\u000b\n\u0003lon\u0018\u0001 \u0002(\u0001\u0012\u000b\n\u0003lat\u0018\u0002 \u0002(\u0001\"=\n\bPolyline\u00121\n\u0005point\u0018\u0001 \u0003(\u000b2\".yandex.maps.common.geometry.Point\"u\n\u0007Polygon\u00124\n\u0005outer\u0018\u0001 \u0002(\u000b2%.yandex.maps.common.geometry.Polyline\u00124\n\u0005inner\u0018\u0002 \u0003(\u000b2%.yandex.maps.common.geometry.Polyline\"\u00ad\u0001\n\bGeometry\u00121\n\u0005point\u0018\u0001 \u0001(\u000b2\".yandex.maps.common.geometry.Point\u00127\n\bpolyline\u0018\u0002 \u0001(\u000b2%.yandex.maps.common.geometry.Polyline\u00125\n\u0007polygo",
                "n\u0018\u0003 \u0001(\u000b2$.yandex.maps.common.geometry.Polygon\"\u0081\u0001\n\u000bBoundingBox\u00128\n\flower_corner\u0018\u0001 \u0002(\u000b2\".yandex.maps.common.geometry.Point\u00128\n\fupper_corner\u0018\u0002 \u0002(\u000b2\".yandex.maps.common.geometry.PointB-\n\u0019ru.yandex.yandexbus.protoB\u000eGeometryProtosH\u0002"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_yandex_maps_common_geometry_Point_descriptor =
                                GeometryProtos.getDescriptor().getMessageTypes().get(0);
                        internal_static_yandex_maps_common_geometry_Point_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_yandex_maps_common_geometry_Point_descriptor,
                                new String[]{"Lon", "Lat"});
                        internal_static_yandex_maps_common_geometry_Polyline_descriptor =
                                GeometryProtos.getDescriptor().getMessageTypes().get(1);
                        internal_static_yandex_maps_common_geometry_Polyline_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_yandex_maps_common_geometry_Polyline_descriptor,
                                new String[]{"Point"});
                        internal_static_yandex_maps_common_geometry_Polygon_descriptor =
                                GeometryProtos.getDescriptor().getMessageTypes().get(2);
                        internal_static_yandex_maps_common_geometry_Polygon_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_yandex_maps_common_geometry_Polygon_descriptor,
                                new String[]{"Outer", "Inner"});
                        internal_static_yandex_maps_common_geometry_Geometry_descriptor =
                                GeometryProtos.getDescriptor().getMessageTypes().get(3);
                        internal_static_yandex_maps_common_geometry_Geometry_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_yandex_maps_common_geometry_Geometry_descriptor,
                                new String[]{"Point", "Polyline", "Polygon"});
                        internal_static_yandex_maps_common_geometry_BoundingBox_descriptor =
                                GeometryProtos.getDescriptor().getMessageTypes().get(4);
                        internal_static_yandex_maps_common_geometry_BoundingBox_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_yandex_maps_common_geometry_BoundingBox_descriptor,
                                new String[]{"LowerCorner", "UpperCorner"});
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
    }

    private GeometryProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface BoundingBoxOrBuilder extends MessageOrBuilder {

        /**
         * <code>required .yandex.maps.common.geometry.Point lower_corner = 1;</code>
         */
        boolean hasLowerCorner();

        /**
         * <code>required .yandex.maps.common.geometry.Point lower_corner = 1;</code>
         */
        Point getLowerCorner();

        /**
         * <code>required .yandex.maps.common.geometry.Point lower_corner = 1;</code>
         */
        PointOrBuilder getLowerCornerOrBuilder();

        /**
         * <code>required .yandex.maps.common.geometry.Point upper_corner = 2;</code>
         */
        boolean hasUpperCorner();

        /**
         * <code>required .yandex.maps.common.geometry.Point upper_corner = 2;</code>
         */
        Point getUpperCorner();

        /**
         * <code>required .yandex.maps.common.geometry.Point upper_corner = 2;</code>
         */
        PointOrBuilder getUpperCornerOrBuilder();
    }

    public interface GeometryOrBuilder extends MessageOrBuilder {

        /**
         * <code>optional .yandex.maps.common.geometry.Point point = 1;</code>
         */
        boolean hasPoint();

        /**
         * <code>optional .yandex.maps.common.geometry.Point point = 1;</code>
         */
        Point getPoint();

        /**
         * <code>optional .yandex.maps.common.geometry.Point point = 1;</code>
         */
        PointOrBuilder getPointOrBuilder();

        /**
         * <code>optional .yandex.maps.common.geometry.Polyline polyline = 2;</code>
         */
        boolean hasPolyline();

        /**
         * <code>optional .yandex.maps.common.geometry.Polyline polyline = 2;</code>
         */
        Polyline getPolyline();

        /**
         * <code>optional .yandex.maps.common.geometry.Polyline polyline = 2;</code>
         */
        PolylineOrBuilder getPolylineOrBuilder();

        /**
         * <code>optional .yandex.maps.common.geometry.Polygon polygon = 3;</code>
         */
        boolean hasPolygon();

        /**
         * <code>optional .yandex.maps.common.geometry.Polygon polygon = 3;</code>
         */
        Polygon getPolygon();

        /**
         * <code>optional .yandex.maps.common.geometry.Polygon polygon = 3;</code>
         */
        PolygonOrBuilder getPolygonOrBuilder();
    }

    public interface PolygonOrBuilder extends MessageOrBuilder {

        /**
         * <code>required .yandex.maps.common.geometry.Polyline outer = 1;</code>
         */
        boolean hasOuter();

        /**
         * <code>required .yandex.maps.common.geometry.Polyline outer = 1;</code>
         */
        Polyline getOuter();

        /**
         * <code>required .yandex.maps.common.geometry.Polyline outer = 1;</code>
         */
        PolylineOrBuilder getOuterOrBuilder();

        /**
         * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
         */
        List<Polyline> getInnerList();

        /**
         * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
         */
        Polyline getInner(int index);

        /**
         * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
         */
        int getInnerCount();

        /**
         * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
         */
        List<? extends PolylineOrBuilder> getInnerOrBuilderList();

        /**
         * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
         */
        PolylineOrBuilder getInnerOrBuilder(
                int index
        );
    }

    public interface PolylineOrBuilder extends MessageOrBuilder {

        /**
         * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
         */
        List<Point> getPointList();

        /**
         * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
         */
        Point getPoint(int index);

        /**
         * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
         */
        int getPointCount();

        /**
         * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
         */
        List<? extends PointOrBuilder> getPointOrBuilderList();

        /**
         * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
         */
        PointOrBuilder getPointOrBuilder(
                int index
        );
    }

    public interface PointOrBuilder extends MessageOrBuilder {

        /**
         * <code>required double lon = 1;</code>
         */
        boolean hasLon();

        /**
         * <code>required double lon = 1;</code>
         */
        double getLon();

        /**
         * <code>required double lat = 2;</code>
         */
        boolean hasLat();

        /**
         * <code>required double lat = 2;</code>
         */
        double getLat();
    }

    public static final class Point extends GeneratedMessage
            implements PointOrBuilder {

        public static final int LON_FIELD_NUMBER = 1;
        public static final int LAT_FIELD_NUMBER = 2;
        public static Parser<Point> PARSER =
                new AbstractParser<Point>() {
                    @Override
                    public Point parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        Builder builder = newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(builder.buildPartial());
                        }
                        return builder.buildPartial();
                    }
                };
        private static final Point defaultInstance;

        static {
            defaultInstance = new Point(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private double lon_;
        private double lat_;

        // Use Point.newBuilder() to construct.
        private Point(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Point(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Point getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GeometryProtos.internal_static_yandex_maps_common_geometry_Point_descriptor;
        }

        public static Point parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Point parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Point parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Point parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Point parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Point parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Point parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Point parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Point parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Point parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Point prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Point getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GeometryProtos.internal_static_yandex_maps_common_geometry_Point_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Point.class, Builder.class);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Parser<Point> getParserForType() {
            return PARSER;
        }

        public boolean hasLon() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public double getLon() {
            return lon_;
        }

        public boolean hasLat() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public double getLat() {
            return lat_;
        }

        private void initFields() {
            lon_ = 0D;
            lat_ = 0D;
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements PointOrBuilder {
            private int bitField0_;
            private double lon_;
            private double lat_;

            // Construct using ru.yandex.yandexbus.inhouse.proto.GeometryProtos.Point.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Point_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Point_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Point.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (Point.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                lon_ = 0D;
                bitField0_ = (bitField0_ & ~0x00000001);
                lat_ = 0D;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Point_descriptor;
            }

            public Point getDefaultInstanceForType() {
                return Point.getDefaultInstance();
            }

            public Point build() {
                Point result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Point buildPartial() {
                Point result = new Point(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.lon_ = lon_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.lat_ = lat_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public boolean hasLon() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public double getLon() {
                return lon_;
            }

            /**
             * <code>required double lon = 1;</code>
             */
            public Builder setLon(double value) {
                bitField0_ |= 0x00000001;
                lon_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required double lon = 1;</code>
             */
            public Builder clearLon() {
                bitField0_ = (bitField0_ & ~0x00000001);
                lon_ = 0D;
                onChanged();
                return this;
            }

            public boolean hasLat() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required double lat = 2;</code>
             */
            public double getLat() {
                return lat_;
            }

            /**
             * <code>required double lat = 2;</code>
             */
            public Builder setLat(double value) {
                bitField0_ |= 0x00000002;
                lat_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required double lat = 2;</code>
             */
            public Builder clearLat() {
                bitField0_ = (bitField0_ & ~0x00000002);
                lat_ = 0D;
                onChanged();
                return this;
            }
        }

    }

    public static final class Polyline extends GeneratedMessage
            implements PolylineOrBuilder {

        public static final int POINT_FIELD_NUMBER = 1;
        public static Parser<Polyline> PARSER =
                new AbstractParser<Polyline>() {
                    @Override
                    public Polyline parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        Builder builder = newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(builder.buildPartial());
                        }
                        return builder.buildPartial();
                    }
                };
        private static final Polyline defaultInstance;

        static {
            defaultInstance = new Polyline(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private List<Point> point_;

        // Use Polyline.newBuilder() to construct.
        private Polyline(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Polyline(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Polyline getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GeometryProtos.internal_static_yandex_maps_common_geometry_Polyline_descriptor;
        }

        public static Polyline parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Polyline parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Polyline parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Polyline parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Polyline parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Polyline parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Polyline parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Polyline parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Polyline parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Polyline parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Polyline prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Polyline getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GeometryProtos.internal_static_yandex_maps_common_geometry_Polyline_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Polyline.class, Builder.class);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Parser<Polyline> getParserForType() {
            return PARSER;
        }

        public List<Point> getPointList() {
            return point_;
        }

        public List<? extends PointOrBuilder>
        getPointOrBuilderList() {
            return point_;
        }

        public int getPointCount() {
            return point_.size();
        }

        public Point getPoint(int index) {
            return point_.get(index);
        }

        public PointOrBuilder getPointOrBuilder(
                int index) {
            return point_.get(index);
        }

        private void initFields() {
            point_ = Collections.emptyList();
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements PolylineOrBuilder {
            private int bitField0_;
            private List<Point> point_ = Collections.emptyList();
            private RepeatedFieldBuilder<Point, Point.Builder, PointOrBuilder> pointBuilder_;

            // Construct using ru.yandex.yandexbus.inhouse.proto.GeometryProtos.Polyline.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Polyline_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Polyline_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Polyline.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (Polyline.alwaysUseFieldBuilders) {
                    getPointFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                if (pointBuilder_ == null) {
                    point_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    pointBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Polyline_descriptor;
            }

            public Polyline getDefaultInstanceForType() {
                return Polyline.getDefaultInstance();
            }

            public Polyline build() {
                Polyline result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Polyline buildPartial() {
                Polyline result = new Polyline(this);
                int from_bitField0_ = bitField0_;
                if (pointBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        point_ = Collections.unmodifiableList(point_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.point_ = point_;
                } else {
                    result.point_ = pointBuilder_.build();
                }
                onBuilt();
                return result;
            }

            private void ensurePointIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    point_ = new ArrayList<Point>(point_);
                    bitField0_ |= 0x00000001;
                }
            }

            public List<Point> getPointList() {
                if (pointBuilder_ == null) {
                    return Collections.unmodifiableList(point_);
                } else {
                    return pointBuilder_.getMessageList();
                }
            }

            public Point getPoint(int index) {
                if (pointBuilder_ == null) {
                    return point_.get(index);
                } else {
                    return pointBuilder_.getMessage(index);
                }
            }

            public Builder setPoint(
                    int index, Point value) {
                if (pointBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePointIsMutable();
                    point_.set(index, value);
                    onChanged();
                } else {
                    pointBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Builder setPoint(
                    int index,
                    Point.Builder builderForValue) {
                if (pointBuilder_ == null) {
                    ensurePointIsMutable();
                    point_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    pointBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public int getPointCount() {
                if (pointBuilder_ == null) {
                    return point_.size();
                } else {
                    return pointBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Builder addPoint(Point value) {
                if (pointBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePointIsMutable();
                    point_.add(value);
                    onChanged();
                } else {
                    pointBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Builder addPoint(
                    int index, Point value) {
                if (pointBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePointIsMutable();
                    point_.add(index, value);
                    onChanged();
                } else {
                    pointBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addPoint(
                    Point.Builder builderForValue) {
                if (pointBuilder_ == null) {
                    ensurePointIsMutable();
                    point_.add(builderForValue.build());
                    onChanged();
                } else {
                    pointBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Builder addPoint(
                    int index,
                    Point.Builder builderForValue) {
                if (pointBuilder_ == null) {
                    ensurePointIsMutable();
                    point_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    pointBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Builder addAllPoint(
                    Iterable<? extends Point> values) {
                if (pointBuilder_ == null) {
                    ensurePointIsMutable();
                    GeneratedMessage.Builder.addAll(
                            values, point_);
                    onChanged();
                } else {
                    pointBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearPoint() {
                if (pointBuilder_ == null) {
                    point_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    pointBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Builder removePoint(int index) {
                if (pointBuilder_ == null) {
                    ensurePointIsMutable();
                    point_.remove(index);
                    onChanged();
                } else {
                    pointBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Point.Builder getPointBuilder(
                    int index) {
                return getPointFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public PointOrBuilder getPointOrBuilder(
                    int index) {
                if (pointBuilder_ == null) {
                    return point_.get(index);
                } else {
                    return pointBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends PointOrBuilder>
            getPointOrBuilderList() {
                if (pointBuilder_ != null) {
                    return pointBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(point_);
                }
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Point.Builder addPointBuilder() {
                return getPointFieldBuilder().addBuilder(
                        Point.getDefaultInstance());
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Point.Builder addPointBuilder(
                    int index) {
                return getPointFieldBuilder().addBuilder(
                        index, Point.getDefaultInstance());
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public List<Point.Builder>
            getPointBuilderList() {
                return getPointFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Point, Point.Builder, PointOrBuilder>
            getPointFieldBuilder() {
                if (pointBuilder_ == null) {
                    pointBuilder_ = new RepeatedFieldBuilder<Point, Point.Builder, PointOrBuilder>(
                            point_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    point_ = null;
                }
                return pointBuilder_;
            }
        }

    }

    public static final class Polygon extends GeneratedMessage
            implements PolygonOrBuilder {

        public static final int OUTER_FIELD_NUMBER = 1;
        public static final int INNER_FIELD_NUMBER = 2;
        public static Parser<Polygon> PARSER =
                new AbstractParser<Polygon>() {
                    @Override
                    public Polygon parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        Builder builder = newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(builder.buildPartial());
                        }
                        return builder.buildPartial();
                    }
                };
        private static final Polygon defaultInstance;

        static {
            defaultInstance = new Polygon(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private Polyline outer_;
        private List<Polyline> inner_;

        // Use Polygon.newBuilder() to construct.
        private Polygon(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Polygon(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Polygon getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GeometryProtos.internal_static_yandex_maps_common_geometry_Polygon_descriptor;
        }

        public static Polygon parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Polygon parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Polygon parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Polygon parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Polygon parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Polygon parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Polygon parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Polygon parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Polygon parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Polygon parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Polygon prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Polygon getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GeometryProtos.internal_static_yandex_maps_common_geometry_Polygon_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Polygon.class, Builder.class);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Parser<Polygon> getParserForType() {
            return PARSER;
        }

        public boolean hasOuter() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public Polyline getOuter() {
            return outer_;
        }

        public PolylineOrBuilder getOuterOrBuilder() {
            return outer_;
        }

        public List<Polyline> getInnerList() {
            return inner_;
        }

        public List<? extends PolylineOrBuilder>
        getInnerOrBuilderList() {
            return inner_;
        }

        public int getInnerCount() {
            return inner_.size();
        }

        public Polyline getInner(int index) {
            return inner_.get(index);
        }

        public PolylineOrBuilder getInnerOrBuilder(
                int index) {
            return inner_.get(index);
        }

        private void initFields() {
            outer_ = Polyline.getDefaultInstance();
            inner_ = Collections.emptyList();
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements PolygonOrBuilder {
            private int bitField0_;
            private Polyline outer_ = Polyline.getDefaultInstance();
            private SingleFieldBuilder<Polyline, Polyline.Builder, PolylineOrBuilder> outerBuilder_;
            private List<Polyline> inner_ = Collections.emptyList();
            private RepeatedFieldBuilder<Polyline, Polyline.Builder, PolylineOrBuilder> innerBuilder_;

            // Construct using ru.yandex.yandexbus.inhouse.proto.GeometryProtos.Polygon.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Polygon_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Polygon_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Polygon.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (Polygon.alwaysUseFieldBuilders) {
                    getOuterFieldBuilder();
                    getInnerFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                if (outerBuilder_ == null) {
                    outer_ = Polyline.getDefaultInstance();
                } else {
                    outerBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                if (innerBuilder_ == null) {
                    inner_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    innerBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Polygon_descriptor;
            }

            public Polygon getDefaultInstanceForType() {
                return Polygon.getDefaultInstance();
            }

            public Polygon build() {
                Polygon result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Polygon buildPartial() {
                Polygon result = new Polygon(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (outerBuilder_ == null) {
                    result.outer_ = outer_;
                } else {
                    result.outer_ = outerBuilder_.build();
                }
                if (innerBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        inner_ = Collections.unmodifiableList(inner_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.inner_ = inner_;
                } else {
                    result.inner_ = innerBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public boolean hasOuter() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public Polyline getOuter() {
                if (outerBuilder_ == null) {
                    return outer_;
                } else {
                    return outerBuilder_.getMessage();
                }
            }

            public Builder setOuter(Polyline value) {
                if (outerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    outer_ = value;
                    onChanged();
                } else {
                    outerBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Polyline outer = 1;</code>
             */
            public Builder setOuter(
                    Polyline.Builder builderForValue) {
                if (outerBuilder_ == null) {
                    outer_ = builderForValue.build();
                    onChanged();
                } else {
                    outerBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Polyline outer = 1;</code>
             */
            public Builder mergeOuter(Polyline value) {
                if (outerBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            outer_ != Polyline.getDefaultInstance()) {
                        outer_ =
                                Polyline.newBuilder(outer_).mergeFrom(value).buildPartial();
                    } else {
                        outer_ = value;
                    }
                    onChanged();
                } else {
                    outerBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Polyline outer = 1;</code>
             */
            public Builder clearOuter() {
                if (outerBuilder_ == null) {
                    outer_ = Polyline.getDefaultInstance();
                    onChanged();
                } else {
                    outerBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Polyline outer = 1;</code>
             */
            public Polyline.Builder getOuterBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getOuterFieldBuilder().getBuilder();
            }

            /**
             * <code>required .yandex.maps.common.geometry.Polyline outer = 1;</code>
             */
            public PolylineOrBuilder getOuterOrBuilder() {
                if (outerBuilder_ != null) {
                    return outerBuilder_.getMessageOrBuilder();
                } else {
                    return outer_;
                }
            }

            private SingleFieldBuilder<Polyline, Polyline.Builder, PolylineOrBuilder>
            getOuterFieldBuilder() {
                if (outerBuilder_ == null) {
                    outerBuilder_ = new SingleFieldBuilder<Polyline, Polyline.Builder, PolylineOrBuilder>(
                            outer_,
                            getParentForChildren(),
                            isClean());
                    outer_ = null;
                }
                return outerBuilder_;
            }

            private void ensureInnerIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    inner_ = new ArrayList<Polyline>(inner_);
                    bitField0_ |= 0x00000002;
                }
            }

            public List<Polyline> getInnerList() {
                if (innerBuilder_ == null) {
                    return Collections.unmodifiableList(inner_);
                } else {
                    return innerBuilder_.getMessageList();
                }
            }

            public int getInnerCount() {
                if (innerBuilder_ == null) {
                    return inner_.size();
                } else {
                    return innerBuilder_.getCount();
                }
            }

            public Polyline getInner(int index) {
                if (innerBuilder_ == null) {
                    return inner_.get(index);
                } else {
                    return innerBuilder_.getMessage(index);
                }
            }

            public Builder setInner(
                    int index, Polyline value) {
                if (innerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInnerIsMutable();
                    inner_.set(index, value);
                    onChanged();
                } else {
                    innerBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
             */
            public Builder setInner(
                    int index,
                    Polyline.Builder builderForValue) {
                if (innerBuilder_ == null) {
                    ensureInnerIsMutable();
                    inner_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    innerBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
             */
            public Builder addInner(Polyline value) {
                if (innerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInnerIsMutable();
                    inner_.add(value);
                    onChanged();
                } else {
                    innerBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
             */
            public Builder addInner(
                    int index, Polyline value) {
                if (innerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInnerIsMutable();
                    inner_.add(index, value);
                    onChanged();
                } else {
                    innerBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addInner(
                    Polyline.Builder builderForValue) {
                if (innerBuilder_ == null) {
                    ensureInnerIsMutable();
                    inner_.add(builderForValue.build());
                    onChanged();
                } else {
                    innerBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
             */
            public Builder addInner(
                    int index,
                    Polyline.Builder builderForValue) {
                if (innerBuilder_ == null) {
                    ensureInnerIsMutable();
                    inner_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    innerBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
             */
            public Builder addAllInner(
                    Iterable<? extends Polyline> values) {
                if (innerBuilder_ == null) {
                    ensureInnerIsMutable();
                    GeneratedMessage.Builder.addAll(
                            values, inner_);
                    onChanged();
                } else {
                    innerBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearInner() {
                if (innerBuilder_ == null) {
                    inner_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    innerBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
             */
            public Builder removeInner(int index) {
                if (innerBuilder_ == null) {
                    ensureInnerIsMutable();
                    inner_.remove(index);
                    onChanged();
                } else {
                    innerBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
             */
            public Polyline.Builder getInnerBuilder(
                    int index) {
                return getInnerFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
             */
            public PolylineOrBuilder getInnerOrBuilder(
                    int index) {
                if (innerBuilder_ == null) {
                    return inner_.get(index);
                } else {
                    return innerBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends PolylineOrBuilder>
            getInnerOrBuilderList() {
                if (innerBuilder_ != null) {
                    return innerBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(inner_);
                }
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
             */
            public Polyline.Builder addInnerBuilder() {
                return getInnerFieldBuilder().addBuilder(
                        Polyline.getDefaultInstance());
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
             */
            public Polyline.Builder addInnerBuilder(
                    int index) {
                return getInnerFieldBuilder().addBuilder(
                        index, Polyline.getDefaultInstance());
            }

            /**
             * <code>repeated .yandex.maps.common.geometry.Polyline inner = 2;</code>
             */
            public List<Polyline.Builder>
            getInnerBuilderList() {
                return getInnerFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Polyline, Polyline.Builder, PolylineOrBuilder>
            getInnerFieldBuilder() {
                if (innerBuilder_ == null) {
                    innerBuilder_ = new RepeatedFieldBuilder<Polyline, Polyline.Builder, PolylineOrBuilder>(
                            inner_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    inner_ = null;
                }
                return innerBuilder_;
            }
        }

    }

    public static final class Geometry extends GeneratedMessage
            implements GeometryOrBuilder {

        public static final int POINT_FIELD_NUMBER = 1;
        public static final int POLYLINE_FIELD_NUMBER = 2;
        public static final int POLYGON_FIELD_NUMBER = 3;
        public static Parser<Geometry> PARSER =
                new AbstractParser<Geometry>() {
                    @Override
                    public Geometry parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        Builder builder = newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(builder.buildPartial());
                        }
                        return builder.buildPartial();
                    }
                };
        private static final Geometry defaultInstance;

        static {
            defaultInstance = new Geometry(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private Point point_;
        private Polyline polyline_;
        private Polygon polygon_;

        // Use Geometry.newBuilder() to construct.
        private Geometry(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Geometry(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Geometry getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GeometryProtos.internal_static_yandex_maps_common_geometry_Geometry_descriptor;
        }

        public static Geometry parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Geometry parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Geometry parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Geometry parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Geometry parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Geometry parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Geometry parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Geometry parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Geometry parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Geometry parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Geometry prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Geometry getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GeometryProtos.internal_static_yandex_maps_common_geometry_Geometry_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Geometry.class, Builder.class);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Parser<Geometry> getParserForType() {
            return PARSER;
        }

        public boolean hasPoint() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public Point getPoint() {
            return point_;
        }

        public PointOrBuilder getPointOrBuilder() {
            return point_;
        }

        public boolean hasPolyline() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public Polyline getPolyline() {
            return polyline_;
        }

        public PolylineOrBuilder getPolylineOrBuilder() {
            return polyline_;
        }

        public boolean hasPolygon() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public Polygon getPolygon() {
            return polygon_;
        }

        public PolygonOrBuilder getPolygonOrBuilder() {
            return polygon_;
        }

        private void initFields() {
            point_ = Point.getDefaultInstance();
            polyline_ = Polyline.getDefaultInstance();
            polygon_ = Polygon.getDefaultInstance();
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements GeometryOrBuilder {
            private int bitField0_;
            private Point point_ = Point.getDefaultInstance();
            private SingleFieldBuilder<Point, Point.Builder, PointOrBuilder> pointBuilder_;
            private Polyline polyline_ = Polyline.getDefaultInstance();
            private SingleFieldBuilder<Polyline, Polyline.Builder, PolylineOrBuilder> polylineBuilder_;
            private Polygon polygon_ = Polygon.getDefaultInstance();
            private SingleFieldBuilder<Polygon, Polygon.Builder, PolygonOrBuilder> polygonBuilder_;

            // Construct using ru.yandex.yandexbus.inhouse.proto.GeometryProtos.Geometry.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Geometry_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Geometry_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Geometry.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (Geometry.alwaysUseFieldBuilders) {
                    getPointFieldBuilder();
                    getPolylineFieldBuilder();
                    getPolygonFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                if (pointBuilder_ == null) {
                    point_ = Point.getDefaultInstance();
                } else {
                    pointBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                if (polylineBuilder_ == null) {
                    polyline_ = Polyline.getDefaultInstance();
                } else {
                    polylineBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                if (polygonBuilder_ == null) {
                    polygon_ = Polygon.getDefaultInstance();
                } else {
                    polygonBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_Geometry_descriptor;
            }

            public Geometry getDefaultInstanceForType() {
                return Geometry.getDefaultInstance();
            }

            public Geometry build() {
                Geometry result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Geometry buildPartial() {
                Geometry result = new Geometry(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (pointBuilder_ == null) {
                    result.point_ = point_;
                } else {
                    result.point_ = pointBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (polylineBuilder_ == null) {
                    result.polyline_ = polyline_;
                } else {
                    result.polyline_ = polylineBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                if (polygonBuilder_ == null) {
                    result.polygon_ = polygon_;
                } else {
                    result.polygon_ = polygonBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public boolean hasPoint() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public Point getPoint() {
                if (pointBuilder_ == null) {
                    return point_;
                } else {
                    return pointBuilder_.getMessage();
                }
            }

            public Builder setPoint(Point value) {
                if (pointBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    point_ = value;
                    onChanged();
                } else {
                    pointBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Builder setPoint(
                    Point.Builder builderForValue) {
                if (pointBuilder_ == null) {
                    point_ = builderForValue.build();
                    onChanged();
                } else {
                    pointBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Builder mergePoint(Point value) {
                if (pointBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            point_ != Point.getDefaultInstance()) {
                        point_ =
                                Point.newBuilder(point_).mergeFrom(value).buildPartial();
                    } else {
                        point_ = value;
                    }
                    onChanged();
                } else {
                    pointBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Builder clearPoint() {
                if (pointBuilder_ == null) {
                    point_ = Point.getDefaultInstance();
                    onChanged();
                } else {
                    pointBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public Point.Builder getPointBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getPointFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Point point = 1;</code>
             */
            public PointOrBuilder getPointOrBuilder() {
                if (pointBuilder_ != null) {
                    return pointBuilder_.getMessageOrBuilder();
                } else {
                    return point_;
                }
            }

            private SingleFieldBuilder<Point, Point.Builder, PointOrBuilder>
            getPointFieldBuilder() {
                if (pointBuilder_ == null) {
                    pointBuilder_ = new SingleFieldBuilder<Point, Point.Builder, PointOrBuilder>(
                            point_,
                            getParentForChildren(),
                            isClean());
                    point_ = null;
                }
                return pointBuilder_;
            }

            public boolean hasPolyline() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public Polyline getPolyline() {
                if (polylineBuilder_ == null) {
                    return polyline_;
                } else {
                    return polylineBuilder_.getMessage();
                }
            }

            public Builder setPolyline(Polyline value) {
                if (polylineBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    polyline_ = value;
                    onChanged();
                } else {
                    polylineBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Polyline polyline = 2;</code>
             */
            public Builder setPolyline(
                    Polyline.Builder builderForValue) {
                if (polylineBuilder_ == null) {
                    polyline_ = builderForValue.build();
                    onChanged();
                } else {
                    polylineBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Polyline polyline = 2;</code>
             */
            public Builder mergePolyline(Polyline value) {
                if (polylineBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            polyline_ != Polyline.getDefaultInstance()) {
                        polyline_ =
                                Polyline.newBuilder(polyline_).mergeFrom(value).buildPartial();
                    } else {
                        polyline_ = value;
                    }
                    onChanged();
                } else {
                    polylineBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Polyline polyline = 2;</code>
             */
            public Builder clearPolyline() {
                if (polylineBuilder_ == null) {
                    polyline_ = Polyline.getDefaultInstance();
                    onChanged();
                } else {
                    polylineBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Polyline polyline = 2;</code>
             */
            public Polyline.Builder getPolylineBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getPolylineFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Polyline polyline = 2;</code>
             */
            public PolylineOrBuilder getPolylineOrBuilder() {
                if (polylineBuilder_ != null) {
                    return polylineBuilder_.getMessageOrBuilder();
                } else {
                    return polyline_;
                }
            }

            private SingleFieldBuilder<Polyline, Polyline.Builder, PolylineOrBuilder>
            getPolylineFieldBuilder() {
                if (polylineBuilder_ == null) {
                    polylineBuilder_ = new SingleFieldBuilder<Polyline, Polyline.Builder, PolylineOrBuilder>(
                            polyline_,
                            getParentForChildren(),
                            isClean());
                    polyline_ = null;
                }
                return polylineBuilder_;
            }

            public boolean hasPolygon() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public Polygon getPolygon() {
                if (polygonBuilder_ == null) {
                    return polygon_;
                } else {
                    return polygonBuilder_.getMessage();
                }
            }

            public Builder setPolygon(Polygon value) {
                if (polygonBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    polygon_ = value;
                    onChanged();
                } else {
                    polygonBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Polygon polygon = 3;</code>
             */
            public Builder setPolygon(
                    Polygon.Builder builderForValue) {
                if (polygonBuilder_ == null) {
                    polygon_ = builderForValue.build();
                    onChanged();
                } else {
                    polygonBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Polygon polygon = 3;</code>
             */
            public Builder mergePolygon(Polygon value) {
                if (polygonBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
                            polygon_ != Polygon.getDefaultInstance()) {
                        polygon_ =
                                Polygon.newBuilder(polygon_).mergeFrom(value).buildPartial();
                    } else {
                        polygon_ = value;
                    }
                    onChanged();
                } else {
                    polygonBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Polygon polygon = 3;</code>
             */
            public Builder clearPolygon() {
                if (polygonBuilder_ == null) {
                    polygon_ = Polygon.getDefaultInstance();
                    onChanged();
                } else {
                    polygonBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Polygon polygon = 3;</code>
             */
            public Polygon.Builder getPolygonBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getPolygonFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .yandex.maps.common.geometry.Polygon polygon = 3;</code>
             */
            public PolygonOrBuilder getPolygonOrBuilder() {
                if (polygonBuilder_ != null) {
                    return polygonBuilder_.getMessageOrBuilder();
                } else {
                    return polygon_;
                }
            }

            private SingleFieldBuilder<Polygon, Polygon.Builder, PolygonOrBuilder>
            getPolygonFieldBuilder() {
                if (polygonBuilder_ == null) {
                    polygonBuilder_ = new SingleFieldBuilder<Polygon, Polygon.Builder, PolygonOrBuilder>(
                            polygon_,
                            getParentForChildren(),
                            isClean());
                    polygon_ = null;
                }
                return polygonBuilder_;
            }
        }

    }

    public static final class BoundingBox extends GeneratedMessage
            implements BoundingBoxOrBuilder {

        public static final int LOWER_CORNER_FIELD_NUMBER = 1;
        public static final int UPPER_CORNER_FIELD_NUMBER = 2;
        public static Parser<BoundingBox> PARSER =
                new AbstractParser<BoundingBox>() {
                    @Override
                    public BoundingBox parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        Builder builder = newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(builder.buildPartial());
                        }
                        return builder.buildPartial();
                    }
                };
        private static final BoundingBox defaultInstance;

        static {
            defaultInstance = new BoundingBox(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private Point lowerCorner_;
        private Point upperCorner_;

        // Use BoundingBox.newBuilder() to construct.
        private BoundingBox(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private BoundingBox(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static BoundingBox getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GeometryProtos.internal_static_yandex_maps_common_geometry_BoundingBox_descriptor;
        }

        public static BoundingBox parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BoundingBox parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BoundingBox parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BoundingBox parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BoundingBox parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static BoundingBox parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static BoundingBox parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static BoundingBox parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static BoundingBox parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static BoundingBox parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(BoundingBox prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public BoundingBox getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GeometryProtos.internal_static_yandex_maps_common_geometry_BoundingBox_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BoundingBox.class, Builder.class);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Parser<BoundingBox> getParserForType() {
            return PARSER;
        }

        public boolean hasLowerCorner() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public Point getLowerCorner() {
            return lowerCorner_;
        }

        public PointOrBuilder getLowerCornerOrBuilder() {
            return lowerCorner_;
        }

        public boolean hasUpperCorner() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public Point getUpperCorner() {
            return upperCorner_;
        }

        public PointOrBuilder getUpperCornerOrBuilder() {
            return upperCorner_;
        }

        private void initFields() {
            lowerCorner_ = Point.getDefaultInstance();
            upperCorner_ = Point.getDefaultInstance();
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements BoundingBoxOrBuilder {
            private int bitField0_;
            private Point lowerCorner_ = Point.getDefaultInstance();
            private SingleFieldBuilder<Point, Point.Builder, PointOrBuilder> lowerCornerBuilder_;
            private Point upperCorner_ = Point.getDefaultInstance();
            private SingleFieldBuilder<Point, Point.Builder, PointOrBuilder> upperCornerBuilder_;

            // Construct using ru.yandex.yandexbus.inhouse.proto.GeometryProtos.BoundingBox.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_BoundingBox_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_BoundingBox_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                BoundingBox.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (BoundingBox.alwaysUseFieldBuilders) {
                    getLowerCornerFieldBuilder();
                    getUpperCornerFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                if (lowerCornerBuilder_ == null) {
                    lowerCorner_ = Point.getDefaultInstance();
                } else {
                    lowerCornerBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                if (upperCornerBuilder_ == null) {
                    upperCorner_ = Point.getDefaultInstance();
                } else {
                    upperCornerBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GeometryProtos.internal_static_yandex_maps_common_geometry_BoundingBox_descriptor;
            }

            public BoundingBox getDefaultInstanceForType() {
                return BoundingBox.getDefaultInstance();
            }

            public BoundingBox build() {
                BoundingBox result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public BoundingBox buildPartial() {
                BoundingBox result = new BoundingBox(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (lowerCornerBuilder_ == null) {
                    result.lowerCorner_ = lowerCorner_;
                } else {
                    result.lowerCorner_ = lowerCornerBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (upperCornerBuilder_ == null) {
                    result.upperCorner_ = upperCorner_;
                } else {
                    result.upperCorner_ = upperCornerBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public boolean hasLowerCorner() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public Point getLowerCorner() {
                if (lowerCornerBuilder_ == null) {
                    return lowerCorner_;
                } else {
                    return lowerCornerBuilder_.getMessage();
                }
            }

            public Builder setLowerCorner(Point value) {
                if (lowerCornerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    lowerCorner_ = value;
                    onChanged();
                } else {
                    lowerCornerBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Point lower_corner = 1;</code>
             */
            public Builder setLowerCorner(
                    Point.Builder builderForValue) {
                if (lowerCornerBuilder_ == null) {
                    lowerCorner_ = builderForValue.build();
                    onChanged();
                } else {
                    lowerCornerBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Point lower_corner = 1;</code>
             */
            public Builder mergeLowerCorner(Point value) {
                if (lowerCornerBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            lowerCorner_ != Point.getDefaultInstance()) {
                        lowerCorner_ =
                                Point.newBuilder(lowerCorner_).mergeFrom(value).buildPartial();
                    } else {
                        lowerCorner_ = value;
                    }
                    onChanged();
                } else {
                    lowerCornerBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Point lower_corner = 1;</code>
             */
            public Builder clearLowerCorner() {
                if (lowerCornerBuilder_ == null) {
                    lowerCorner_ = Point.getDefaultInstance();
                    onChanged();
                } else {
                    lowerCornerBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Point lower_corner = 1;</code>
             */
            public Point.Builder getLowerCornerBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getLowerCornerFieldBuilder().getBuilder();
            }

            /**
             * <code>required .yandex.maps.common.geometry.Point lower_corner = 1;</code>
             */
            public PointOrBuilder getLowerCornerOrBuilder() {
                if (lowerCornerBuilder_ != null) {
                    return lowerCornerBuilder_.getMessageOrBuilder();
                } else {
                    return lowerCorner_;
                }
            }

            private SingleFieldBuilder<Point, Point.Builder, PointOrBuilder>
            getLowerCornerFieldBuilder() {
                if (lowerCornerBuilder_ == null) {
                    lowerCornerBuilder_ = new SingleFieldBuilder<Point, Point.Builder, PointOrBuilder>(
                            lowerCorner_,
                            getParentForChildren(),
                            isClean());
                    lowerCorner_ = null;
                }
                return lowerCornerBuilder_;
            }

            public boolean hasUpperCorner() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public Point getUpperCorner() {
                if (upperCornerBuilder_ == null) {
                    return upperCorner_;
                } else {
                    return upperCornerBuilder_.getMessage();
                }
            }

            public Builder setUpperCorner(Point value) {
                if (upperCornerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    upperCorner_ = value;
                    onChanged();
                } else {
                    upperCornerBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Point upper_corner = 2;</code>
             */
            public Builder setUpperCorner(
                    Point.Builder builderForValue) {
                if (upperCornerBuilder_ == null) {
                    upperCorner_ = builderForValue.build();
                    onChanged();
                } else {
                    upperCornerBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Point upper_corner = 2;</code>
             */
            public Builder mergeUpperCorner(Point value) {
                if (upperCornerBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            upperCorner_ != Point.getDefaultInstance()) {
                        upperCorner_ =
                                Point.newBuilder(upperCorner_).mergeFrom(value).buildPartial();
                    } else {
                        upperCorner_ = value;
                    }
                    onChanged();
                } else {
                    upperCornerBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Point upper_corner = 2;</code>
             */
            public Builder clearUpperCorner() {
                if (upperCornerBuilder_ == null) {
                    upperCorner_ = Point.getDefaultInstance();
                    onChanged();
                } else {
                    upperCornerBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * <code>required .yandex.maps.common.geometry.Point upper_corner = 2;</code>
             */
            public Point.Builder getUpperCornerBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getUpperCornerFieldBuilder().getBuilder();
            }

            /**
             * <code>required .yandex.maps.common.geometry.Point upper_corner = 2;</code>
             */
            public PointOrBuilder getUpperCornerOrBuilder() {
                if (upperCornerBuilder_ != null) {
                    return upperCornerBuilder_.getMessageOrBuilder();
                } else {
                    return upperCorner_;
                }
            }

            private SingleFieldBuilder<Point, Point.Builder, PointOrBuilder>
            getUpperCornerFieldBuilder() {
                if (upperCornerBuilder_ == null) {
                    upperCornerBuilder_ = new SingleFieldBuilder<Point, Point.Builder, PointOrBuilder>(
                            upperCorner_,
                            getParentForChildren(),
                            isClean());
                    upperCorner_ = null;
                }
                return upperCornerBuilder_;
            }
        }

    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

}
