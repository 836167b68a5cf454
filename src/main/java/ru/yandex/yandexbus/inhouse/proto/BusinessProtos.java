package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import java.util.ArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

public final class BusinessProtos {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Advert_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Advert_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_BooleanFilter_Value_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_BooleanFilter_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_BooleanFilter_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Category_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Category_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_EnumFilter_Value_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_EnumFilter_Value_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_EnumFilter_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_EnumFilter_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_EnumItem_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_EnumItem_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Feature_Value_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Feature_Value_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Feature_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Feature_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Filter_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Filter_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_GeoObjectMetadata_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_GeocodeResult_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_GeocodeResult_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Link_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Link_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Phone_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Phone_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_RequestMetadata_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_RequestMetadata_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_ResponseMetadata_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_ResponseMetadata_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Snippet_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Snippet_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_TimeFilter_Value_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_TimeFilter_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_TimeFilter_fieldAccessorTable;
    public static final GeneratedMessage.GeneratedExtension<MetadataProtos.Metadata, ResponseMetadata> rESPONSEMETADATA = GeneratedMessage.newFileScopedGeneratedExtension(ResponseMetadata.class, 
            ResponseMetadata.getDefaultInstance());
    public static final GeneratedMessage.GeneratedExtension<MetadataProtos.Metadata, GeoObjectMetadata> gEOOBJECTMETADATA = GeneratedMessage.newFileScopedGeneratedExtension(GeoObjectMetadata.class,
            GeoObjectMetadata.getDefaultInstance());

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    // Builds the file descriptor and wires the accessor tables and extensions of the business message types.
    static {
        String[] descriptorData = {
                "\012\025search/business.proto\022\033yandex.maps.sea" +
                        "rch.business\032\025common/geometry.proto\032\021com" +
                        "mon/i18n.proto\032\027common/geo_object.proto\032" +
                        "\025common/metadata.proto\032\030common/attributi" +
                        "on.proto\032\024common/address.proto\032\022search/h" +
                        "ours.proto\032\026search/precision.proto\"1\012\010Ca" +
                        "tegory\022\014\012\004name\030\001 \001(\011\022\015\012\005klass\030\002 \001(\011*\010\010d\020" +
                        "\200\200\200\200\002\"$\012\010EnumItem\022\012\012\002id\030\001 \001(\011\022\014\012\004name\030\002 " +
                        "\001(\011\"z\012\015BooleanFilter\022?\012\005value\030\001 \003(\01320.ya" +
                        "ndex.maps.search.business.BooleanFilter." +
                        "Value\032(\012\005Value\022\015\012\005value\030\001 \001(\010\022\020\012\010selecte" +
                        "d\030\002 \001(\010\"t\012\012TimeFilter\022<\012\005value\030\001 \003(\0132-.y" +
                        "andex.maps.search.business.TimeFilter.Va" +
                        "lue\032(\012\005Value\022\015\012\005value\030\001 \001(\011\022\020\012\010selected\030" +
                        "\002 \001(\010\"\233\001\012\012EnumFilter\022<\012\005value\030\001 \003(\0132-.ya" +
                        "ndex.maps.search.business.EnumFilter.Val" +
                        "ue\032O\012\005Value\0224\012\005value\030\001 \001(\0132%.yandex.maps" +
                        ".search.business.EnumItem\022\020\012\010selected\030\002 " +
                        "\001(\010\"\342\001\012\006Filter\022\012\012\002id\030\001 \001(\011\022\014\012\004name\030\002 \001(\011" +
                        "\022B\012\016boolean_filter\030\003 \001(\0132*.yandex.maps.s" +
                        "earch.business.BooleanFilter\022<\012\013time_fil" +
                        "ter\030\004 \001(\0132'.yandex.maps.search.business." +
                        "TimeFilter\022<\012\013enum_filter\030\005 \001(\0132'.yandex" +
                        ".maps.search.business.EnumFilter\"K\012\015Geoc" +
                        "odeResult\022:\012\011precision\030\001 \001(\0162'.yandex.ma" +
                        "ps.search.precision.Precision\"\310\001\012\005Phone\022" +
                        "5\012\004type\030\001 \001(\0162'.yandex.maps.search.busin" +
                        "ess.Phone.Type\022\021\012\011formatted\030\002 \001(\011\022\017\012\007cou" +
                        "ntry\030\003 \001(\005\022\016\012\006prefix\030\004 \001(\005\022\016\012\006number\030\005 \001" +
                        "(\005\022\013\012\003ext\030\006 \001(\005\022\014\012\004info\030\007 \001(\011\")\012\004Type\022\011\012" +
                        "\005PHONE\020\001\022\007\012\003FAX\020\002\022\015\012\011PHONE_FAX\020\003\"U\012\006Adve" +
                        "rt\022\014\012\004text\030\001 \001(\011\022\015\012\005title\030\002 \001(\011\022\015\012\005extra" +
                        "\030\003 \001(\011\022\022\012\012disclaimer\030\004 \003(\011\022\013\012\003url\030\005 \001(\011\"" +
                        "\333\001\012\007Feature\022\012\012\002id\030\001 \001(\011\0229\012\005value\030\002 \001(\0132*" +
                        ".yandex.maps.search.business.Feature.Val" +
                        "ue\022\014\012\004name\030\003 \001(\011\022\014\012\004aref\030\004 \001(\011\032m\012\005Value\022" +
                        "\025\012\015boolean_value\030\001 \001(\010\022\022\012\012text_value\030\002 \003" +
                        "(\011\0229\012\012enum_value\030\003 \003(\0132%.yandex.maps.sea" +
                        "rch.business.EnumItem\"\036\012\007Snippet\022\023\012\013feat" +
                        "ure_ref\030\001 \003(\011\"\311\001\012\004Link\0222\012\004link\030\001 \001(\0132$.y" +
                        "andex.maps.common.attribution.Link\0224\012\004ty" +
                        "pe\030\002 \001(\0162&.yandex.maps.search.business.L" +
                        "ink.Type\022\014\012\004aref\030\003 \001(\011\"I\012\004Type\022\010\012\004SELF\020\001" +
                        "\022\012\012\006SOCIAL\020\002\022\017\012\013ATTRIBUTION\020\003\022\015\012\011SHOWTIM" +
                        "ES\020\004\022\013\012\007BOOKING\020\005\"\345\004\012\021GeoObjectMetadata\022" +
                        "\012\012\002id\030\001 \001(\011\022\014\012\004name\030\002 \001(\011\0224\012\007address\030\003 \001" +
                        "(\0132#.yandex.maps.common.address.Address\022" +
                        "7\012\010category\030\004 \003(\0132%.yandex.maps.search.b" +
                        "usiness.Category\0223\012\006advert\030\005 \001(\0132#.yande" +
                        "x.maps.search.business.Advert\0221\012\005phone\030\006" +
                        " \003(\0132\".yandex.maps.search.business.Phone" +
                        "\0227\012\012open_hours\030\007 \001(\0132#.yandex.maps.searc" +
                        "h.hours.OpenHours\022B\012\016geocode_result\030\010 \001(" +
                        "\0132*.yandex.maps.search.business.GeocodeR" +
                        "esult\0225\012\007feature\030\011 \003(\0132$.yandex.maps.sea" +
                        "rch.business.Feature\0225\012\007snippet\030\012 \001(\0132$." +
                        "yandex.maps.search.business.Snippet\022/\012\004l" +
                        "ink\030\013 \003(\0132!.yandex.maps.search.business." +
                        "Link\0229\012\010distance\030\014 \001(\0132'.yandex.maps.com" +
                        "mon.i18n.LocalizedValue*\010\010d\020\200\200\200\200\002\"n\012\017Req" +
                        "uestMetadata\022\014\012\004text\030\001 \001(\011\022<\012\012bounded_by" +
                        "\030\002 \001(\0132(.yandex.maps.common.geometry.Bou" +
                        "ndingBox\022\017\012\007results\030\003 \001(\005\"\334\001\012\020ResponseMe" +
                        "tadata\022=\012\007request\030\001 \001(\0132,.yandex.maps.se" +
                        "arch.business.RequestMetadata\022\015\012\005found\030\002" +
                        " \001(\005\022\014\012\004sort\030\003 \001(\011\0227\012\010category\030\004 \003(\0132%.y" +
                        "andex.maps.search.business.Category\0223\012\006f" +
                        "ilter\030\005 \003(\0132#.yandex.maps.search.busines" +
                        "s.Filter:o\012\021RESPONSE_METADATA\022%.yandex.m" +
                        "aps.common.metadata.Metadata\030\037 \001(\0132-.yan" +
                        "dex.maps.search.business.ResponseMetadat" +
                        "a:r\012\023GEO_OBJECT_METADATA\022%.yandex.maps.c" +
                        "ommon.metadata.Metadata\030  \001(\0132..yandex.m" +
                        "aps.search.business.GeoObjectMetadataB5\012" +
                        "!ru.yandex.yandexbus.inhouse.protoB\016Busi" +
                        "nessProtosH\002",
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                BusinessProtos.descriptor = root;
                BusinessProtos.internal_static_yandex_maps_search_business_Category_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(0);
                internal_static_yandex_maps_search_business_Category_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Category_descriptor, new String[] {
                        "Name", "Klass",
                });
                internal_static_yandex_maps_search_business_EnumItem_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(1);
                internal_static_yandex_maps_search_business_EnumItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_EnumItem_descriptor, new String[] {
                        "Id", "Name",
                });
                internal_static_yandex_maps_search_business_BooleanFilter_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(2);
                internal_static_yandex_maps_search_business_BooleanFilter_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_BooleanFilter_descriptor, new String[] {
                        "Value",
                });
                internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor = (Descriptors.Descriptor) internal_static_yandex_maps_search_business_BooleanFilter_descriptor.getNestedTypes().get(0);
                internal_static_yandex_maps_search_business_BooleanFilter_Value_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor, new String[] {
                        "Value", "Selected",
                });
                internal_static_yandex_maps_search_business_TimeFilter_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(3);
                internal_static_yandex_maps_search_business_TimeFilter_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_TimeFilter_descriptor, new String[] {
                        "Value",
                });
                internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor = (Descriptors.Descriptor) internal_static_yandex_maps_search_business_TimeFilter_descriptor.getNestedTypes().get(0);
                internal_static_yandex_maps_search_business_TimeFilter_Value_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor, new String[] {
                        "Value", "Selected",
                });
                internal_static_yandex_maps_search_business_EnumFilter_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(4);
                internal_static_yandex_maps_search_business_EnumFilter_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_EnumFilter_descriptor, new String[] {
                        "Value",
                });
                internal_static_yandex_maps_search_business_EnumFilter_Value_descriptor = (Descriptors.Descriptor) internal_static_yandex_maps_search_business_EnumFilter_descriptor.getNestedTypes().get(0);
                internal_static_yandex_maps_search_business_EnumFilter_Value_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_EnumFilter_Value_descriptor, new String[] {
                        "Value", "Selected",
                });
                internal_static_yandex_maps_search_business_Filter_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(5);
                internal_static_yandex_maps_search_business_Filter_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Filter_descriptor, new String[] {
                        "Id", "Name", "BooleanFilter", "TimeFilter", "EnumFilter",
                });
                internal_static_yandex_maps_search_business_GeocodeResult_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(6);
                internal_static_yandex_maps_search_business_GeocodeResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_GeocodeResult_descriptor, new String[] {
                        "Precision",
                });
                internal_static_yandex_maps_search_business_Phone_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(7);
                internal_static_yandex_maps_search_business_Phone_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Phone_descriptor, new String[] {
                        "Type", "Formatted", "Country", "Prefix", "Number", "Ext", "Info",
                });
                internal_static_yandex_maps_search_business_Advert_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(8);
                internal_static_yandex_maps_search_business_Advert_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Advert_descriptor, new String[] {
                        "Text", "Title", "Extra", "Disclaimer", "Url",
                });
                internal_static_yandex_maps_search_business_Feature_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(9);
                internal_static_yandex_maps_search_business_Feature_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Feature_descriptor, new String[] {
                        "Id", "Value", "Name", "Aref",
                });
                internal_static_yandex_maps_search_business_Feature_Value_descriptor = (Descriptors.Descriptor) internal_static_yandex_maps_search_business_Feature_descriptor.getNestedTypes().get(0);
                internal_static_yandex_maps_search_business_Feature_Value_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Feature_Value_descriptor, new String[] {
                        "BooleanValue", "TextValue", "EnumValue",
                });
                internal_static_yandex_maps_search_business_Snippet_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(10);
                internal_static_yandex_maps_search_business_Snippet_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Snippet_descriptor, new String[] {
                        "FeatureRef",
                });
                internal_static_yandex_maps_search_business_Link_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(11);
                internal_static_yandex_maps_search_business_Link_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Link_descriptor, new String[] {
                        "Link", "Type", "Aref",
                });
                internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(12);
                internal_static_yandex_maps_search_business_GeoObjectMetadata_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor, new String[] {
                        "Id", "Name", "Address", "Category", "Advert", "Phone", "OpenHours", "GeocodeResult", "Feature", "Snippet", "Link", "Distance",
                });
                internal_static_yandex_maps_search_business_RequestMetadata_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(13);
                internal_static_yandex_maps_search_business_RequestMetadata_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_RequestMetadata_descriptor, new String[] {
                        "Text", "BoundedBy", "Results",
                });
                internal_static_yandex_maps_search_business_ResponseMetadata_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().getMessageTypes().get(14);
                internal_static_yandex_maps_search_business_ResponseMetadata_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_ResponseMetadata_descriptor, new String[] {
                        "Request", "Found", "Sort", "Category", "Filter",
                });
                rESPONSEMETADATA.internalInit((Descriptors.FieldDescriptor) BusinessProtos.descriptor.getExtensions().get(0));
                gEOOBJECTMETADATA.internalInit((Descriptors.FieldDescriptor) BusinessProtos.descriptor.getExtensions().get(1));
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
                        GeometryProtos.getDescriptor(),
                        I18nProtos.getDescriptor(),
                        GeoObjectProtos.getDescriptor(),
                        MetadataProtos.getDescriptor(),
                        AttributionProtos.getDescriptor(),
                        AddressProtos.getDescriptor(),
                        HoursProtos.getDescriptor(),
                        PrecisionProtos.getDescriptor(),
                }, assigner);
    }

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
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(newBuilder.buildPartial());
                    throw e;
                } catch (IOException ioException) {
                    // Plain I/O errors are rewrapped so that parsePartialFrom only ever throws
                    // InvalidProtocolBufferException, keeping the same partial-message attachment
                    // as above.
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                    invalidProtocolBufferException.setUnfinishedMessage(newBuilder.buildPartial());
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
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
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
            return newBuilder().mergeFrom(requestMetadata);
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
            String decoded = byteString.toStringUtf8();
            // Cache the decoded string only when the bytes are valid UTF-8
            if (byteString.isValidUtf8()) {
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
            ByteString bytes = ByteString.copyFromUtf8((String) text);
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
            return BusinessProtos.internal_static_yandex_maps_search_business_RequestMetadata_fieldAccessorTable.ensureFieldAccessorsInitialized(RequestMetadata.class, RequestMetadata.Builder.class);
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
                    requestMetadata.boundedBy_ = singleFieldBuilder.build();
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
                    singleFieldBuilder.clear();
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
                    singleFieldBuilder.clear();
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

            public final Builder clone() {
                return clone_5();
            }

            /**
             * Cloning goes through buildPartial(), so it works on builders that would fail
             * build().
             */
            public final RequestMetadata.Builder clone_5() {
                return create().mergeFrom(buildPartial());
            }

            public final GeometryProtos.BoundingBox getBoundedBy() {
                SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> singleFieldBuilder = this.boundedByBuilder_;
                if (singleFieldBuilder == null) {
                    return this.boundedBy_;
                }
                return singleFieldBuilder.getMessage();
            }

            public final GeometryProtos.BoundingBox.Builder getBoundedByBuilder() {
                // Asking for the nested builder marks boundedBy as present even if the caller
                // never changes it.
                this.bitField0_ |= 2;
                onChanged();
                return (GeometryProtos.BoundingBox.Builder) getBoundedByFieldBuilder().getBuilder();
            }

            public final GeometryProtos.BoundingBoxOrBuilder getBoundedByOrBuilder() {
                SingleFieldBuilder<GeometryProtos.BoundingBox, GeometryProtos.BoundingBox.Builder, GeometryProtos.BoundingBoxOrBuilder> singleFieldBuilder = this.boundedByBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessageOrBuilder();
                }
                return this.boundedBy_;
            }

            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_RequestMetadata_fieldAccessorTable.ensureFieldAccessorsInitialized(RequestMetadata.class, RequestMetadata.Builder.class);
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
                String decoded = ((ByteString) text).toStringUtf8();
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
                ByteString bytes = ByteString.copyFromUtf8((String) text);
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
                        this.boundedBy_ = GeometryProtos.BoundingBox.newBuilder(this.boundedBy_).mergeFrom(boundedBy).buildPartial();
                    } else {
                        // The argument is stored without a null check on this path; a null here
                        // leaves boundedBy_ null while the presence bit says it is set.
                        this.boundedBy_ = boundedBy;
                    }
                    onChanged();
                } else {
                    singleFieldBuilder.mergeFrom(boundedBy);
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
                    singleFieldBuilder.setMessage(builder.build());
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
                    singleFieldBuilder.setMessage(boundedBy);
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

    public interface ResponseMetadataOrBuilder extends MessageOrBuilder {
        boolean hasRequest();

        RequestMetadata getRequest();

        RequestMetadataOrBuilder getRequestOrBuilder();

        boolean hasFound();

        int getFound();

        boolean hasSort();

        String getSort();

        ByteString getSortBytes();

        List<Category> getCategoryList();

        Category getCategory(int index);

        int getCategoryCount();

        List<? extends CategoryOrBuilder> getCategoryOrBuilderList();

        CategoryOrBuilder getCategoryOrBuilder(int index);

        List<Filter> getFilterList();

        Filter getFilter(int index);

        int getFilterCount();

        List<? extends FilterOrBuilder> getFilterOrBuilderList();

        FilterOrBuilder getFilterOrBuilder(int index);
    }

    /**
     * The business search's answer, carried on the response's Metadata as the rESPONSEMETADATA extension.
     */
    public static final class ResponseMetadata extends GeneratedMessage implements ResponseMetadataOrBuilder {
        private static final ResponseMetadata defaultInstance = new ResponseMetadata(true);
        public static Parser<ResponseMetadata> PARSER = new AbstractParser<ResponseMetadata>() {
            @Override
            public final ResponseMetadata parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private RequestMetadata request_ = RequestMetadata.getDefaultInstance();
        private int found_ = 0;
        private Object sort_ = "";
        private List<Category> category_ = Collections.emptyList();
        private List<Filter> filter_ = Collections.emptyList();

        private ResponseMetadata(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private ResponseMetadata(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ResponseMetadata getDefaultInstance() {
            return defaultInstance;
        }

        public final ResponseMetadata getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BusinessProtos.internal_static_yandex_maps_search_business_ResponseMetadata_descriptor;
        }

        protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return BusinessProtos.internal_static_yandex_maps_search_business_ResponseMetadata_fieldAccessorTable.ensureFieldAccessorsInitialized(ResponseMetadata.class, Builder.class);
        }

        public final Parser<ResponseMetadata> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(ResponseMetadata prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public final boolean hasRequest() {
            return (bitField0_ & 1) == 1;
        }

        public final RequestMetadata getRequest() {
            return request_;
        }

        public final RequestMetadataOrBuilder getRequestOrBuilder() {
            return request_;
        }

        public final boolean hasFound() {
            return (bitField0_ & 2) == 2;
        }

        public final int getFound() {
            return found_;
        }

        public final boolean hasSort() {
            return (bitField0_ & 4) == 4;
        }

        public final String getSort() {
            Object ref = sort_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                sort_ = s;
            }
            return s;
        }

        public final ByteString getSortBytes() {
            Object ref = sort_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                sort_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public final List<Category> getCategoryList() {
            return category_;
        }

        public final List<? extends CategoryOrBuilder> getCategoryOrBuilderList() {
            return category_;
        }

        public final int getCategoryCount() {
            return category_.size();
        }

        public final Category getCategory(int index) {
            return category_.get(index);
        }

        public final CategoryOrBuilder getCategoryOrBuilder(int index) {
            return category_.get(index);
        }

        public final List<Filter> getFilterList() {
            return filter_;
        }

        public final List<? extends FilterOrBuilder> getFilterOrBuilderList() {
            return filter_;
        }

        public final int getFilterCount() {
            return filter_.size();
        }

        public final Filter getFilter(int index) {
            return filter_.get(index);
        }

        public final FilterOrBuilder getFilterOrBuilder(int index) {
            return filter_.get(index);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ResponseMetadataOrBuilder {
            private int bitField0_;

            private Builder() {
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
            }

            private static Builder create() {
                return new Builder();
            }

            protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_ResponseMetadata_fieldAccessorTable.ensureFieldAccessorsInitialized(ResponseMetadata.class, Builder.class);
            }

            public final ResponseMetadata getDefaultInstanceForType() {
                return ResponseMetadata.getDefaultInstance();
            }

            public final ResponseMetadata build() {
                ResponseMetadata result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final ResponseMetadata buildPartial() {
                ResponseMetadata result = new ResponseMetadata(this);
                result.request_ = requestBuilder_ == null ? RequestMetadata.getDefaultInstance() : requestBuilder_.build();
                result.found_ = found_;
                result.sort_ = sort_;
                result.category_ = categoryBuilder_ == null ? Collections.<Category>emptyList() : categoryBuilder_.build();
                result.filter_ = filterBuilder_ == null ? Collections.<Filter>emptyList() : filterBuilder_.build();
                result.bitField0_ = bitField0_;
                onBuilt();
                return result;
            }

            public final Builder clear() {
                super.clear();
                if (requestBuilder_ != null) {
                    requestBuilder_.clear();
                }
                found_ = 0;
                sort_ = "";
                if (categoryBuilder_ != null) {
                    categoryBuilder_.clear();
                }
                if (filterBuilder_ != null) {
                    filterBuilder_.clear();
                }
                bitField0_ = 0;
                return this;
            }

            private SingleFieldBuilder<RequestMetadata, RequestMetadata.Builder, RequestMetadataOrBuilder> requestBuilder_;

            private SingleFieldBuilder<RequestMetadata, RequestMetadata.Builder, RequestMetadataOrBuilder> getRequestFieldBuilder() {
                if (requestBuilder_ == null) {
                    requestBuilder_ = new SingleFieldBuilder<>(RequestMetadata.getDefaultInstance(), getParentForChildren(), isClean());
                }
                return requestBuilder_;
            }

            public final boolean hasRequest() {
                return (bitField0_ & 1) == 1;
            }

            public final RequestMetadata getRequest() {
                return getRequestFieldBuilder().getMessage();
            }

            public final RequestMetadataOrBuilder getRequestOrBuilder() {
                return getRequestFieldBuilder().getMessageOrBuilder();
            }

            public final RequestMetadata.Builder getRequestBuilder() {
                bitField0_ |= 1;
                return getRequestFieldBuilder().getBuilder();
            }

            public final Builder setRequest(RequestMetadata value) {
                getRequestFieldBuilder().setMessage(value);
                bitField0_ |= 1;
                return this;
            }

            public final Builder clearRequest() {
                getRequestFieldBuilder().clear();
                bitField0_ &= ~1;
                return this;
            }

            private int found_ = 0;

            public final boolean hasFound() {
                return (bitField0_ & 2) == 2;
            }

            public final int getFound() {
                return found_;
            }

            public final Builder setFound(int value) {
                bitField0_ |= 2;
                found_ = value;
                onChanged();
                return this;
            }

            public final Builder clearFound() {
                bitField0_ &= ~2;
                found_ = 0;
                onChanged();
                return this;
            }

            private Object sort_ = "";

            public final boolean hasSort() {
                return (bitField0_ & 4) == 4;
            }

            public final String getSort() {
                Object ref = sort_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                sort_ = s;
                return s;
            }

            public final ByteString getSortBytes() {
                Object ref = sort_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    sort_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public final Builder setSort(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 4;
                sort_ = value;
                onChanged();
                return this;
            }

            public final Builder setSortBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 4;
                sort_ = value;
                onChanged();
                return this;
            }

            public final Builder clearSort() {
                bitField0_ &= ~4;
                sort_ = "";
                onChanged();
                return this;
            }

            private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> categoryBuilder_;

            private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> getCategoryFieldBuilder() {
                if (categoryBuilder_ == null) {
                    categoryBuilder_ = new RepeatedFieldBuilder<>(Collections.<Category>emptyList(), false, getParentForChildren(), isClean());
                }
                return categoryBuilder_;
            }

            public final List<Category> getCategoryList() {
                return getCategoryFieldBuilder().getMessageList();
            }

            public final List<? extends CategoryOrBuilder> getCategoryOrBuilderList() {
                return getCategoryFieldBuilder().getMessageOrBuilderList();
            }

            public final int getCategoryCount() {
                return getCategoryFieldBuilder().getCount();
            }

            public final Category getCategory(int index) {
                return getCategoryFieldBuilder().getMessage(index);
            }

            public final CategoryOrBuilder getCategoryOrBuilder(int index) {
                return getCategoryFieldBuilder().getMessageOrBuilder(index);
            }

            public final Category.Builder getCategoryBuilder(int index) {
                return getCategoryFieldBuilder().getBuilder(index);
            }

            public final Builder setCategory(int index, Category value) {
                getCategoryFieldBuilder().setMessage(index, value);
                return this;
            }

            public final Builder addCategory(Category value) {
                getCategoryFieldBuilder().addMessage(value);
                return this;
            }

            public final Builder clearCategory() {
                getCategoryFieldBuilder().clear();
                return this;
            }

            private RepeatedFieldBuilder<Filter, Filter.Builder, FilterOrBuilder> filterBuilder_;

            private RepeatedFieldBuilder<Filter, Filter.Builder, FilterOrBuilder> getFilterFieldBuilder() {
                if (filterBuilder_ == null) {
                    filterBuilder_ = new RepeatedFieldBuilder<>(Collections.<Filter>emptyList(), false, getParentForChildren(), isClean());
                }
                return filterBuilder_;
            }

            public final List<Filter> getFilterList() {
                return getFilterFieldBuilder().getMessageList();
            }

            public final List<? extends FilterOrBuilder> getFilterOrBuilderList() {
                return getFilterFieldBuilder().getMessageOrBuilderList();
            }

            public final int getFilterCount() {
                return getFilterFieldBuilder().getCount();
            }

            public final Filter getFilter(int index) {
                return getFilterFieldBuilder().getMessage(index);
            }

            public final FilterOrBuilder getFilterOrBuilder(int index) {
                return getFilterFieldBuilder().getMessageOrBuilder(index);
            }

            public final Filter.Builder getFilterBuilder(int index) {
                return getFilterFieldBuilder().getBuilder(index);
            }

            public final Builder setFilter(int index, Filter value) {
                getFilterFieldBuilder().setMessage(index, value);
                return this;
            }

            public final Builder addFilter(Filter value) {
                getFilterFieldBuilder().addMessage(value);
                return this;
            }

            public final Builder clearFilter() {
                getFilterFieldBuilder().clear();
                return this;
            }
        }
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
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(newBuilder.buildPartial());
                    throw e;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                    invalidProtocolBufferException.setUnfinishedMessage(newBuilder.buildPartial());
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
        /**
         * Held as Object so it can be either a String or a ByteString.
         */
        private java.lang.Object id_;
        private List<Link> link_;
        private java.lang.Object name_;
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
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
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
            return newBuilder().mergeFrom(geoObjectMetadata);
        }

        public static GeoObjectMetadata parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        /**
         * Reads one length-prefixed message from the stream, so several messages can follow each
         * other in one stream.
         */
        public static GeoObjectMetadata parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static GeoObjectMetadata parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static GeoObjectMetadata parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static GeoObjectMetadata parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static GeoObjectMetadata parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static GeoObjectMetadata parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static GeoObjectMetadata parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static GeoObjectMetadata parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static GeoObjectMetadata parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public final AddressProtos.Address getAddress() {
            return this.address_;
        }

        public final AddressProtos.AddressOrBuilder getAddressOrBuilder() {
            return this.address_;
        }

        public final Advert getAdvert() {
            return this.advert_;
        }

        public final AdvertOrBuilder getAdvertOrBuilder() {
            return this.advert_;
        }

        public final Category getCategory(int i) {
            return this.category_.get(i);
        }

        public final int getCategoryCount() {
            return this.category_.size();
        }

        /**
         * Returns the stored list itself; callers must not change it, because the message uses it
         * in place.
         */
        public final List<Category> getCategoryList() {
            return this.category_;
        }

        public final CategoryOrBuilder getCategoryOrBuilder(int i) {
            return this.category_.get(i);
        }

        public final List<? extends CategoryOrBuilder> getCategoryOrBuilderList() {
            return this.category_;
        }

        public final MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public final GeoObjectMetadata getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final I18nProtos.LocalizedValue getDistance() {
            return this.distance_;
        }

        public final I18nProtos.LocalizedValueOrBuilder getDistanceOrBuilder() {
            return this.distance_;
        }

        public final Feature getFeature(int i) {
            return this.feature_.get(i);
        }

        public final int getFeatureCount() {
            return this.feature_.size();
        }

        public final List<Feature> getFeatureList() {
            return this.feature_;
        }

        public final FeatureOrBuilder getFeatureOrBuilder(int i) {
            return this.feature_.get(i);
        }

        public final List<? extends FeatureOrBuilder> getFeatureOrBuilderList() {
            return this.feature_;
        }

        public final GeocodeResult getGeocodeResult() {
            return this.geocodeResult_;
        }

        public final GeocodeResultOrBuilder getGeocodeResultOrBuilder() {
            return this.geocodeResult_;
        }

        /**
         * Returns the cached String when present; otherwise decodes the stored bytes and keeps the
         * String only when the check on line 256 passes, so bytes that fail it are decoded again
         * on every call.
         */
        public final String getId() {
            Object obj = this.id_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String value = byteString.toStringUtf8();
            // Caching only on this condition keeps the original bytes in id_ when they fail the
            // check, so getIdBytes still returns exactly what was parsed.
            if (byteString.isValidUtf8()) {
                this.id_ = value;
            }
            return value;
        }

        /**
         * id_ holds either a String or a ByteString; whichever form is asked for last replaces the
         * other in the field.
         */
        public final ByteString getIdBytes() {
            Object obj = this.id_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            // The encoded bytes overwrite the String, so a later getId decodes again rather than
            // reusing the String.
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.id_ = bytes;
            return bytes;
        }

        public final Link getLink(int i) {
            return this.link_.get(i);
        }

        public final int getLinkCount() {
            return this.link_.size();
        }

        public final List<Link> getLinkList() {
            return this.link_;
        }

        public final LinkOrBuilder getLinkOrBuilder(int i) {
            return this.link_.get(i);
        }

        public final List<? extends LinkOrBuilder> getLinkOrBuilderList() {
            return this.link_;
        }

        /**
         * Same lazy String/ByteString caching as getId, applied to name_.
         */
        public final String getName() {
            Object obj = this.name_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String value = byteString.toStringUtf8();
            // Bytes that fail the check stay stored as bytes, so getNameBytes still hands back the
            // parsed bytes unchanged.
            if (byteString.isValidUtf8()) {
                this.name_ = value;
            }
            return value;
        }

        public final ByteString getNameBytes() {
            Object obj = this.name_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            // Converting stores the bytes in name_, replacing the String form until getName caches
            // a String again.
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.name_ = bytes;
            return bytes;
        }

        public final HoursProtos.OpenHours getOpenHours() {
            return this.openHours_;
        }

        public final HoursProtos.OpenHoursOrBuilder getOpenHoursOrBuilder() {
            return this.openHours_;
        }

        public final Parser<GeoObjectMetadata> getParserForType() {
            return PARSER;
        }

        public final Phone getPhone(int i) {
            return this.phone_.get(i);
        }

        public final int getPhoneCount() {
            return this.phone_.size();
        }

        public final List<Phone> getPhoneList() {
            return this.phone_;
        }

        public final PhoneOrBuilder getPhoneOrBuilder(int i) {
            return this.phone_.get(i);
        }

        public final List<? extends PhoneOrBuilder> getPhoneOrBuilderList() {
            return this.phone_;
        }

        public final Snippet getSnippet() {
            return this.snippet_;
        }

        public final SnippetOrBuilder getSnippetOrBuilder() {
            return this.snippet_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Presence bits of the message: 1 id, 2 name, 4 address, 8 advert, 16 openHours, 32
         * geocodeResult, 64 snippet, 128 distance. Repeated fields have no bit here and are tested
         * by count instead.
         */
        public final boolean hasAddress() {
            return (this.bitField0_ & 4) == 4;
        }

        public final boolean hasAdvert() {
            return (this.bitField0_ & 8) == 8;
        }

        public final boolean hasDistance() {
            return (this.bitField0_ & 128) == 128;
        }

        public final boolean hasGeocodeResult() {
            return (this.bitField0_ & 32) == 32;
        }

        public final boolean hasId() {
            return (this.bitField0_ & 1) == 1;
        }

        public final boolean hasName() {
            return (this.bitField0_ & 2) == 2;
        }

        public final boolean hasOpenHours() {
            return (this.bitField0_ & 16) == 16;
        }

        public final boolean hasSnippet() {
            return (this.bitField0_ & 64) == 64;
        }

        public final FieldAccessorTable internalGetFieldAccessorTable() {
            return BusinessProtos.internal_static_yandex_maps_search_business_GeoObjectMetadata_fieldAccessorTable.ensureFieldAccessorsInitialized(GeoObjectMetadata.class, Builder.class);
        }

        public final MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        protected final Builder newBuilderForType(BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        /**
         * Starts a builder from this message's current contents. Changes to the builder leave this
         * message unchanged; its lists are copied before their first edit.
         */
        public final Message.Builder toBuilder() {
            return toBuilder_2();
        }

        public final Builder toBuilder_2() {
            return newBuilder(this);
        }

        public static final class Builder extends ExtendableBuilder<GeoObjectMetadata, Builder> implements GeoObjectMetadataOrBuilder {
            private int bitField0_;
            /**
             * Starts as the empty string so an unset id reads as "" instead of null.
             */
            private java.lang.Object id_ = "";
            private java.lang.Object name_ = "";
            private AddressProtos.Address address_ = AddressProtos.Address.getDefaultInstance();
            private SingleFieldBuilder<AddressProtos.Address, AddressProtos.Address.Builder, AddressProtos.AddressOrBuilder> addressBuilder_;
            private List<Category> category_ = Collections.emptyList();
            private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> categoryBuilder_;
            private Advert advert_ = Advert.getDefaultInstance();
            private SingleFieldBuilder<Advert, Advert.Builder, AdvertOrBuilder> advertBuilder_;
            private List<Phone> phone_ = Collections.emptyList();
            private RepeatedFieldBuilder<Phone, Phone.Builder, PhoneOrBuilder> phoneBuilder_;
            private HoursProtos.OpenHours openHours_ = HoursProtos.OpenHours.getDefaultInstance();
            private SingleFieldBuilder<HoursProtos.OpenHours, HoursProtos.OpenHours.Builder, HoursProtos.OpenHoursOrBuilder> openHoursBuilder_;
            private GeocodeResult geocodeResult_ = GeocodeResult.getDefaultInstance();
            private SingleFieldBuilder<GeocodeResult, GeocodeResult.Builder, GeocodeResultOrBuilder> geocodeResultBuilder_;
            private List<Feature> feature_ = Collections.emptyList();
            private RepeatedFieldBuilder<Feature, Feature.Builder, FeatureOrBuilder> featureBuilder_;
            private Snippet snippet_ = Snippet.getDefaultInstance();
            private SingleFieldBuilder<Snippet, Snippet.Builder, SnippetOrBuilder> snippetBuilder_;
            private List<Link> link_ = Collections.emptyList();
            private RepeatedFieldBuilder<Link, Link.Builder, LinkOrBuilder> linkBuilder_;
            private I18nProtos.LocalizedValue distance_ = I18nProtos.LocalizedValue.getDefaultInstance();
            private SingleFieldBuilder<I18nProtos.LocalizedValue, I18nProtos.LocalizedValue.Builder, I18nProtos.LocalizedValueOrBuilder> distanceBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builders made with a parent report their changes upward through that parent.
             */
            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * In the Builder, bitField0_ uses its own layout: bit 8 means category_ is a private
             * ArrayList owned by this builder, not the shared empty list or a list taken from a
             * message.
             */
            private void ensureCategoryIsMutable() {
                if ((this.bitField0_ & 8) != 8) {
                    // Copying before the first write keeps a list shared with a built message or
                    // with Collections.emptyList() from being changed; adding to the empty list
                    // directly would throw.
                    this.category_ = new ArrayList(this.category_);
                    // The flag is set after the copy so later calls skip copying; anything that
                    // hands category_ out again must clear it, or the next edit would change the
                    // list it gave away.
                    this.bitField0_ |= 8;
                }
            }

            /**
             * Bit 256 marks feature_ as owned by this builder; same copy-on-first-write rule as
             * for category.
             */
            private void ensureFeatureIsMutable() {
                if ((this.bitField0_ & 256) != 256) {
                    this.feature_ = new ArrayList(this.feature_);
                    this.bitField0_ |= 256;
                }
            }

            /**
             * Bit 1024 marks link_ as owned by this builder; same copy-on-first-write rule as for
             * category.
             */
            private void ensureLinkIsMutable() {
                if ((this.bitField0_ & 1024) != 1024) {
                    this.link_ = new ArrayList(this.link_);
                    this.bitField0_ |= 1024;
                }
            }

            /**
             * Bit 32 marks phone_ as owned by this builder. Here 32 means owned phone list, while
             * in the message the same value is the geocodeResult presence bit.
             */
            private void ensurePhoneIsMutable() {
                if ((this.bitField0_ & 32) != 32) {
                    this.phone_ = new ArrayList(this.phone_);
                    this.bitField0_ |= 32;
                }
            }

            /**
             * Creates the nested builder on first use and then hands the value over to it; from
             * then on address_ is null and every read and write must go through addressBuilder_.
             */
            private SingleFieldBuilder<AddressProtos.Address, AddressProtos.Address.Builder, AddressProtos.AddressOrBuilder> getAddressFieldBuilder() {
                if (this.addressBuilder_ == null) {
                    this.addressBuilder_ = new SingleFieldBuilder(this.address_, getParentForChildren(), isClean());
                    // Nulling the plain field leaves one source of truth; code that reads address_
                    // directly after this point sees null.
                    this.address_ = null;
                }
                return this.addressBuilder_;
            }

            private SingleFieldBuilder<Advert, Advert.Builder, AdvertOrBuilder> getAdvertFieldBuilder() {
                if (this.advertBuilder_ == null) {
                    this.advertBuilder_ = new SingleFieldBuilder(this.advert_, getParentForChildren(), isClean());
                    this.advert_ = null;
                }
                return this.advertBuilder_;
            }

            /**
             * The ownership bit passes to the RepeatedFieldBuilder so it knows whether it may
             * change the list in place or must copy it first.
             */
            private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> getCategoryFieldBuilder() {
                if (this.categoryBuilder_ == null) {
                    this.categoryBuilder_ = new RepeatedFieldBuilder(this.category_, (this.bitField0_ & 8) == 8, getParentForChildren(), isClean());
                    // After the hand-off category_ is null, so the add and addAll paths must check
                    // categoryBuilder_ before touching the list, as addAllCategory does.
                    this.category_ = null;
                }
                return this.categoryBuilder_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return BusinessProtos.internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor;
            }

            private SingleFieldBuilder<I18nProtos.LocalizedValue, I18nProtos.LocalizedValue.Builder, I18nProtos.LocalizedValueOrBuilder> getDistanceFieldBuilder() {
                if (this.distanceBuilder_ == null) {
                    this.distanceBuilder_ = new SingleFieldBuilder(this.distance_, getParentForChildren(), isClean());
                    this.distance_ = null;
                }
                return this.distanceBuilder_;
            }

            private RepeatedFieldBuilder<Feature, Feature.Builder, FeatureOrBuilder> getFeatureFieldBuilder() {
                if (this.featureBuilder_ == null) {
                    // Same hand-off as for category, using bit 256 for feature ownership.
                    this.featureBuilder_ = new RepeatedFieldBuilder(this.feature_, (this.bitField0_ & 256) == 256, getParentForChildren(), isClean());
                    this.feature_ = null;
                }
                return this.featureBuilder_;
            }

            private SingleFieldBuilder<GeocodeResult, GeocodeResult.Builder, GeocodeResultOrBuilder> getGeocodeResultFieldBuilder() {
                if (this.geocodeResultBuilder_ == null) {
                    this.geocodeResultBuilder_ = new SingleFieldBuilder(this.geocodeResult_, getParentForChildren(), isClean());
                    this.geocodeResult_ = null;
                }
                return this.geocodeResultBuilder_;
            }

            private RepeatedFieldBuilder<Link, Link.Builder, LinkOrBuilder> getLinkFieldBuilder() {
                if (this.linkBuilder_ == null) {
                    // Same hand-off as for category, using bit 1024 for link ownership.
                    this.linkBuilder_ = new RepeatedFieldBuilder(this.link_, (this.bitField0_ & 1024) == 1024, getParentForChildren(), isClean());
                    this.link_ = null;
                }
                return this.linkBuilder_;
            }

            private SingleFieldBuilder<HoursProtos.OpenHours, HoursProtos.OpenHours.Builder, HoursProtos.OpenHoursOrBuilder> getOpenHoursFieldBuilder() {
                if (this.openHoursBuilder_ == null) {
                    this.openHoursBuilder_ = new SingleFieldBuilder(this.openHours_, getParentForChildren(), isClean());
                    this.openHours_ = null;
                }
                return this.openHoursBuilder_;
            }

            private RepeatedFieldBuilder<Phone, Phone.Builder, PhoneOrBuilder> getPhoneFieldBuilder() {
                if (this.phoneBuilder_ == null) {
                    // Same hand-off as for category, using bit 32 for phone ownership.
                    this.phoneBuilder_ = new RepeatedFieldBuilder(this.phone_, (this.bitField0_ & 32) == 32, getParentForChildren(), isClean());
                    this.phone_ = null;
                }
                return this.phoneBuilder_;
            }

            private SingleFieldBuilder<Snippet, Snippet.Builder, SnippetOrBuilder> getSnippetFieldBuilder() {
                if (this.snippetBuilder_ == null) {
                    this.snippetBuilder_ = new SingleFieldBuilder(this.snippet_, getParentForChildren(), isClean());
                    this.snippet_ = null;
                }
                return this.snippetBuilder_;
            }

            /**
             * When the message class asks for field builders every time, all nested builders are
             * created at once. That moves every message and list field into builder mode before
             * any setter runs, so the null-plain-field rule then holds for all of them.
             */
            private void maybeForceBuilderInitialization() {
                if (GeoObjectMetadata.alwaysUseFieldBuilders) {
                    getAddressFieldBuilder();
                    getCategoryFieldBuilder();
                    getAdvertFieldBuilder();
                    getPhoneFieldBuilder();
                    getOpenHoursFieldBuilder();
                    getGeocodeResultFieldBuilder();
                    getFeatureFieldBuilder();
                    getSnippetFieldBuilder();
                    getLinkFieldBuilder();
                    getDistanceFieldBuilder();
                }
            }

            /**
             * Appends in iteration order to whichever store is live, the plain list or the field
             * builder. Duplicates are kept, and an empty iterable leaves the contents unchanged.
             */
            public final Builder addAllCategory(Iterable<? extends Category> iterable) {
                if (this.categoryBuilder_ == null) {
                    // Must run before addAll so the elements go into this builder's own copy and
                    // never into a shared or immutable list.
                    ensureCategoryIsMutable();
                    addAll(iterable, this.category_);
                    // Tells a parent builder, if there is one, that this builder changed. The
                    // field-builder branch does not call it here.
                    onChanged();
                } else {
                    this.categoryBuilder_.addAllMessages(iterable);
                }
                return this;
            }

            /**
             * Same two-path append as addAllCategory, for feature.
             */
            public final Builder addAllFeature(Iterable<? extends Feature> iterable) {
                if (this.featureBuilder_ == null) {
                    ensureFeatureIsMutable();
                    addAll(iterable, this.feature_);
                    onChanged();
                } else {
                    this.featureBuilder_.addAllMessages(iterable);
                }
                return this;
            }

            /**
             * Same two-path append as addAllCategory, for link.
             */
            public final Builder addAllLink(Iterable<? extends Link> iterable) {
                if (this.linkBuilder_ == null) {
                    ensureLinkIsMutable();
                    addAll(iterable, this.link_);
                    onChanged();
                } else {
                    this.linkBuilder_.addAllMessages(iterable);
                }
                return this;
            }

            /**
             * Same two-path append as addAllCategory, for phone.
             */
            public final Builder addAllPhone(Iterable<? extends Phone> iterable) {
                if (this.phoneBuilder_ == null) {
                    ensurePhoneIsMutable();
                    addAll(iterable, this.phone_);
                    onChanged();
                } else {
                    this.phoneBuilder_.addAllMessages(iterable);
                }
                return this;
            }

            public final Builder addCategory(Category value) {
                if (this.categoryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCategoryIsMutable();
                    this.category_.add(value);
                    onChanged();
                } else {
                    this.categoryBuilder_.addMessage(value);
                }
                return this;
            }

            public final Builder addFeature(Feature value) {
                if (this.featureBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFeatureIsMutable();
                    this.feature_.add(value);
                    onChanged();
                } else {
                    this.featureBuilder_.addMessage(value);
                }
                return this;
            }

            public final Builder addLink(Link value) {
                if (this.linkBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureLinkIsMutable();
                    this.link_.add(value);
                    onChanged();
                } else {
                    this.linkBuilder_.addMessage(value);
                }
                return this;
            }

            public final Builder addPhone(Phone value) {
                if (this.phoneBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePhoneIsMutable();
                    this.phone_.add(value);
                    onChanged();
                } else {
                    this.phoneBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Resets every field to its default and drops every presence bit. Field builders are
             * kept and reset in place, so references handed out earlier stay attached to this
             * builder.
             */
            public final Builder clear() {
                super.clear();
                this.id_ = "";
                // Clears bit 1 (id). Each negative mask is the complement of one field's bit, for
                // example -2 is ~1 and -2049 is ~2048.
                this.bitField0_ &= -2;
                this.name_ = "";
                this.bitField0_ &= -3;
                if (this.addressBuilder_ == null) {
                    this.address_ = AddressProtos.Address.getDefaultInstance();
                } else {
                    this.addressBuilder_.clear();
                }
                // The address bit is cleared on both branches. Presence does not depend on which
                // storage is in use.
                this.bitField0_ &= -5;
                // For repeated fields, the ownership bit is cleared only when no field builder
                // exists. Once a field builder exists, it tracks the list itself.
                if (this.categoryBuilder_ == null) {
                    this.category_ = Collections.emptyList();
                    // Clearing bit 8 marks the list as shared again, so a later add must copy it
                    // first.
                    this.bitField0_ &= -9;
                } else {
                    this.categoryBuilder_.clear();
                }
                if (this.advertBuilder_ == null) {
                    this.advert_ = Advert.getDefaultInstance();
                } else {
                    this.advertBuilder_.clear();
                }
                // Clears bit 16 (advert).
                this.bitField0_ &= -17;
                if (this.phoneBuilder_ == null) {
                    this.phone_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                } else {
                    this.phoneBuilder_.clear();
                }
                if (this.openHoursBuilder_ == null) {
                    this.openHours_ = HoursProtos.OpenHours.getDefaultInstance();
                } else {
                    this.openHoursBuilder_.clear();
                }
                // Clears bit 64 (openHours).
                this.bitField0_ &= -65;
                if (this.geocodeResultBuilder_ == null) {
                    this.geocodeResult_ = GeocodeResult.getDefaultInstance();
                } else {
                    this.geocodeResultBuilder_.clear();
                }
                // Clears bit 128 (geocodeResult).
                this.bitField0_ &= -129;
                if (this.featureBuilder_ == null) {
                    this.feature_ = Collections.emptyList();
                    this.bitField0_ &= -257;
                } else {
                    this.featureBuilder_.clear();
                }
                if (this.snippetBuilder_ == null) {
                    this.snippet_ = Snippet.getDefaultInstance();
                } else {
                    this.snippetBuilder_.clear();
                }
                // Clears bit 512 (snippet).
                this.bitField0_ &= -513;
                if (this.linkBuilder_ == null) {
                    this.link_ = Collections.emptyList();
                    this.bitField0_ &= -1025;
                } else {
                    this.linkBuilder_.clear();
                }
                if (this.distanceBuilder_ == null) {
                    this.distance_ = I18nProtos.LocalizedValue.getDefaultInstance();
                } else {
                    this.distanceBuilder_.clear();
                }
                // Clears bit 2048 (distance), the highest bit in use.
                this.bitField0_ &= -2049;
                return this;
            }

            /**
             * Uses the descriptor held in the outer class. It has to be assigned before any
             * builder's descriptor is requested.
             */
            public final Descriptors.Descriptor getDescriptorForType() {
                return BusinessProtos.internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor;
            }

            public final GeoObjectMetadata getDefaultInstanceForType() {
                return GeoObjectMetadata.getDefaultInstance();
            }

            public final GeoObjectMetadata build() {
                GeoObjectMetadata result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builder bits 1, 2, 4, 16, 64, 128, 512 and 2048 are the presence of id, name, address,
             * advert, openHours, geocodeResult, snippet and distance, which the message holds as
             * bits 1 to 128; bits 8, 32, 256 and 1024 mark the lists this builder owns.
             */
            public final GeoObjectMetadata buildPartial() {
                GeoObjectMetadata result = new GeoObjectMetadata(this);
                int from = bitField0_;
                int to = from & 7;
                result.id_ = id_;
                result.name_ = name_;
                result.address_ = addressBuilder_ == null ? address_ : addressBuilder_.build();
                if (categoryBuilder_ == null) {
                    if ((bitField0_ & 8) == 8) {
                        category_ = Collections.unmodifiableList(category_);
                        bitField0_ &= ~8;
                    }
                    result.category_ = category_;
                } else {
                    result.category_ = categoryBuilder_.build();
                }
                if ((from & 16) == 16) {
                    to |= 8;
                }
                result.advert_ = advertBuilder_ == null ? advert_ : advertBuilder_.build();
                if (phoneBuilder_ == null) {
                    if ((bitField0_ & 32) == 32) {
                        phone_ = Collections.unmodifiableList(phone_);
                        bitField0_ &= ~32;
                    }
                    result.phone_ = phone_;
                } else {
                    result.phone_ = phoneBuilder_.build();
                }
                if ((from & 64) == 64) {
                    to |= 16;
                }
                result.openHours_ = openHoursBuilder_ == null ? openHours_ : openHoursBuilder_.build();
                if ((from & 128) == 128) {
                    to |= 32;
                }
                result.geocodeResult_ = geocodeResultBuilder_ == null ? geocodeResult_ : geocodeResultBuilder_.build();
                if (featureBuilder_ == null) {
                    if ((bitField0_ & 256) == 256) {
                        feature_ = Collections.unmodifiableList(feature_);
                        bitField0_ &= ~256;
                    }
                    result.feature_ = feature_;
                } else {
                    result.feature_ = featureBuilder_.build();
                }
                if ((from & 512) == 512) {
                    to |= 64;
                }
                result.snippet_ = snippetBuilder_ == null ? snippet_ : snippetBuilder_.build();
                if (linkBuilder_ == null) {
                    if ((bitField0_ & 1024) == 1024) {
                        link_ = Collections.unmodifiableList(link_);
                        bitField0_ &= ~1024;
                    }
                    result.link_ = link_;
                } else {
                    result.link_ = linkBuilder_.build();
                }
                if ((from & 2048) == 2048) {
                    to |= 128;
                }
                result.distance_ = distanceBuilder_ == null ? distance_ : distanceBuilder_.build();
                result.bitField0_ = to;
                onBuilt();
                return result;
            }

            /**
             * Copies through buildPartial, so the clone works even when required fields are
             * missing. Later edits to either builder do not affect the other.
             */
            public final Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public final Builder clearId() {
                this.bitField0_ &= -2;
                // The default instance's id is "", which is the same value clear() uses.
                this.id_ = GeoObjectMetadata.getDefaultInstance().getId();
                // Notifies any parent builder that this builder has changed.
                onChanged();
                return this;
            }

            public final Builder clearName() {
                this.bitField0_ &= -3;
                this.name_ = GeoObjectMetadata.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            /**
             * On the plain path it calls onChanged directly. On the field-builder path it leaves
             * the notification to the field-builder call.
             */
            public final Builder clearAddress() {
                if (this.addressBuilder_ == null) {
                    this.address_ = AddressProtos.Address.getDefaultInstance();
                    onChanged();
                } else {
                    this.addressBuilder_.clear();
                }
                // Presence is dropped last, on both branches.
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Only the plain path clears ownership bit 8. The field-builder path keeps its own
             * list state.
             */
            public final Builder clearCategory() {
                if (this.categoryBuilder_ == null) {
                    this.category_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                    onChanged();
                } else {
                    this.categoryBuilder_.clear();
                }
                return this;
            }

            public final Builder clearAdvert() {
                if (this.advertBuilder_ == null) {
                    this.advert_ = Advert.getDefaultInstance();
                    onChanged();
                } else {
                    this.advertBuilder_.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            public final Builder clearPhone() {
                if (this.phoneBuilder_ == null) {
                    this.phone_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                    onChanged();
                } else {
                    this.phoneBuilder_.clear();
                }
                return this;
            }

            public final Builder clearSnippet() {
                if (this.snippetBuilder_ == null) {
                    this.snippet_ = Snippet.getDefaultInstance();
                    onChanged();
                } else {
                    this.snippetBuilder_.clear();
                }
                this.bitField0_ &= -513;
                return this;
            }

            public final Builder clearLink() {
                if (this.linkBuilder_ == null) {
                    this.link_ = Collections.emptyList();
                    this.bitField0_ &= -1025;
                    onChanged();
                } else {
                    this.linkBuilder_.clear();
                }
                return this;
            }

            public final Builder clearDistance() {
                if (this.distanceBuilder_ == null) {
                    this.distance_ = I18nProtos.LocalizedValue.getDefaultInstance();
                    onChanged();
                } else {
                    this.distanceBuilder_.clear();
                }
                this.bitField0_ &= -2049;
                return this;
            }

            /**
             * Reads from whichever storage is active. When unset, this is the default Address, not
             * null.
             */
            public final AddressProtos.Address getAddress() {
                return this.addressBuilder_ == null ? this.address_ : this.addressBuilder_.getMessage();
            }

            /**
             * Asking for a mutable sub-builder marks address as present (bit 4) even if nothing is
             * set on it afterwards. It also creates the field builder, so later reads go through
             * it.
             */
            public final AddressProtos.Address.Builder getAddressBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (AddressProtos.Address.Builder) getAddressFieldBuilder().getBuilder();
            }

            public final AddressProtos.AddressOrBuilder getAddressOrBuilder() {
                return this.addressBuilder_ != null ? this.addressBuilder_.getMessageOrBuilder() : this.address_;
            }

            public final int getCategoryCount() {
                return this.categoryBuilder_ == null ? this.category_.size() : this.categoryBuilder_.getCount();
            }

            /**
             * Wraps the list as unmodifiable, so callers cannot change the builder's list without
             * going through its methods.
             */
            public final List<Category> getCategoryList() {
                return this.categoryBuilder_ == null ? Collections.unmodifiableList(this.category_) : this.categoryBuilder_.getMessageList();
            }

            /**
             * Throws IndexOutOfBoundsException on the plain path when i is outside 0..count-1.
             */
            public final Category getCategory(int i) {
                return this.categoryBuilder_ == null ? this.category_.get(i) : this.categoryBuilder_.getMessage(i);
            }

            /**
             * Always creates the category field builder, switching the builder to that storage
             * from then on.
             */
            public final Category.Builder getCategoryBuilder(int i) {
                return (Category.Builder) getCategoryFieldBuilder().getBuilder(i);
            }

            public final CategoryOrBuilder getCategoryOrBuilder(int i) {
                return this.categoryBuilder_ == null ? this.category_.get(i) : this.categoryBuilder_.getMessageOrBuilder(i);
            }

            public final List<? extends CategoryOrBuilder> getCategoryOrBuilderList() {
                // Same two-way choice as getCategoryList, with the condition written the other way
                // round.
                return this.categoryBuilder_ != null ? this.categoryBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.category_);
            }

            /**
             * Calling this creates the field builder even if only a read was intended.
             */
            public final List<Category.Builder> getCategoryBuilderList() {
                return getCategoryFieldBuilder().getBuilderList();
            }

            public final Advert getAdvert() {
                return this.advertBuilder_ == null ? this.advert_ : this.advertBuilder_.getMessage();
            }

            /**
             * Sets bit 16 before returning the sub-builder. Calling it only to inspect the advert
             * still makes the field present.
             */
            public final Advert.Builder getAdvertBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return (Advert.Builder) getAdvertFieldBuilder().getBuilder();
            }

            public final AdvertOrBuilder getAdvertOrBuilder() {
                return this.advertBuilder_ != null ? this.advertBuilder_.getMessageOrBuilder() : this.advert_;
            }

            /**
             * Uses the same pattern as clearAddress for openHours, bit 64.
             */
            public final Builder clearOpenHours() {
                if (this.openHoursBuilder_ == null) {
                    this.openHours_ = HoursProtos.OpenHours.getDefaultInstance();
                    onChanged();
                } else {
                    this.openHoursBuilder_.clear();
                }
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * An index outside 0..getFeatureCount()-1 throws on the plain path.
             */
            public final Feature getFeature(int i) {
                return this.featureBuilder_ == null ? this.feature_.get(i) : this.featureBuilder_.getMessage(i);
            }

            public final Feature.Builder getFeatureBuilder(int i) {
                return (Feature.Builder) getFeatureFieldBuilder().getBuilder(i);
            }

            public final int getFeatureCount() {
                return this.featureBuilder_ == null ? this.feature_.size() : this.featureBuilder_.getCount();
            }

            public final List<Feature> getFeatureList() {
                return this.featureBuilder_ == null ? Collections.unmodifiableList(this.feature_) : this.featureBuilder_.getMessageList();
            }

            public final FeatureOrBuilder getFeatureOrBuilder(int i) {
                return this.featureBuilder_ == null ? this.feature_.get(i) : this.featureBuilder_.getMessageOrBuilder(i);
            }

            public final List<? extends FeatureOrBuilder> getFeatureOrBuilderList() {
                return this.featureBuilder_ != null ? this.featureBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.feature_);
            }

            public final List<Feature.Builder> getFeatureBuilderList() {
                return getFeatureFieldBuilder().getBuilderList();
            }

            /**
             * Uses the same pattern as clearAddress for geocodeResult, bit 128.
             */
            public final Builder clearGeocodeResult() {
                if (this.geocodeResultBuilder_ == null) {
                    this.geocodeResult_ = GeocodeResult.getDefaultInstance();
                    onChanged();
                } else {
                    this.geocodeResultBuilder_.clear();
                }
                this.bitField0_ &= -129;
                return this;
            }

            /**
             * Only the plain path clears ownership bit 256.
             */
            public final Builder clearFeature() {
                if (this.featureBuilder_ == null) {
                    this.feature_ = Collections.emptyList();
                    this.bitField0_ &= -257;
                    onChanged();
                } else {
                    this.featureBuilder_.clear();
                }
                return this;
            }

            /**
             * When unset, returns the default LocalizedValue rather than null.
             */
            public final I18nProtos.LocalizedValue getDistance() {
                return this.distanceBuilder_ == null ? this.distance_ : this.distanceBuilder_.getMessage();
            }

            /**
             * Sets bit 2048 and notifies the parent before creating or returning the distance
             * field builder.
             */
            public final I18nProtos.LocalizedValue.Builder getDistanceBuilder() {
                this.bitField0_ |= 2048;
                onChanged();
                return (I18nProtos.LocalizedValue.Builder) getDistanceFieldBuilder().getBuilder();
            }

            public final I18nProtos.LocalizedValueOrBuilder getDistanceOrBuilder() {
                return this.distanceBuilder_ != null ? this.distanceBuilder_.getMessageOrBuilder() : this.distance_;
            }

            @Override
            public final GeocodeResult getGeocodeResult() {
                if (geocodeResultBuilder_ == null) {
                    return geocodeResult_;
                }
                return geocodeResultBuilder_.getMessage();
            }

            /**
             * Asking for the nested builder counts as setting the field: bit 128 goes on and the
             * parent is notified before the builder is handed out, so edits made through it are
             * seen as present even if no value is ever assigned.
             */
            public final GeocodeResult.Builder getGeocodeResultBuilder() {
                bitField0_ |= 128;
                onChanged();
                return (GeocodeResult.Builder) getGeocodeResultFieldBuilder().getBuilder();
            }

            @Override
            public final GeocodeResultOrBuilder getGeocodeResultOrBuilder() {
                if (geocodeResultBuilder_ != null) {
                    return geocodeResultBuilder_.getMessageOrBuilder();
                }
                return geocodeResult_;
            }

            @Override
            public final String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    // Caching the decoded String here means a later getIdBytes call re-encodes it
                    // rather than returning the original bytes.
                    String s = ((ByteString) ref).toStringUtf8();
                    id_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public final ByteString getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    id_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public final Link getLink(int index) {
                if (linkBuilder_ == null) {
                    return link_.get(index);
                }
                // With a field builder in place, reads go through it so unbuilt nested edits are
                // reflected.
                return linkBuilder_.getMessage(index);
            }

            public final Link.Builder getLinkBuilder(int index) {
                return (Link.Builder) getLinkFieldBuilder().getBuilder(index);
            }

            public final List<Link.Builder> getLinkBuilderList() {
                return getLinkFieldBuilder().getBuilderList();
            }

            @Override
            public final int getLinkCount() {
                if (linkBuilder_ == null) {
                    return link_.size();
                }
                return linkBuilder_.getCount();
            }

            @Override
            public final List<Link> getLinkList() {
                if (linkBuilder_ == null) {
                    // Without a field builder the caller gets a read-only view of the live list,
                    // not a copy; later changes to this builder show through it.
                    return Collections.unmodifiableList(link_);
                }
                return linkBuilder_.getMessageList();
            }

            @Override
            public final LinkOrBuilder getLinkOrBuilder(int index) {
                if (linkBuilder_ == null) {
                    return link_.get(index);
                }
                return linkBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public final List<? extends LinkOrBuilder> getLinkOrBuilderList() {
                if (linkBuilder_ != null) {
                    return linkBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(link_);
            }

            @Override
            public final String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    name_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public final ByteString getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public final HoursProtos.OpenHours getOpenHours() {
                if (openHoursBuilder_ == null) {
                    return openHours_;
                }
                return openHoursBuilder_.getMessage();
            }

            /**
             * Same rule as getGeocodeResultBuilder, using bit 64 for openHours.
             */
            public final HoursProtos.OpenHours.Builder getOpenHoursBuilder() {
                bitField0_ |= 64;
                onChanged();
                return (HoursProtos.OpenHours.Builder) getOpenHoursFieldBuilder().getBuilder();
            }

            @Override
            public final HoursProtos.OpenHoursOrBuilder getOpenHoursOrBuilder() {
                if (openHoursBuilder_ != null) {
                    return openHoursBuilder_.getMessageOrBuilder();
                }
                return openHours_;
            }

            @Override
            public final Phone getPhone(int index) {
                if (phoneBuilder_ == null) {
                    return phone_.get(index);
                }
                return phoneBuilder_.getMessage(index);
            }

            public final Phone.Builder getPhoneBuilder(int index) {
                return (Phone.Builder) getPhoneFieldBuilder().getBuilder(index);
            }

            public final List<Phone.Builder> getPhoneBuilderList() {
                return getPhoneFieldBuilder().getBuilderList();
            }

            @Override
            public final int getPhoneCount() {
                if (phoneBuilder_ == null) {
                    return phone_.size();
                }
                return phoneBuilder_.getCount();
            }

            @Override
            public final List<Phone> getPhoneList() {
                if (phoneBuilder_ == null) {
                    return Collections.unmodifiableList(phone_);
                }
                return phoneBuilder_.getMessageList();
            }

            @Override
            public final PhoneOrBuilder getPhoneOrBuilder(int index) {
                if (phoneBuilder_ == null) {
                    return phone_.get(index);
                }
                return phoneBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public final List<? extends PhoneOrBuilder> getPhoneOrBuilderList() {
                if (phoneBuilder_ != null) {
                    return phoneBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(phone_);
            }

            @Override
            public final Snippet getSnippet() {
                if (snippetBuilder_ == null) {
                    return snippet_;
                }
                return snippetBuilder_.getMessage();
            }

            /**
             * Same rule as getGeocodeResultBuilder, using bit 512 for snippet.
             */
            public final Snippet.Builder getSnippetBuilder() {
                bitField0_ |= 512;
                onChanged();
                return (Snippet.Builder) getSnippetFieldBuilder().getBuilder();
            }

            @Override
            public final SnippetOrBuilder getSnippetOrBuilder() {
                if (snippetBuilder_ != null) {
                    return snippetBuilder_.getMessageOrBuilder();
                }
                return snippet_;
            }

            /**
             * Presence is read only from the mask, not from the value: a field set to its default
             * instance still reports true, and a cleared bit reports false whatever the stored
             * value.
             */
            @Override
            public final boolean hasAddress() {
                return (bitField0_ & 4) == 4;
            }

            @Override
            public final boolean hasAdvert() {
                return (bitField0_ & 16) == 16;
            }

            @Override
            public final boolean hasDistance() {
                return (bitField0_ & 2048) == 2048;
            }

            @Override
            public final boolean hasGeocodeResult() {
                return (bitField0_ & 128) == 128;
            }

            @Override
            public final boolean hasId() {
                return (bitField0_ & 1) == 1;
            }

            @Override
            public final boolean hasName() {
                return (bitField0_ & 2) == 2;
            }

            @Override
            public final boolean hasOpenHours() {
                return (bitField0_ & 64) == 64;
            }

            @Override
            public final boolean hasSnippet() {
                return (bitField0_ & 512) == 512;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_GeoObjectMetadata_fieldAccessorTable.ensureFieldAccessorsInitialized(GeoObjectMetadata.class, Builder.class);
            }

            /**
             * Merge rather than replace only when the field is already marked present and holds
             * something other than the default instance; otherwise the incoming value is taken
             * as-is. E.g. merging into an unset address stores value itself, while merging into a
             * set one combines both, with value's set fields taking precedence.
             */
            public final Builder mergeAddress(AddressProtos.Address value) {
                if (addressBuilder_ == null) {
                    // The reference comparison with the default instance is deliberate: merging
                    // into the default would only copy value, so the direct assignment is the
                    // cheaper equivalent.
                    if ((bitField0_ & 4) == 4 && address_ != AddressProtos.Address.getDefaultInstance()) {
                        address_ = AddressProtos.Address.newBuilder(address_).mergeFrom(value).buildPartial();
                    } else {
                        address_ = value;
                    }
                    onChanged();
                } else {
                    addressBuilder_.mergeFrom(value);
                }
                // The bit is set on both paths, so after any merge hasAddress() is true even if
                // value carried no fields.
                bitField0_ |= 4;
                return this;
            }

            /**
             * Same merge rule as mergeAddress, using bit 16 for advert.
             */
            public final Builder mergeAdvert(Advert value) {
                if (advertBuilder_ == null) {
                    if ((bitField0_ & 16) == 16 && advert_ != Advert.getDefaultInstance()) {
                        advert_ = Advert.newBuilder(advert_).mergeFrom(value).buildPartial();
                    } else {
                        advert_ = value;
                    }
                    onChanged();
                } else {
                    advertBuilder_.mergeFrom(value);
                }
                bitField0_ |= 16;
                return this;
            }

            /**
             * Same merge rule as mergeAddress, using bit 2048 for distance.
             */
            public final Builder mergeDistance(I18nProtos.LocalizedValue value) {
                if (distanceBuilder_ == null) {
                    if ((bitField0_ & 2048) == 2048 && distance_ != I18nProtos.LocalizedValue.getDefaultInstance()) {
                        distance_ = I18nProtos.LocalizedValue.newBuilder(distance_).mergeFrom(value).buildPartial();
                    } else {
                        distance_ = value;
                    }
                    onChanged();
                } else {
                    distanceBuilder_.mergeFrom(value);
                }
                bitField0_ |= 2048;
                return this;
            }

            /**
             * Same merge rule as mergeAddress, using bit 128 for geocodeResult.
             */
            public final Builder mergeGeocodeResult(GeocodeResult value) {
                if (geocodeResultBuilder_ == null) {
                    if ((bitField0_ & 128) == 128 && geocodeResult_ != GeocodeResult.getDefaultInstance()) {
                        geocodeResult_ = GeocodeResult.newBuilder(geocodeResult_).mergeFrom(value).buildPartial();
                    } else {
                        geocodeResult_ = value;
                    }
                    onChanged();
                } else {
                    geocodeResultBuilder_.mergeFrom(value);
                }
                bitField0_ |= 128;
                return this;
            }

            /**
             * Same merge rule as mergeAddress, using bit 64 for openHours.
             */
            public final Builder mergeOpenHours(HoursProtos.OpenHours value) {
                if (openHoursBuilder_ == null) {
                    if ((bitField0_ & 64) == 64 && openHours_ != HoursProtos.OpenHours.getDefaultInstance()) {
                        openHours_ = HoursProtos.OpenHours.newBuilder(openHours_).mergeFrom(value).buildPartial();
                    } else {
                        openHours_ = value;
                    }
                    onChanged();
                } else {
                    openHoursBuilder_.mergeFrom(value);
                }
                bitField0_ |= 64;
                return this;
            }

            /**
             * Same merge rule as mergeAddress, using bit 512 for snippet.
             */
            public final Builder mergeSnippet(Snippet value) {
                if (snippetBuilder_ == null) {
                    if ((bitField0_ & 512) == 512 && snippet_ != Snippet.getDefaultInstance()) {
                        snippet_ = Snippet.newBuilder(snippet_).mergeFrom(value).buildPartial();
                    } else {
                        snippet_ = value;
                    }
                    onChanged();
                } else {
                    snippetBuilder_.mergeFrom(value);
                }
                bitField0_ |= 512;
                return this;
            }

            /**
             * Removes one entry and shifts later ones down; index must be within 0..count-1 or the
             * list throws. Repeated fields have no presence bit, so nothing in the mask changes.
             */
            public final Builder removeCategory(int index) {
                if (categoryBuilder_ == null) {
                    // Must run before remove: the list may still be the shared immutable empty
                    // list or one shared with a built message, and changing it in place would fail
                    // or leak into that message.
                    ensureCategoryIsMutable();
                    category_.remove(index);
                    onChanged();
                } else {
                    categoryBuilder_.remove(index);
                }
                return this;
            }

            public final Builder removeFeature(int index) {
                if (featureBuilder_ == null) {
                    ensureFeatureIsMutable();
                    feature_.remove(index);
                    onChanged();
                } else {
                    featureBuilder_.remove(index);
                }
                return this;
            }

            public final Builder removeLink(int index) {
                if (linkBuilder_ == null) {
                    ensureLinkIsMutable();
                    link_.remove(index);
                    onChanged();
                } else {
                    linkBuilder_.remove(index);
                }
                return this;
            }

            public final Builder removePhone(int index) {
                if (phoneBuilder_ == null) {
                    ensurePhoneIsMutable();
                    phone_.remove(index);
                    onChanged();
                } else {
                    phoneBuilder_.remove(index);
                }
                return this;
            }

            /**
             * The passed builder is built at call time, so later edits to it are not reflected
             * here. build() rather than buildPartial() means an incomplete value fails now instead
             * of at the parent's build.
             */
            public final Builder setAddress(AddressProtos.Address.Builder builderForValue) {
                if (addressBuilder_ == null) {
                    address_ = builderForValue.build();
                    onChanged();
                } else {
                    addressBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 4;
                return this;
            }

            /**
             * Null is rejected explicitly only on the plain-field path; on the field-builder path
             * the check is left to the builder.
             */
            public final Builder setAddress(AddressProtos.Address value) {
                if (addressBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    address_ = value;
                    onChanged();
                } else {
                    addressBuilder_.setMessage(value);
                }
                bitField0_ |= 4;
                return this;
            }

            /**
             * Same snapshot behaviour as setAddress(Builder): later changes to builderForValue are
             * not picked up, and bit 16 is set on both paths.
             */
            public final Builder setAdvert(Advert.Builder builderForValue) {
                if (advertBuilder_ == null) {
                    advert_ = builderForValue.build();
                    onChanged();
                } else {
                    advertBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 16;
                return this;
            }

            /**
             * A null value is rejected only on the plain-field path. When advertBuilder_ exists,
             * the value is passed straight to it.
             */
            public final Builder setAdvert(Advert value) {
                if (advertBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    advert_ = value;
                    // Lets a parent builder that holds this builder know its content changed. The
                    // field-builder path leaves this call to the field builder.
                    onChanged();
                } else {
                    advertBuilder_.setMessage(value);
                }
                // Presence bit for advert. The bits seen here are id 0x1, name 0x2, advert 0x10,
                // openHours 0x40, geocodeResult 0x80, snippet 0x200 and distance 0x800. Reusing a
                // bit for another field would make one field's has-method report the other.
                bitField0_ |= 0x10;
                return this;
            }

            /**
             * Replaces an existing element only. set(index, ...) throws if index is outside
             * 0..count-1, so this cannot append. There is no presence bit for repeated fields,
             * because emptiness stands in for it.
             */
            public final Builder setCategory(int index, Category.Builder builderForValue) {
                if (categoryBuilder_ == null) {
                    // The list may still be the shared Collections.emptyList() or a list taken
                    // from a built message. It must be copied into a private mutable list before
                    // set(), or the call would fail or change shared state.
                    ensureCategoryIsMutable();
                    // build() is called on the given builder at this point. Later changes to that
                    // builder are not seen by this message.
                    category_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    categoryBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public final Builder setCategory(int index, Category value) {
                if (categoryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCategoryIsMutable();
                    this.category_.set(index, value);
                    onChanged();
                } else {
                    categoryBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * The builder form takes a snapshot via build(). The bit 0x800 is set on both paths.
             */
            public final Builder setDistance(I18nProtos.LocalizedValue.Builder builderForValue) {
                if (distanceBuilder_ == null) {
                    distance_ = builderForValue.build();
                    onChanged();
                } else {
                    distanceBuilder_.setMessage(builderForValue.build());
                }
                // Set after either branch, so presence is recorded no matter which storage form is
                // active.
                bitField0_ |= 0x800;
                return this;
            }

            public final Builder setDistance(I18nProtos.LocalizedValue value) {
                if (distanceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    distance_ = value;
                    onChanged();
                } else {
                    distanceBuilder_.setMessage(value);
                }
                bitField0_ |= 0x800;
                return this;
            }

            public final Builder setFeature(int index, Feature.Builder builderForValue) {
                if (featureBuilder_ == null) {
                    ensureFeatureIsMutable();
                    feature_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    featureBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public final Builder setFeature(int index, Feature value) {
                if (featureBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFeatureIsMutable();
                    this.feature_.set(index, value);
                    onChanged();
                } else {
                    featureBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Same two-path pattern as setDistance, using presence bit 0x80.
             */
            public final Builder setGeocodeResult(GeocodeResult.Builder builderForValue) {
                if (geocodeResultBuilder_ == null) {
                    geocodeResult_ = builderForValue.build();
                    onChanged();
                } else {
                    geocodeResultBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x80;
                return this;
            }

            public final Builder setGeocodeResult(GeocodeResult value) {
                if (geocodeResultBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    geocodeResult_ = value;
                    onChanged();
                } else {
                    geocodeResultBuilder_.setMessage(value);
                }
                bitField0_ |= 0x80;
                return this;
            }

            /**
             * Null is rejected before the bit is set, so a failed call leaves the presence flags
             * unchanged.
             */
            public final Builder setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                id_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given, with no conversion at this point. A later getId() reads
             * the String from whichever form is held.
             */
            public final Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                id_ = value;
                onChanged();
                return this;
            }

            public final Builder setLink(int index, Link.Builder builderForValue) {
                if (linkBuilder_ == null) {
                    ensureLinkIsMutable();
                    link_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    linkBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public final Builder setLink(int index, Link value) {
                if (linkBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureLinkIsMutable();
                    this.link_.set(index, value);
                    onChanged();
                } else {
                    linkBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Same as setId, using presence bit 0x2.
             */
            public final Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                name_ = value;
                onChanged();
                return this;
            }

            public final Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Same two-path pattern, using presence bit 0x40.
             */
            public final Builder setOpenHours(HoursProtos.OpenHours.Builder builderForValue) {
                if (openHoursBuilder_ == null) {
                    openHours_ = builderForValue.build();
                    onChanged();
                } else {
                    openHoursBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x40;
                return this;
            }

            public final Builder setOpenHours(HoursProtos.OpenHours value) {
                if (openHoursBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    openHours_ = value;
                    onChanged();
                } else {
                    openHoursBuilder_.setMessage(value);
                }
                bitField0_ |= 0x40;
                return this;
            }

            /**
             * Replaces the phone at index, which must already exist. Out-of-range indexes throw.
             */
            public final Builder setPhone(int index, Phone.Builder builderForValue) {
                if (phoneBuilder_ == null) {
                    ensurePhoneIsMutable();
                    phone_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    phoneBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public final Builder setPhone(int index, Phone value) {
                if (phoneBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePhoneIsMutable();
                    this.phone_.set(index, value);
                    onChanged();
                } else {
                    phoneBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Same two-path pattern, using presence bit 0x200.
             */
            public final Builder setSnippet(Snippet.Builder builderForValue) {
                if (snippetBuilder_ == null) {
                    snippet_ = builderForValue.build();
                    onChanged();
                } else {
                    snippetBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x200;
                return this;
            }

            public final Builder setSnippet(Snippet value) {
                if (snippetBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    snippet_ = value;
                    onChanged();
                } else {
                    snippetBuilder_.setMessage(value);
                }
                bitField0_ |= 0x200;
                return this;
            }
        }
    }

    public interface LinkOrBuilder extends MessageOrBuilder {
        boolean hasType();
    ru.yandex.yandexbus.inhouse.proto.BusinessProtos.Link.Type getType();
        boolean hasAref();
        String getAref();
        ByteString getArefBytes();
        boolean hasLink();
    ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link getLink();
    ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder getLinkOrBuilder();
    }

    public interface SnippetOrBuilder extends MessageOrBuilder {
        List<String> getFeatureRefList();
        int getFeatureRefCount();
        String getFeatureRef(int index);
        ByteString getFeatureRefBytes(int index);
    }

    public interface FeatureOrBuilder extends MessageOrBuilder {
        boolean hasId();
        String getId();
        ByteString getIdBytes();
        boolean hasName();
        String getName();
        ByteString getNameBytes();
        boolean hasValue();
    ru.yandex.yandexbus.inhouse.proto.BusinessProtos.Feature.Value getValue();
    ru.yandex.yandexbus.inhouse.proto.BusinessProtos.Feature.ValueOrBuilder getValueOrBuilder();
        boolean hasAref();
        String getAref();
        ByteString getArefBytes();
    }

    public interface AdvertOrBuilder extends MessageOrBuilder {
        boolean hasUrl();
        String getUrl();
        ByteString getUrlBytes();
        boolean hasTitle();
        String getTitle();
        ByteString getTitleBytes();
        boolean hasText();
        String getText();
        ByteString getTextBytes();
        List<String> getDisclaimerList();
        int getDisclaimerCount();
        String getDisclaimer(int index);
        ByteString getDisclaimerBytes(int index);
        boolean hasExtra();
        String getExtra();
        ByteString getExtraBytes();
    }

    public interface PhoneOrBuilder extends MessageOrBuilder {
        boolean hasFormatted();
        String getFormatted();
        ByteString getFormattedBytes();
        boolean hasCountry();
        int getCountry();
        boolean hasPrefix();
        int getPrefix();
        boolean hasNumber();
        int getNumber();
        boolean hasExt();
        int getExt();
        boolean hasInfo();
        String getInfo();
        ByteString getInfoBytes();
        boolean hasType();
        Phone.Type getType();
    }

    public interface GeocodeResultOrBuilder extends MessageOrBuilder {
        boolean hasPrecision();
        PrecisionProtos.Precision getPrecision();
    }

    /**
     * The search's geocoder answer for a business: how exactly its address was matched.
     */
    public static final class GeocodeResult extends GeneratedMessage implements GeocodeResultOrBuilder {
        private static final GeocodeResult defaultInstance = new GeocodeResult(true);
        public static Parser<GeocodeResult> PARSER = new AbstractParser<GeocodeResult>() {
            @Override
            public final GeocodeResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private PrecisionProtos.Precision precision_ = PrecisionProtos.Precision.EXACT;

        private GeocodeResult(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private GeocodeResult(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static GeocodeResult getDefaultInstance() {
            return defaultInstance;
        }

        public final GeocodeResult getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BusinessProtos.internal_static_yandex_maps_search_business_GeocodeResult_descriptor;
        }

        protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return BusinessProtos.internal_static_yandex_maps_search_business_GeocodeResult_fieldAccessorTable.ensureFieldAccessorsInitialized(GeocodeResult.class, Builder.class);
        }

        public final Parser<GeocodeResult> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(GeocodeResult prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public final boolean hasPrecision() {
            return (bitField0_ & 1) == 1;
        }

        public final PrecisionProtos.Precision getPrecision() {
            return precision_;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements GeocodeResultOrBuilder {
            private int bitField0_;

            private Builder() {
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
            }

            private static Builder create() {
                return new Builder();
            }

            protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_GeocodeResult_fieldAccessorTable.ensureFieldAccessorsInitialized(GeocodeResult.class, Builder.class);
            }

            public final GeocodeResult getDefaultInstanceForType() {
                return GeocodeResult.getDefaultInstance();
            }

            public final GeocodeResult build() {
                GeocodeResult result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final GeocodeResult buildPartial() {
                GeocodeResult result = new GeocodeResult(this);
                result.precision_ = precision_;
                result.bitField0_ = bitField0_;
                onBuilt();
                return result;
            }

            public final Builder clear() {
                super.clear();
                precision_ = PrecisionProtos.Precision.EXACT;
                bitField0_ = 0;
                return this;
            }

            private PrecisionProtos.Precision precision_ = PrecisionProtos.Precision.EXACT;

            public final boolean hasPrecision() {
                return (bitField0_ & 1) == 1;
            }

            public final PrecisionProtos.Precision getPrecision() {
                return precision_;
            }

            public final Builder setPrecision(PrecisionProtos.Precision value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                precision_ = value;
                onChanged();
                return this;
            }

            public final Builder clearPrecision() {
                bitField0_ &= ~1;
                precision_ = PrecisionProtos.Precision.EXACT;
                onChanged();
                return this;
            }
        }
    }

    public interface CategoryOrBuilder
        extends GeneratedMessage.ExtendableMessageOrBuilder<Category> {
        boolean hasName();
        String getName();
        ByteString getNameBytes();
        boolean hasKlass();
        String getKlass();
        ByteString getKlassBytes();
    }

    /**
     * Extendable as well. Extensions registered for GeoObjectMetadata travel with it.
     */
    public interface GeoObjectMetadataOrBuilder extends GeneratedMessage.ExtendableMessageOrBuilder<GeoObjectMetadata> {
        AddressProtos.Address getAddress();
        AddressProtos.AddressOrBuilder getAddressOrBuilder();
        Advert getAdvert();
        AdvertOrBuilder getAdvertOrBuilder();
        Category getCategory(int index);
        int getCategoryCount();
        List<Category> getCategoryList();
        CategoryOrBuilder getCategoryOrBuilder(int index);
        List<? extends CategoryOrBuilder> getCategoryOrBuilderList();
        I18nProtos.LocalizedValue getDistance();
        I18nProtos.LocalizedValueOrBuilder getDistanceOrBuilder();
        Feature getFeature(int index);
        int getFeatureCount();
        List<Feature> getFeatureList();
        FeatureOrBuilder getFeatureOrBuilder(int index);
        List<? extends FeatureOrBuilder> getFeatureOrBuilderList();
        GeocodeResult getGeocodeResult();
        GeocodeResultOrBuilder getGeocodeResultOrBuilder();
        String getId();
        ByteString getIdBytes();
        Link getLink(int index);
        int getLinkCount();
        List<Link> getLinkList();
        LinkOrBuilder getLinkOrBuilder(int index);
        List<? extends LinkOrBuilder> getLinkOrBuilderList();
        String getName();
        ByteString getNameBytes();
        HoursProtos.OpenHours getOpenHours();
        HoursProtos.OpenHoursOrBuilder getOpenHoursOrBuilder();
        Phone getPhone(int index);
        int getPhoneCount();
        List<Phone> getPhoneList();
        PhoneOrBuilder getPhoneOrBuilder(int index);
        List<? extends PhoneOrBuilder> getPhoneOrBuilderList();
        Snippet getSnippet();
        SnippetOrBuilder getSnippetOrBuilder();
        boolean hasAddress();
        boolean hasAdvert();
        boolean hasDistance();
        boolean hasGeocodeResult();
        boolean hasId();
        boolean hasName();
        boolean hasOpenHours();
        boolean hasSnippet();
    }
  /**
   * Protobuf type {@code yandex.maps.search.business.Link}
   */
  public static final class Link extends
      GeneratedMessage
      implements LinkOrBuilder {
    // Use Link.newBuilder() to construct.
    private Link(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * The flag argument only picks this overload; it sets up an empty unknown-field set instead of
     * taking one from a builder.
     */
    private Link(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final Link defaultInstance;
    public static Link getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final Link getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return BusinessProtos.internal_static_yandex_maps_search_business_Link_descriptor;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusinessProtos.internal_static_yandex_maps_search_business_Link_fieldAccessorTable
          .ensureFieldAccessorsInitialized(Link.class, Builder.class);
    }

    public static Parser<Link> PARSER =
        new AbstractParser<Link>() {
      @Override
      public final Link parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partially read message is attached to the exception so a caller can inspect
          // whatever fields were read before the failure.
          e.setUnfinishedMessage(builder.buildPartial());
          throw e;
        } catch (IOException e) {
          // Any other I/O failure is rewrapped so parsePartialFrom only ever throws
          // InvalidProtocolBufferException, again carrying the partial message.
          InvalidProtocolBufferException ex = new InvalidProtocolBufferException(
              e.getMessage());
          ex.setUnfinishedMessage(builder.buildPartial());
          throw ex;
        }
        // buildPartial, not build, so a message lacking required content is still returned; the
        // Parser's parseFrom overloads layer any initialization check on top.
        return builder.buildPartial();
      }
    };

    @Override
    public final Parser<Link> getParserForType() {
      return PARSER;
    }

    /**
     * Protobuf enum {@code yandex.maps.search.business.Link.Type}
     */
    public enum Type
        implements ProtocolMessageEnum {
      /**
       * <code>SELF = 1;</code>
       */
      SELF(0, 1),
      /**
       * <code>SOCIAL = 2;</code>
       */
      SOCIAL(1, 2),
      /**
       * <code>ATTRIBUTION = 3;</code>
       */
      ATTRIBUTION(2, 3),
      /**
       * <code>SHOWTIMES = 4;</code>
       */
      SHOWTIMES(3, 4),
      /**
       * <code>BOOKING = 5;</code>
       */
      BOOKING(4, 5),
      ;

      /**
       * <code>SELF = 1;</code>
       */
      public static final int SELF_VALUE = 1;
      /**
       * <code>SOCIAL = 2;</code>
       */
      public static final int SOCIAL_VALUE = 2;
      /**
       * <code>ATTRIBUTION = 3;</code>
       */
      public static final int ATTRIBUTION_VALUE = 3;
      /**
       * <code>SHOWTIMES = 4;</code>
       */
      public static final int SHOWTIMES_VALUE = 4;
      /**
       * <code>BOOKING = 5;</code>
       */
      public static final int BOOKING_VALUE = 5;

      @Override
      public final int getNumber() { return value; }

      /**
       * Returns null for any number outside 1..5, so unknown wire values must be handled by the
       * caller rather than mapped to a constant.
       */
      public static Type valueOf(int value) {
        switch (value) {
          case 1: return SELF;
          case 2: return SOCIAL;
          case 3: return ATTRIBUTION;
          case 4: return SHOWTIMES;
          case 5: return BOOKING;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Type>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<Type>
          internalValueMap =
            new Internal.EnumLiteMap<Type>() {
              @Override
              public final Type findValueByNumber(int number) {
                return findValueByNumber_2(number);
              }

              public final Type findValueByNumber_2(int number) {
                return Type.valueOf(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // index is the position in declaration order (0..4), not the wire number; for example
        // BOOKING has index 4 and number 5.
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // Type is the first and only enum nested in Link, hence position 0.
        return ru.yandex.yandexbus.inhouse.proto.BusinessProtos.Link.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * values() is cached once because each call to it allocates a new array.
       */
      private static final Type[] VALUES = values();

      public static Type valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // Only descriptors from this enum type are accepted; desc.a is then used as an index into
        // VALUES, which lines up with the first constructor argument (0..4).
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private Type(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Presence mask: 0x1 link, 0x2 type, 0x4 aref. A has-method reads its bit, never the field
     * value, so a field holding its default can still be reported as set.
     */
    private int bitField0_;
    public static final int LINK_FIELD_NUMBER = 1;
    private ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link link_;
    @Override
    public final boolean hasLink() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public final ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link getLink() {
      return link_;
    }
    @Override
    public final ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder getLinkOrBuilder() {
      return link_;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private Type type_;
    @Override
    public final boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public final Type getType() {
      return type_;
    }

    public static final int AREF_FIELD_NUMBER = 3;
    private Object aref_;
    @Override
    public final boolean hasAref() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public final String getAref() {
      // aref_ holds either a String or a ByteString. A ByteString is decoded on each call and
      // cached back as a String only when bs.isValidUtf8() accepts it, so bytes that fail that check stay
      // raw and are decoded again next time.
      Object ref = aref_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          aref_ = s;
        }
        return s;
      }
    }
    @Override
    public final ByteString
        getArefBytes() {
      // Encoding replaces the cached String with the ByteString, so aref_ flips between the two
      // forms depending on which getter ran last; both forms must be handled everywhere aref_ is
      // read.
      Object ref = aref_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        aref_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults for the default instance: an empty nested Link, SELF (the first constant, wire
     * number 1), and the empty string.
     */
    private void initFields() {
      link_ = ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.getDefaultInstance();
      type_ = Type.SELF;
      aref_ = "";
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    @Override
    public final Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder(Link prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public final Message.Builder toBuilder() {
      return toBuilder_2();
    }

    @Override
    protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static Link parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static Link parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Link parseDelimitedFrom(InputStream input) throws IOException { return PARSER.parseDelimitedFrom(input); }

    public static Link parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseDelimitedFrom(input, extensionRegistry); }

    public static Link parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Link parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Link parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static Link parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Link parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Link parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public final Builder toBuilder_2() { return newBuilder(this); }

    public final MessageLite.Builder newBuilderForType_2() { return this.newBuilderForType(); }

    public final MessageLite getDefaultInstanceForType_2() { return this.getDefaultInstanceForType(); }

    /**
     * Protobuf type {@code yandex.maps.search.business.Link}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ru.yandex.yandexbus.inhouse.proto.BusinessProtos.LinkOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Link_descriptor;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Link_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Link.class, Builder.class);
      }

      // Construct using ru.yandex.yandexbus.inhouse.proto.BusinessProtos.Link.newBuilder()
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When GeneratedMessage.alwaysUseFieldBuilders is on, the nested builder is created eagerly,
       * which moves link_ into it at once.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getLinkFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      @Override
      public final Builder clear() {
        super.clear();
        // Clearing either resets the plain field or empties the field builder, depending on which
        // of the two currently owns the link.
        if (linkBuilder_ == null) {
          link_ = ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.getDefaultInstance();
        } else {
          linkBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = Type.SELF;
        bitField0_ = (bitField0_ & ~0x00000002);
        aref_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public final Message.Builder clear_2() { return this.clear(); }

      public final MessageLite.Builder clear_3() { return this.clear(); }

      @Override
      public final Builder clone() {
        return clone_5();
      }

      public final Message.Builder clone_3() { return this.clone_5(); }

      public final MessageLite.Builder clone_4() { return this.clone_5(); }

      public final AbstractMessageLite.Builder clone_2() { return this.clone_5(); }

      /**
       * The clone is made by merging a partial build into a fresh builder, so it shares no mutable
       * state with this one.
       */
      public final Builder clone_5() { return create().mergeFrom(buildPartial()); }

      @Override
      public final Descriptors.Descriptor
          getDescriptorForType() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Link_descriptor;
      }

      @Override
      public final Link getDefaultInstanceForType() {
        return Link.getDefaultInstance();
      }

      public final MessageLite getDefaultInstanceForType_2() { return this.getDefaultInstanceForType(); }

      @Override
      public final Link build() {
        Link result = buildPartial();
        // build() differs from buildPartial() only by this initialization check, which throws if
        // the result is not initialized.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public final MessageLite build_2() { return this.build(); }

      @Override
      public final Link buildPartial() {
        Link result = new Link(this);
        // Presence bits are copied one by one into a fresh mask, so only bits 0x1, 0x2 and 0x4
        // reach the message; any other builder bits are dropped.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (linkBuilder_ == null) {
          result.link_ = link_;
        } else {
          result.link_ = linkBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        // Values are copied even when their presence bit is clear, so an unset field carries its
        // default (Type.SELF, "" or the default Link) rather than null.
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.aref_ = aref_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public final MessageLite buildPartial_2() { return this.buildPartial(); }

      private int bitField0_;

      private ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link link_ = ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.getDefaultInstance();
      private SingleFieldBuilder<
          ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.Builder, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder> linkBuilder_;
      @Override
      public final boolean hasLink() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public final ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link getLink() {
        if (linkBuilder_ == null) {
          return link_;
        } else {
          return linkBuilder_.getMessage();
        }
      }
      public final Builder setLink(ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link value) {
        if (linkBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          link_ = value;
          onChanged();
        } else {
          // With a field builder present, the value goes straight to it and no null check is made
          // here.
          linkBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public final Builder setLink(
          ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.Builder builderForValue) {
        if (linkBuilder_ == null) {
          // Unlike setLink(Link), no null check is made here; a null builderForValue fails on the
          // build() call.
          link_ = builderForValue.build();
          onChanged();
        } else {
          linkBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public final Builder mergeLink(ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link value) {
        if (linkBuilder_ == null) {
          // A real merge happens only when link is already set and is not the shared default
          // instance; otherwise the incoming value simply replaces it, avoiding a needless copy.
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              link_ != ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.getDefaultInstance()) {
            link_ =
              ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.newBuilder(link_).mergeFrom(value).buildPartial();
          } else {
            link_ = value;
          }
          onChanged();
        } else {
          linkBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public final Builder clearLink() {
        if (linkBuilder_ == null) {
          link_ = ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.getDefaultInstance();
          onChanged();
        } else {
          linkBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Asking for the nested builder marks link as present even if nothing is then changed on it.
       */
      public final ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.Builder getLinkBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getLinkFieldBuilder().getBuilder();
      }
      @Override
      public final ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder getLinkOrBuilder() {
        if (linkBuilder_ != null) {
          return linkBuilder_.getMessageOrBuilder();
        } else {
          return link_;
        }
      }
      private SingleFieldBuilder<
          ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.Builder, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder>
          getLinkFieldBuilder() {
        if (linkBuilder_ == null) {
          linkBuilder_ = new SingleFieldBuilder<
              ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.Builder, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder>(
                  link_,
                  getParentForChildren(),
                  isClean());
          // Once the SingleFieldBuilder owns the nested message, link_ is nulled so there is one
          // source of truth; every reader must check linkBuilder_ first, as getLink,
          // getLinkOrBuilder, clear and buildPartial do.
          link_ = null;
        }
        return linkBuilder_;
      }

      private Type type_ = Type.SELF;
      @Override
      public final boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public final Type getType() {
        return type_;
      }
      /**
       * Presence is set before the value, and the null check comes first so a rejected call leaves
       * the builder unchanged.
       */
      public final Builder setType(Type value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        type_ = value;
        onChanged();
        return this;
      }
      public final Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = Type.SELF;
        onChanged();
        return this;
      }

      private Object aref_ = "";
      @Override
      public final boolean hasAref() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      @Override
      public final String getAref() {
        // Unlike the message getter, the builder always caches the decoded String, whatever the
        // bytes hold.
        Object ref = aref_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          aref_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
          getArefBytes() {
        Object ref = aref_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          aref_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public final Builder setAref(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Strings are stored as given; conversion to bytes waits until getArefBytes or serialization
  // needs it.
  bitField0_ |= 0x00000004;
        aref_ = value;
        onChanged();
        return this;
      }
      public final Builder clearAref() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Resets to the default instance's value, which initFields sets to the empty string.
        aref_ = getDefaultInstance().getAref();
        onChanged();
        return this;
      }
      public final Builder setArefBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        // Raw bytes are stored without any check of their encoding; getAref decodes them later.
        aref_ = value;
        onChanged();
        return this;
      }
    }

    static {
      // The default instance is built with the no-init constructor and then given its field
      // defaults; its bitField0_ stays 0, so every has-method reports false on it.
      defaultInstance = new Link(true);
      defaultInstance.initFields();
    }
  }
  /**
   * Protobuf type {@code yandex.maps.search.business.Feature}
   */
  public static final class Feature extends
      GeneratedMessage
      implements FeatureOrBuilder {
    public static Parser<Feature> PARSER = new AbstractParser<Feature>() {
      @Override
      public Feature parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Attach what was read before the failure to the exception, so a caller that catches it
          // can still inspect the fields merged up to that point.
          e.setUnfinishedMessage(builder.buildPartial());
          throw e;
        } catch (IOException e) {
          // Any other I/O failure is rethrown as InvalidProtocolBufferException, keeping the
          // original message and the partial result, so callers of parsePartialFrom handle a
          // single exception type.
          InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
          wrapped.setUnfinishedMessage(builder.buildPartial());
          throw wrapped;
        }
        // Returns without an initialization check; a message missing fields comes back as is, and
        // checking is left to callers that need a complete message.
        return builder.buildPartial();
      }
    };

    // Use Feature.newBuilder() to construct.
    private Feature(GeneratedMessage.Builder<?> builder) {
      super(builder);
      // Unknown fields read during parsing are kept from the builder, so they survive a round trip
      // through this message.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance: it starts with an empty unknown-field set instead of one
     * taken from a builder.
     */
    private Feature(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final Feature defaultInstance = new Feature(true);

    static {
      // The default instance is made with the no-init constructor, so its fields stay null until
      // this runs; getDefaultInstance must not be reached before class setup finishes.
      defaultInstance.initFields();
    }

    public static Feature getDefaultInstance() {
      return defaultInstance;
    }

    public Feature getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return BusinessProtos.internal_static_yandex_maps_search_business_Feature_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusinessProtos.internal_static_yandex_maps_search_business_Feature_fieldAccessorTable
          .ensureFieldAccessorsInitialized(Feature.class, Builder.class);
    }

    @Override
    public Parser<Feature> getParserForType() {
      return PARSER;
    }

    public interface ValueOrBuilder
        extends MessageOrBuilder {

      // optional bool boolean_value = 1;
      /**
       * <code>optional bool boolean_value = 1;</code>
       */
      boolean hasBooleanValue();
      /**
       * <code>optional bool boolean_value = 1;</code>
       */
      boolean getBooleanValue();

      // repeated string text_value = 2;
      /**
       * <code>repeated string text_value = 2;</code>
       */
      List<String>
          getTextValueList();
      /**
       * <code>repeated string text_value = 2;</code>
       */
      int getTextValueCount();
      /**
       * <code>repeated string text_value = 2;</code>
       */
      String getTextValue(int index);
      /**
       * <code>repeated string text_value = 2;</code>
       */
      ByteString
          getTextValueBytes(int index);

      // repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;
      /**
       * <code>repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;</code>
       */
      List<EnumItem>
          getEnumValueList();
      /**
       * <code>repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;</code>
       */
      EnumItem getEnumValue(int index);
      /**
       * <code>repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;</code>
       */
      int getEnumValueCount();
      /**
       * <code>repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;</code>
       */
      List<? extends EnumItemOrBuilder>
          getEnumValueOrBuilderList();
      /**
       * <code>repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;</code>
       */
      EnumItemOrBuilder getEnumValueOrBuilder(
          int index);
    }

    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private Object id_;
    /**
     * <code>optional string id = 1;</code>
     */
    public boolean hasId() {
      // Presence bits in bitField0_: 0x1 id, 0x2 value, 0x4 name, 0x8 aref, one bit per field
      // number 1 through 4.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string id = 1;</code>
     */
    public String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Decode the stored bytes into a string; the cached string replaces the bytes only when
        // the check on the next line passes, so a failed check leaves the raw bytes in place and
        // every later call decodes again.
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string id = 1;</code>
     */
    public ByteString
        getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        // Encode the cached string to bytes and keep the bytes in its place, so the field holds
        // one form at a time and a later getId decodes again from these bytes.
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private Value value_;
    /**
     * <code>optional .yandex.maps.search.business.Feature.Value value = 2;</code>
     */
    public boolean hasValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .yandex.maps.search.business.Feature.Value value = 2;</code>
     */
    public Value getValue() {
      return value_;
    }
    /**
     * <code>optional .yandex.maps.search.business.Feature.Value value = 2;</code>
     */
    public ValueOrBuilder getValueOrBuilder() {
      return value_;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private Object name_;
    /**
     * <code>optional string name = 3;</code>
     */
    public boolean hasName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string name = 3;</code>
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
    /**
     * <code>optional string name = 3;</code>
     */
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int AREF_FIELD_NUMBER = 4;
    private Object aref_;
    /**
     * <code>optional string aref = 4;</code>
     */
    public boolean hasAref() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string aref = 4;</code>
     */
    public String getAref() {
      Object ref = aref_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          aref_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string aref = 4;</code>
     */
    public ByteString
        getArefBytes() {
      Object ref = aref_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        aref_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      // String fields start as the empty string; has* reports presence from bitField0_, not from
      // these values.
      id_ = "";
      // The nested value starts as its own default instance, not null, so getValue never returns
      // null even when hasValue is false.
      value_ = Value.getDefaultInstance();
      name_ = "";
      aref_ = "";
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Feature prototype) {
      // Copies the prototype through a fresh builder; the prototype itself is not changed.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static Feature parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Feature parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Feature parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Feature parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Feature parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Feature parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a length prefix first and then only that many bytes, so several messages can follow
     * one another on the same stream.
     */
    public static Feature parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Feature parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Feature parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Feature parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements FeatureOrBuilder {
            
            private int bitField0_;
 
            
            private Object id_ = "";
 
            
            private Value value_ = Value.getDefaultInstance();
            
            private SingleFieldBuilder<Value, Value.Builder, ValueOrBuilder> valueBuilder_;
 
            
            private Object name_ = "";
 
            
            private Object aref_ = "";
 
            
            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_yandex_maps_search_business_Feature_descriptor;
            }

            
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_yandex_maps_search_business_Feature_fieldAccessorTable.ensureFieldAccessorsInitialized(Feature.class,
                        Builder .class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * The nested builder is created lazily, and from then on it owns the Value. value_ is
             * nulled so that no stale copy is read. Every Value accessor branches on valueBuilder_
             * == null for this reason.
             */
            private SingleFieldBuilder<Value, Value.Builder, ValueOrBuilder> getValueFieldBuilder () {
                if (valueBuilder_  == null) {
                    // The builder is seeded with the current value_, which is the default instance
                    // unless a value was set or merged earlier. isClean() passes on whether this
                    // builder still has unreported changes.
                    valueBuilder_  = new SingleFieldBuilder<Value, Value.Builder, ValueOrBuilder>(value_ , getParentForChildren(), isClean());
                    value_  = null;
                }
                return valueBuilder_ ;
            }

            /**
             * When alwaysUseFieldBuilders is set, the nested Value builder is created at
             * construction, so the builder-backed branches of the accessors are always the ones
             * taken.
             */
            private void maybeForceBuilderInitialization () {
                if (Feature.alwaysUseFieldBuilders) {
                    getValueFieldBuilder ();
                }
            }

            
            /**
             * Each field goes back to its default and its has-bit is cleared. 0x1 is id, 0x2 is
             * value, 0x4 is name and 0x8 is aref. A Value held by the nested builder is reset
             * through it rather than replaced.
             */
            public final Builder clear() {
                super.clear();
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                if (valueBuilder_  == null) {
                    value_ = Value.getDefaultInstance();
                } else {
                    valueBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                name_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                aref_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            public final Message.Builder clear_2() {
                return clear();
            }

            public final MessageLite.Builder clear_3() {
                return clear();
            }

            public final Builder clone() {
                return clone_5();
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

            /**
             * The copy is taken through buildPartial, so cloning a builder that is missing
             * required fields does not throw.
             */
            public final Builder clone_5() {
                return create().mergeFrom(buildPartial());
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return internal_static_yandex_maps_search_business_Feature_descriptor;
            }

            public final Feature getDefaultInstanceForType() {
                return Feature.getDefaultInstance();
            }

            public final MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            /**
             * buildPartial never checks initialization. Only this method throws when required
             * content is missing.
             */
            public final Feature build() {
                Feature result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final MessageLite build_2() {
                return build();
            }

            /**
             * Presence bits are copied one by one into to_bitField0_, while the field values are
             * copied whether or not their bit is set. A cleared field therefore carries its
             * default value into the result with its has-bit unset.
             */
            public final Feature buildPartial() {
                Feature result = new Feature(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (valueBuilder_  == null) {
                    result.value_ = value_;
                } else {
                    // Once a nested builder exists, value_ has been set to null, so the built
                    // value has to come from valueBuilder_ rather than from the field.
                    result.value_ = valueBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.name_ = name_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.aref_ = aref_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public final MessageLite buildPartial_2() {
                return buildPartial();
            }

            
            public final boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            
            /**
             * id_ holds either a String or a ByteString. The first String read converts the bytes
             * and caches the String in the field, so later reads skip the conversion.
             */
            public final String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            
            /**
             * This is the mirror of getId. A String is encoded once and the ByteString is cached
             * in its place, so id_ switches representation to whichever form was asked for last.
             */
            public final ByteString getIdBytes() {
                Object ref = id_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            
            /**
             * null is rejected before the has-bit is touched, so a failed call leaves the builder
             * unchanged.
             */
            public final Builder setId( String value ) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            
            public final Builder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // The default instance's id is used, and that value is "" as initialized above,
                // rather than null. getId never has to handle null.
                id_ = getDefaultInstance().getId();
                onChanged();
                return this;
            }

            
            public final Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            
            public final boolean hasValue() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            
            public final Value getValue() {
                if (valueBuilder_  == null) {
                    return value_;
                } else {
                    return valueBuilder_.getMessage();
                }
            }

            
            /**
             * A null value throws only on the plain-field path. When a nested builder exists, null
             * is passed straight to it.
             */
            public final Builder setValue(Value value) {
                if (valueBuilder_  == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    value_ = value;
                    onChanged();
                } else {
                    valueBuilder_.setMessage(value);
                }
                // The has-bit is set after either branch, so hasValue is true even when the value
                // equals the default instance.
                bitField0_ |= 0x00000002;
                return this;
            }

            
            /**
             * The nested Value builder is built, and a build failure for missing required fields
             * propagates before any state here changes.
             */
            public final Builder setValue(Value.Builder builderForValue) {
                if (valueBuilder_  == null) {
                    value_ = builderForValue.build();
                    onChanged();
                } else {
                    valueBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            
            /**
             * Merging takes place only when a non-default Value is already present. Otherwise the
             * incoming value simply replaces value_. In either case the has-bit ends up set.
             */
            public final Builder mergeValue(Value value) {
                if (valueBuilder_  == null) {
                    // The identity comparison with the default instance skips a merge into the
                    // shared empty Value, which would produce the same result as a replacement.
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            value_ != Value.getDefaultInstance()) {
                        value_ =
                            Value.newBuilder(value_).mergeFrom(value).buildPartial();
                    } else {
                        value_ = value;
                    }
                    onChanged();
                } else {
                    valueBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            
            /**
             * The has-bit is cleared after the reset, so hasValue is false while getValue returns
             * the default instance.
             */
            public final Builder clearValue() {
                if (valueBuilder_  == null) {
                    value_ = Value.getDefaultInstance();
                    onChanged();
                } else {
                    valueBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            
            /**
             * Asking for the builder marks value as present and forces the nested builder into
             * existence, even if the caller never edits it.
             */
            public final Value.Builder getValueBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return (Value.Builder) getValueFieldBuilder().getBuilder();
            }

            
            /**
             * While a nested builder exists, this returns a view from it and not a built copy, so
             * it can reflect later edits made through getValueBuilder.
             */
            public final ValueOrBuilder getValueOrBuilder() {
                if (valueBuilder_  != null) {
                    return valueBuilder_.getMessageOrBuilder();
                } else {
                    return value_;
                }
            }

            
            public final boolean hasName() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            
            /**
             * This uses the same lazy String/ByteString caching as getId, on name_.
             */
            public final String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            
            /**
             * A String is encoded once and cached as a ByteString in name_.
             */
            public final ByteString getNameBytes() {
                Object ref = name_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            
            public final Builder setName( String value ) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                name_ = value;
                onChanged();
                return this;
            }

            
            /**
             * name falls back to the default instance's value, which is "", and its has-bit is
             * cleared.
             */
            public final Builder clearName() {
                bitField0_ = (bitField0_ & ~0x00000004);
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            
            public final Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                name_ = value;
                onChanged();
                return this;
            }

            
            public final boolean hasAref() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            
            /**
             * This uses the same lazy String/ByteString caching as getId, on aref_.
             */
            public final String getAref() {
                Object ref = aref_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    aref_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            
            /**
             * A String is encoded once and cached as a ByteString in aref_.
             */
            public final ByteString getArefBytes() {
                Object ref = aref_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    aref_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            
            public final Builder setAref( String value ) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                aref_ = value;
                onChanged();
                return this;
            }

            
            /**
             * aref falls back to the default instance's value, which is "", and its has-bit is
             * cleared.
             */
            public final Builder clearAref() {
                bitField0_ = (bitField0_ & ~0x00000008);
                aref_ = getDefaultInstance().getAref();
                onChanged();
                return this;
            }

            
            public final Builder setArefBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                aref_ = value;
                onChanged();
                return this;
            }
        }
    public static final class Value extends
        GeneratedMessage
        implements ValueOrBuilder {
      // Use Value.newBuilder() to construct.
      private Value(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // The message shares the builder's unknown-field set rather than starting empty.
        this.unknownFields = builder.getUnknownFields();
      }
      /**
       * Used only for the default instance; fields are set afterwards by initFields in the static
       * block.
       */
      private Value(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      public static Value getDefaultInstance() {
        return defaultInstance;
      }

      public final MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
      }

      @Override
      public final Value getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet
          getUnknownFields() {
        return this.unknownFields;
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_yandex_maps_search_business_Feature_Value_descriptor;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_yandex_maps_search_business_Feature_Value_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Value.class,
                Builder.class);
      }

      private int bitField0_;
      // optional bool boolean_value = 1;
      public static final int BOOLEAN_VALUE_FIELD_NUMBER = 1;
      private boolean booleanValue_;
      /**
       * Bit 0x1 of bitField0_ records whether boolean_value was set, since false alone cannot tell
       * "unset" from "set to false".
       */
      public final boolean hasBooleanValue() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public final boolean getBooleanValue() {
        return booleanValue_;
      }

      // repeated string text_value = 2;
      public static final int TEXT_VALUE_FIELD_NUMBER = 2;
      private LazyStringList textValue_;
      public final List<String>
          getTextValueList() {
        // This list is unmodifiable in any Value produced by buildPartial, and is the shared empty
        // list by default.
        return textValue_;
      }
      public final int getTextValueCount() {
        return textValue_.size();
      }
      public final String getTextValue(int index) {
        return textValue_.get(index);
      }
      public final ByteString
          getTextValueBytes(int index) {
        return textValue_.getByteString(index);
      }

      // repeated .yandex.maps.search.business.EnumItem enum_value = 3;
      public static final int ENUM_VALUE_FIELD_NUMBER = 3;
      private List<EnumItem> enumValue_;
      public final List<EnumItem> getEnumValueList() {
        return enumValue_;
      }
      public final List<? extends EnumItemOrBuilder>
          getEnumValueOrBuilderList() {
        return enumValue_;
      }
      public final int getEnumValueCount() {
        return enumValue_.size();
      }
      public final EnumItem getEnumValue(int index) {
        return enumValue_.get(index);
      }
      public final EnumItemOrBuilder getEnumValueOrBuilder(
          int index) {
        return enumValue_.get(index);
      }

      /**
       * Defaults for a message with no fields set: false, and empty lists shared by all instances.
       */
      private void initFields() {
        booleanValue_ = false;
        textValue_ = LazyStringArrayList.EMPTY;
        enumValue_ = Collections.emptyList();
      }

      public static Parser<Value> PARSER =
          new AbstractParser<Value>() {
          @Override
          public final Value parsePartialFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
              // A parse failure still attaches whatever was read so far to the exception, so
              // callers can inspect a partial message.
              Builder builder = newBuilder();
              try {
                builder.mergeFrom(input, extensionRegistry);
              } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(builder.buildPartial());
                throw e;
              } catch (IOException e) {
                InvalidProtocolBufferException exception =
                    new InvalidProtocolBufferException(
                        e.getMessage());
                exception.setUnfinishedMessage(builder.buildPartial());
                throw exception;
              }
              // buildPartial, not build, so parsing never fails only because the result is
              // uninitialized.
              return builder.buildPartial();
            }
          };

      @Override
      public final Parser<Value> getParserForType() { return PARSER; }

      public static Value parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Value parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Value parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Value parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Value parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static Value parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static Value parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static Value parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static Value parseFrom(
          CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static Value parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Builder newBuilder() { return Builder.create(); }
      @Override
      public final Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(Value prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public final Message.Builder toBuilder() { return toBuilder_2(); }
      public final Builder toBuilder_2() { return newBuilder(this); }

      @Override
      protected final Builder newBuilderForType(
          GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      public static final class Builder extends
          GeneratedMessage.Builder<Builder>
          implements ValueOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return internal_static_yandex_maps_search_business_Feature_Value_descriptor;
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return internal_static_yandex_maps_search_business_Feature_Value_fieldAccessorTable
              .ensureFieldAccessorsInitialized(Value.class,
                        Builder.class);
        }

        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            GeneratedMessage.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          // Creating the field builder eagerly moves enum_value into builder mode from the start.
          if (Value.alwaysUseFieldBuilders) {
            getEnumValueFieldBuilder();
          }
        }
        private static Builder create() {
          return new Builder();
        }

        public final Message.Builder clear_2() {
          return clear();
        }

        public final MessageLite.Builder clear_3() {
          return clear();
        }

        @Override
        public final Builder clear() {
          super.clear();
          booleanValue_ = false;
          // Each repeated field is reset to the shared empty list and its ownership bit cleared,
          // so the next mutation copies rather than writing into that shared instance.
          bitField0_ = (bitField0_ & ~0x00000001);
          textValue_ = LazyStringArrayList.EMPTY;
          bitField0_ = (bitField0_ & ~0x00000002);
          // When the field builder is active, enumValue_ is null and the builder is cleared
          // instead; the two branches must stay in step with getEnumValueFieldBuilder.
          if (enumValueBuilder_ == null) {
            enumValue_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            enumValueBuilder_.clear();
          }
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

        @Override
        public final Builder clone() {
          return clone_5();
        }

        public final Builder clone_5() {
          // Cloning goes through buildPartial, which freezes this builder's lists; the clone and
          // this builder then both copy before their next edit.
          return create().mergeFrom(buildPartial());
        }

        @Override
        public final Descriptors.Descriptor
            getDescriptorForType() {
          return internal_static_yandex_maps_search_business_Feature_Value_descriptor;
        }

        public final MessageLite getDefaultInstanceForType_2() {
          return getDefaultInstanceForType();
        }

        @Override
        public final Value getDefaultInstanceForType() {
          return Value.getDefaultInstance();
        }

        public final MessageLite build_2() {
          return build();
        }

        @Override
        public final Value build() {
          Value result = buildPartial();
          // build rejects an uninitialized result, whereas buildPartial does not check.
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public final MessageLite buildPartial_2() {
          return buildPartial();
        }

        @Override
        public final Value buildPartial() {
          Value result = new Value(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          // Presence of boolean_value is copied bit-for-bit into the message; the text and enum
          // bits below are builder-only ownership flags and are not carried over, so
          // result.bitField0_ ends up holding only bit 0x1.
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.booleanValue_ = booleanValue_;
          // Bit 0x2 means the builder owns a private mutable copy of textValue_. Wrapping it as
          // unmodifiable and clearing the bit hands that list to the message, so any later edit
          // through this builder makes a fresh copy first instead of changing the built message.
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            textValue_ = new UnmodifiableLazyStringList(
                textValue_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.textValue_ = textValue_;
          // Same hand-off for enum_value when no field builder exists: bit 0x4 marks a
          // builder-owned ArrayList, which is frozen and then shared with the result. Once the
          // field builder exists, it alone produces the list.
          if (enumValueBuilder_ == null) {
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              enumValue_ = Collections.unmodifiableList(enumValue_);
              bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.enumValue_ = enumValue_;
          } else {
            result.enumValue_ = enumValueBuilder_.build();
          }
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        private int bitField0_;

        // optional bool boolean_value = 1;
        private boolean booleanValue_ ;
        public final boolean hasBooleanValue() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public final boolean getBooleanValue() {
          return booleanValue_;
        }
        public final Builder setBooleanValue(boolean value) {
          bitField0_ |= 0x00000001;
          booleanValue_ = value;
          onChanged();
          return this;
        }
        public final Builder clearBooleanValue() {
          bitField0_ = (bitField0_ & ~0x00000001);
          booleanValue_ = false;
          onChanged();
          return this;
        }

        // repeated string text_value = 2;
        private LazyStringList textValue_ = LazyStringArrayList.EMPTY;
        /**
         * Copy-on-write: until bit 0x2 is set, textValue_ may be the shared empty list or a list
         * already handed to a built message, so it is copied before the first mutation.
         */
        private void ensureTextValueIsMutable() {
          if (!((bitField0_ & 0x00000002) == 0x00000002)) {
            textValue_ = new LazyStringArrayList(textValue_);
            bitField0_ |= 0x00000002;
           }
        }
        public final List<String>
            getTextValueList() {
          // Callers get a read-only view, so every change has to go through the copy-on-write
          // setters.
          return Collections.unmodifiableList(textValue_);
        }
        public final int getTextValueCount() {
          return textValue_.size();
        }
        public final String getTextValue(int index) {
          return textValue_.get(index);
        }
        public final ByteString
            getTextValueBytes(int index) {
          return textValue_.getByteString(index);
        }
        public final Builder setTextValue(
            int index, String value) {
          // Nulls are rejected here, before the list is copied or modified.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTextValueIsMutable();
          textValue_.set(index, value);
          onChanged();
          return this;
        }
        public final Builder addTextValue(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTextValueIsMutable();
          textValue_.add(value);
          onChanged();
          return this;
        }
        public final Builder addTextValueBytes(ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTextValueIsMutable();
          textValue_.add(value);
          onChanged();
          return this;
        }
        /**
         * Null elements inside values are not checked here; what happens to them depends on
         * Builder.addAll.
         */
        public final Builder addAllTextValue(
            Iterable<String> values) {
          ensureTextValueIsMutable();
          Builder.addAll(
              values, textValue_);
          onChanged();
          return this;
        }
        public final Builder clearTextValue() {
          // Shares the empty list again rather than clearing the owned copy, which may already be
          // in use by a built message.
          textValue_ = LazyStringArrayList.EMPTY;
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
          return this;
        }

        // repeated .yandex.maps.search.business.EnumItem enum_value = 3;
        private List<EnumItem> enumValue_ =
          Collections.emptyList();
        /**
         * Copy-on-write for enum_value, as for text_value: without bit 0x4 the list may be the
         * shared empty list or one owned by a built Value, and must not be changed in place.
         */
        private void ensureEnumValueIsMutable() {
          if (!((bitField0_ & 0x00000004) == 0x00000004)) {
            enumValue_ = new ArrayList<EnumItem>(enumValue_);
            bitField0_ |= 0x00000004;
           }
        }

        private RepeatedFieldBuilder<
            EnumItem, EnumItem.Builder, EnumItemOrBuilder> enumValueBuilder_;

        public final List<EnumItem> getEnumValueList() {
          if (enumValueBuilder_ == null) {
            return Collections.unmodifiableList(enumValue_);
          } else {
            return enumValueBuilder_.getMessageList();
          }
        }
        public final int getEnumValueCount() {
          if (enumValueBuilder_ == null) {
            return enumValue_.size();
          } else {
            return enumValueBuilder_.getCount();
          }
        }
        public final EnumItem getEnumValue(int index) {
          if (enumValueBuilder_ == null) {
            return enumValue_.get(index);
          } else {
            return enumValueBuilder_.getMessage(index);
          }
        }
        public final EnumItemOrBuilder getEnumValueOrBuilder(
            int index) {
          if (enumValueBuilder_ == null) {
            return enumValue_.get(index);
          } else {
            return enumValueBuilder_.getMessageOrBuilder(index);
          }
        }
        public final List<? extends EnumItemOrBuilder>
            getEnumValueOrBuilderList() {
          if (enumValueBuilder_ != null) {
            return enumValueBuilder_.getMessageOrBuilderList();
          } else {
            return Collections.unmodifiableList(enumValue_);
          }
        }
        public final Builder addAllEnumValue(
            Iterable<? extends EnumItem> values) {
          if (enumValueBuilder_ == null) {
            ensureEnumValueIsMutable();
            Builder.addAll(
                values, enumValue_);
            onChanged();
          } else {
            enumValueBuilder_.addAllMessages(values);
          }
          return this;
        }
        public final Builder addEnumValue(EnumItem value) {
          if (enumValueBuilder_ == null) {
            // The null check exists only on the list path; in field-builder mode the null check is
            // left to enumValueBuilder_.
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEnumValueIsMutable();
            enumValue_.add(value);
            onChanged();
          } else {
            enumValueBuilder_.addMessage(value);
          }
          return this;
        }
        public final Builder clearEnumValue() {
          if (enumValueBuilder_ == null) {
            enumValue_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
          } else {
            enumValueBuilder_.clear();
          }
          return this;
        }
        public final Builder removeEnumValue(int index) {
          if (enumValueBuilder_ == null) {
            ensureEnumValueIsMutable();
            enumValue_.remove(index);
            onChanged();
          } else {
            enumValueBuilder_.remove(index);
          }
          return this;
        }
        /**
         * Any builder-level access switches enum_value to field-builder mode for good.
         */
        public final EnumItem.Builder getEnumValueBuilder(
            int index) {
          return getEnumValueFieldBuilder().getBuilder(index);
        }

        public final EnumItem.Builder addEnumValueBuilder() {
          return getEnumValueFieldBuilder().addBuilder(
              EnumItem.getDefaultInstance());
        }
        public final EnumItem.Builder addEnumValueBuilder(
            int index) {
          return getEnumValueFieldBuilder().addBuilder(
              index, EnumItem.getDefaultInstance());
        }

        public final List<EnumItem.Builder>
            getEnumValueBuilderList() {
          return getEnumValueFieldBuilder().getBuilderList();
        }

        public final Builder setEnumValue(
            int index, EnumItem value) {
          if (enumValueBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEnumValueIsMutable();
            enumValue_.set(index, value);
            onChanged();
          } else {
            enumValueBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * builderForValue is built immediately, so later changes to that builder do not affect the
         * stored item.
         */
        public final Builder setEnumValue(
            int index, EnumItem.Builder builderForValue) {
          if (enumValueBuilder_ == null) {
            ensureEnumValueIsMutable();
            enumValue_.set(index, builderForValue.build());
            onChanged();
          } else {
            enumValueBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        public final Builder addEnumValue(
            int index, EnumItem value) {
          if (enumValueBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEnumValueIsMutable();
            enumValue_.add(index, value);
            onChanged();
          } else {
            enumValueBuilder_.addMessage(index, value);
          }
          return this;
        }
        public final Builder addEnumValue(
            EnumItem.Builder builderForValue) {
          if (enumValueBuilder_ == null) {
            ensureEnumValueIsMutable();
            enumValue_.add(builderForValue.build());
            onChanged();
          } else {
            enumValueBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        public final Builder addEnumValue(
            int index, EnumItem.Builder builderForValue) {
          if (enumValueBuilder_ == null) {
            ensureEnumValueIsMutable();
            enumValue_.add(index, builderForValue.build());
            onChanged();
          } else {
            enumValueBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        private RepeatedFieldBuilder<
            EnumItem, EnumItem.Builder, EnumItemOrBuilder>
            getEnumValueFieldBuilder() {
          if (enumValueBuilder_ == null) {
            // Switching to the field builder is one-way: the current list and its ownership bit
            // are passed in, and enumValue_ is nulled so every enum accessor must go through
            // enumValueBuilder_ from then on.
            enumValueBuilder_ = new RepeatedFieldBuilder<EnumItem, EnumItem.Builder, EnumItemOrBuilder>(enumValue_, ((bitField0_ & 0x00000004) == 0x00000004), getParentForChildren(), isClean());
            enumValue_ = null;
          }
          return enumValueBuilder_;
        }
      }

      public final MessageLite.Builder newBuilderForType_2() { return newBuilderForType(); }

      /**
       * Shared immutable instance returned by getDefaultInstance; its lists are the shared empty
       * ones.
       */
      private static final Value defaultInstance =
          new Value(true);
      static {
        defaultInstance.initFields();
      }
    }
  }
  /**
   * Protobuf type {@code yandex.maps.search.business.Snippet}
   */
  public static final class Snippet extends
      GeneratedMessage
      implements SnippetOrBuilder {
    public static final int FEATURE_REF_FIELD_NUMBER = 1;
    public static Parser<Snippet> PARSER = new AbstractParser<Snippet>() {
      @Override
      public Snippet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          e.setUnfinishedMessage(builder.buildPartial());
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
          wrapped.setUnfinishedMessage(builder.buildPartial());
          throw wrapped;
        }
        return builder.buildPartial();
      }
    };
    /**
     * Created with the no-init constructor; the static block below fills featureRef_ with the
     * shared empty list.
     */
    private static final Snippet defaultInstance = new Snippet(true);
    private final UnknownFieldSet unknownFields;
    private LazyStringList featureRef_;

    static {
      defaultInstance.initFields();
    }

    /**
     * Protobuf type {@code yandex.maps.search.business.Snippet}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
        implements SnippetOrBuilder {
      private int bitField0_;
      /**
       * Starts on the shared empty list with bit 0x1 clear, so nothing is allocated until the
       * first change.
       */
      private LazyStringList featureRef_ = LazyStringArrayList.EMPTY;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void ensureFeatureRefIsMutable() {
        // Copy-on-write: bit 0x1 marks that featureRef_ is this builder's own mutable copy. Until
        // it is set, the list may be the shared empty list or a list already handed to a built
        // message, so it must be copied before the first change.
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          featureRef_ = new LazyStringArrayList(featureRef_);
          bitField0_ |= 0x00000001;
        }
      }

      private void maybeForceBuilderInitialization() {
        if (Snippet.alwaysUseFieldBuilders) {
        }
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public List<String>
          getFeatureRefList() {
        // Read-only view over the builder's current list, so callers can't bypass the
        // copy-on-write bit; later edits on the builder show through this view.
        return Collections.unmodifiableList(featureRef_);
      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Snippet_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Snippet_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Snippet.class, Builder.class);
      }

      private static Builder create() {
        return new Builder();
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Snippet_descriptor;
      }

      @Override
      public Snippet getDefaultInstanceForType() {
        return Snippet.getDefaultInstance();
      }

      @Override
      public Snippet build() {
        Snippet result = buildPartial();
        // build adds an initialization check on top of buildPartial and throws when it fails; the
        // parser uses buildPartial and skips this check.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Snippet buildPartial() {
        Snippet result = new Snippet(this);
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // Freeze the list before handing it to the message and clear bit 0x1, so further edits
          // on this builder make a fresh copy instead of changing the built message.
          featureRef_ = new UnmodifiableLazyStringList(
              featureRef_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        // The built message and this builder share the same list object until the builder next
        // changes it.
        result.featureRef_ = featureRef_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // Clone goes through buildPartial, which freezes the current list, so the clone and this
        // builder each make their own copy on their next change.
        return create().mergeFrom(buildPartial());
      }
      @Override
      public Builder clear() {
        super.clear();
        // Reset to the shared empty list; clearing bit 0x1 makes sure the next add copies it first
        // rather than writing into the shared instance.
        featureRef_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clearFeatureRef() {
        // Same reset as clear(), but clearFeatureRef also calls onChanged so a parent builder sees
        // the change.
        featureRef_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public int getFeatureRefCount() {
        return featureRef_.size();
      }
      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public String getFeatureRef(int index) {
        // Throws IndexOutOfBoundsException when index is outside 0 to count minus one.
        return featureRef_.get(index);
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public ByteString
          getFeatureRefBytes(int index) {
        return featureRef_.getByteString(index);
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public Builder setFeatureRef(
          int index, String value) {
        // Null values are rejected before the list is touched, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFeatureRefIsMutable();
        // The index must already exist; setFeatureRef replaces an element and never grows the
        // list.
        featureRef_.set(index, value);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public Builder addFeatureRef(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFeatureRefIsMutable();
        featureRef_.add(value);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public Builder addFeatureRefBytes(
          ByteString value) {
        // The bytes are stored as they are and only decoded when read as a String.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFeatureRefIsMutable();
        featureRef_.add(value);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public Builder addAllFeatureRef(
          Iterable<String> values) {
        // The copy is made first, so addAll writes into this builder's own list; an empty iterable
        // still forces a copy and still calls onChanged.
        ensureFeatureRefIsMutable();
        super.addAll(values, featureRef_);
        onChanged();
        return this;
      }
    }

    private Snippet(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Snippet(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Snippet getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    public Snippet getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return BusinessProtos.internal_static_yandex_maps_search_business_Snippet_descriptor;
    }

    // repeated string feature_ref = 1;
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    public List<String>
        getFeatureRefList() {
      // Returns the message's own list without another wrapper; after buildPartial this is the
      // frozen list that was set there.
      return featureRef_;
    }
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    public int getFeatureRefCount() {
      return featureRef_.size();
    }
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    public String getFeatureRef(int index) {
      return featureRef_.get(index);
    }
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    public ByteString
        getFeatureRefBytes(int index) {
      return featureRef_.getByteString(index);
    }

    @Override
    public Parser<Snippet> getParserForType() {
      return PARSER;
    }

    private void initFields() {
      featureRef_ = LazyStringArrayList.EMPTY;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusinessProtos.internal_static_yandex_maps_search_business_Snippet_fieldAccessorTable
          .ensureFieldAccessorsInitialized(Snippet.class, Builder.class);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Snippet prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static Snippet parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Snippet parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Snippet parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Snippet parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Snippet parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Snippet parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Snippet parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Snippet parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Snippet parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Snippet parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

  }

  public interface EnumItemOrBuilder extends MessageOrBuilder {

    boolean hasId();
    String getId();
    ByteString getIdBytes();

    boolean hasName();
    String getName();
    ByteString getNameBytes();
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
                    builder.mergeFrom(stream, lite);
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(builder.buildPartial());
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                    invalidProtocolBufferException.setUnfinishedMessage(builder.buildPartial());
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
         * unknown field set comes from UnknownFieldSet.getDefaultInstance().
         */
        private Advert(boolean fromDefault) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Advert getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BusinessProtos.internal_static_yandex_maps_search_business_Advert_descriptor;
        }

        /**
         * Unset strings start as "" and the disclaimer list starts as the shared
         * LazyStringArrayList.EMPTY. Builders copy that list before changing it.
         */
        private void initFields() {
            this.text_ = "";
            this.title_ = "";
            this.extra_ = "";
            this.disclaimer_ = LazyStringArrayList.EMPTY;
            this.url_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * The new builder starts from the prototype's fields through mergeFrom_13.
         */
        public static Builder newBuilder(Advert prototype) {
            return newBuilder().mergeFrom(prototype);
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
            return this.disclaimer_.getByteString(index);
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
         * when bs.isValidUtf8() returns true. Otherwise each call decodes again, and the original bytes are
         * kept for getExtraBytes.
         */
        @Override
        public final String getExtra() {
            Object ref = this.extra_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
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
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.extra_ = b;
            return b;
        }

        @Override
        public final Parser<Advert> getParserForType() {
            return PARSER;
        }

        /**
         * This follows the same lazy String/ByteString rule as getExtra, and caches only when
         * bs.isValidUtf8() is true.
         */
        @Override
        public final String getText() {
            Object ref = this.text_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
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
            ByteString b = ByteString.copyFromUtf8((String) ref);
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
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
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
            ByteString b = ByteString.copyFromUtf8((String) ref);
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
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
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
            ByteString b = ByteString.copyFromUtf8((String) ref);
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
            return BusinessProtos.internal_static_yandex_maps_search_business_Advert_fieldAccessorTable.ensureFieldAccessorsInitialized(Advert.class, Builder.class);
        }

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
            private LazyStringList disclaimer_ = LazyStringArrayList.EMPTY;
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
                this.disclaimer_.add(value);
                onChanged();
                return this;
            }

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

            public final Message.Builder clear_2() {
                return clear();
            }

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
                this.disclaimer_ = LazyStringArrayList.EMPTY;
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
                this.disclaimer_ = LazyStringArrayList.EMPTY;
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

            public final AbstractMessageLite.Builder clone_2() {
                return clone_5();
            }

            public final Message.Builder clone_3() {
                return clone_5();
            }

            public final MessageLite.Builder clone_4() {
                return clone_5();
            }

            @Override
            public final Builder clone() {
                return clone_5();
            }

            /**
             * The clone is made through buildPartial, so the list is frozen and this builder gives
             * up ownership. Both builders copy the list on their next change.
             */
            public final Advert.Builder clone_5() {
                return create().mergeFrom(buildPartial());
            }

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
                return this.disclaimer_.getByteString(index);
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
             * String. It does not check bs.isValidUtf8() first.
             */
            @Override
            public final String getExtra() {
                Object ref = this.extra_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.extra_ = s;
                return s;
            }

            @Override
            public final ByteString getExtraBytes() {
                Object ref = this.extra_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.extra_ = b;
                return b;
            }

            @Override
            public final String getText() {
                Object ref = this.text_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.text_ = s;
                return s;
            }

            @Override
            public final ByteString getTextBytes() {
                Object ref = this.text_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.text_ = b;
                return b;
            }

            @Override
            public final String getTitle() {
                Object ref = this.title_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.title_ = s;
                return s;
            }

            @Override
            public final ByteString getTitleBytes() {
                Object ref = this.title_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.title_ = b;
                return b;
            }

            @Override
            public final String getUrl() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.url_ = s;
                return s;
            }

            @Override
            public final ByteString getUrlBytes() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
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
                return BusinessProtos.internal_static_yandex_maps_search_business_Advert_fieldAccessorTable.ensureFieldAccessorsInitialized(Advert.class, Builder.class);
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
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // attach what was parsed so far to the exception
                    e.setUnfinishedMessage(builder.buildPartial());
                    throw e;
                } catch (IOException e) {
                    // Plain IOExceptions are wrapped so every parse failure surfaces as
                    // InvalidProtocolBufferException with the partial result attached.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.setUnfinishedMessage(builder.buildPartial());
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
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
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
            return newBuilder().mergeFrom(prototype);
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
         * UTF-8 (bs.isValidUtf8()), so invalid input is decoded again on every call and the original bytes
         * are kept for re-serialisation.
         */
        @Override
        public final String getFormatted() {
            Object ref = this.formatted_;
            if (ref instanceof String) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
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
            ByteString b = ByteString.copyFromUtf8((String)ref);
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
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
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
            ByteString b = ByteString.copyFromUtf8((String)ref);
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
            return internal_static_yandex_maps_search_business_Phone_fieldAccessorTable.ensureFieldAccessorsInitialized(Phone.class, Builder.class);
        }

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
                public final Type findValueByNumber(int number) {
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
                return (Descriptors.EnumDescriptor) Phone.getDescriptor().getEnumTypes().get(0);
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
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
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
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(this.index);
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

            public final Message.Builder clear_2() {
                return clear();
            }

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

            public final AbstractMessageLite.Builder clone_2() {
                return clone_5();
            }

            public final Message.Builder clone_3() {
                return clone_5();
            }

            public final MessageLite.Builder clone_4() {
                return clone_5();
            }

            @Override
            public final Builder clone() {
                return clone_5();
            }

            /**
             * Copies through buildPartial, so a clone of an incomplete builder does not throw.
             */
            public final Builder clone_5() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public final int getCountry() {
                return this.country_;
            }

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
                String s = ((ByteString) ref).toStringUtf8();
                this.formatted_ = s;
                return s;
            }

            @Override
            public final ByteString getFormattedBytes() {
                Object ref = this.formatted_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.formatted_ = b;
                return b;
            }

            @Override
            public final String getInfo() {
                Object ref = this.info_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.info_ = s;
                return s;
            }

            @Override
            public final ByteString getInfoBytes() {
                Object ref = this.info_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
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
                return BusinessProtos.internal_static_yandex_maps_search_business_Phone_fieldAccessorTable.ensureFieldAccessorsInitialized(Phone.class, Builder.class);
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

    public interface FilterOrBuilder extends MessageOrBuilder {
        BooleanFilter getBooleanFilter();

        BooleanFilterOrBuilder getBooleanFilterOrBuilder();

        EnumFilter getEnumFilter();

        EnumFilterOrBuilder getEnumFilterOrBuilder();

        String getId();

        ByteString getIdBytes();

        String getName();

        ByteString getNameBytes();

        TimeFilter getTimeFilter();

        TimeFilterOrBuilder getTimeFilterOrBuilder();

        boolean hasBooleanFilter();

        boolean hasEnumFilter();

        boolean hasId();

        boolean hasName();

        boolean hasTimeFilter();
    }

    public interface EnumFilterOrBuilder extends MessageOrBuilder {
        EnumFilter.Value getValue(int i);

        int getValueCount();

        List<EnumFilter.Value> getValueList();

        EnumFilter.ValueOrBuilder getValueOrBuilder(int i);

        List<? extends EnumFilter.ValueOrBuilder> getValueOrBuilderList();
    }

    /**
     * A filter whose values are enum items; each value says whether it is selected.
     */
    public static final class EnumFilter extends GeneratedMessage implements EnumFilterOrBuilder {
        private static final EnumFilter defaultInstance = new EnumFilter(true);
        public static Parser<EnumFilter> PARSER = new AbstractParser<EnumFilter>() {
            @Override
            public final EnumFilter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private List<Value> value_ = Collections.emptyList();

        private EnumFilter(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private EnumFilter(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static EnumFilter getDefaultInstance() {
            return defaultInstance;
        }

        public final EnumFilter getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BusinessProtos.internal_static_yandex_maps_search_business_EnumFilter_descriptor;
        }

        protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return BusinessProtos.internal_static_yandex_maps_search_business_EnumFilter_fieldAccessorTable.ensureFieldAccessorsInitialized(EnumFilter.class, Builder.class);
        }

        public final Parser<EnumFilter> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(EnumFilter prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public final List<Value> getValueList() {
            return value_;
        }

        public final List<? extends ValueOrBuilder> getValueOrBuilderList() {
            return value_;
        }

        public final int getValueCount() {
            return value_.size();
        }

        public final Value getValue(int index) {
            return value_.get(index);
        }

        public final ValueOrBuilder getValueOrBuilder(int index) {
            return value_.get(index);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements EnumFilterOrBuilder {
            private int bitField0_;

            private Builder() {
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
            }

            private static Builder create() {
                return new Builder();
            }

            protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_EnumFilter_fieldAccessorTable.ensureFieldAccessorsInitialized(EnumFilter.class, Builder.class);
            }

            public final EnumFilter getDefaultInstanceForType() {
                return EnumFilter.getDefaultInstance();
            }

            public final EnumFilter build() {
                EnumFilter result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final EnumFilter buildPartial() {
                EnumFilter result = new EnumFilter(this);
                result.value_ = valueBuilder_ == null ? Collections.<Value>emptyList() : valueBuilder_.build();
                result.bitField0_ = bitField0_;
                onBuilt();
                return result;
            }

            public final Builder clear() {
                super.clear();
                if (valueBuilder_ != null) {
                    valueBuilder_.clear();
                }
                bitField0_ = 0;
                return this;
            }

            private RepeatedFieldBuilder<Value, Value.Builder, ValueOrBuilder> valueBuilder_;

            private RepeatedFieldBuilder<Value, Value.Builder, ValueOrBuilder> getValueFieldBuilder() {
                if (valueBuilder_ == null) {
                    valueBuilder_ = new RepeatedFieldBuilder<>(Collections.<Value>emptyList(), false, getParentForChildren(), isClean());
                }
                return valueBuilder_;
            }

            public final List<Value> getValueList() {
                return getValueFieldBuilder().getMessageList();
            }

            public final List<? extends ValueOrBuilder> getValueOrBuilderList() {
                return getValueFieldBuilder().getMessageOrBuilderList();
            }

            public final int getValueCount() {
                return getValueFieldBuilder().getCount();
            }

            public final Value getValue(int index) {
                return getValueFieldBuilder().getMessage(index);
            }

            public final ValueOrBuilder getValueOrBuilder(int index) {
                return getValueFieldBuilder().getMessageOrBuilder(index);
            }

            public final Value.Builder getValueBuilder(int index) {
                return getValueFieldBuilder().getBuilder(index);
            }

            public final Builder setValue(int index, Value value) {
                getValueFieldBuilder().setMessage(index, value);
                return this;
            }

            public final Builder addValue(Value value) {
                getValueFieldBuilder().addMessage(value);
                return this;
            }

            public final Builder clearValue() {
                getValueFieldBuilder().clear();
                return this;
            }
        }

        public interface ValueOrBuilder extends MessageOrBuilder {
            boolean hasValue();

            EnumItem getValue();

            EnumItemOrBuilder getValueOrBuilder();

            boolean hasSelected();

            boolean getSelected();
        }

        public static final class Value extends GeneratedMessage implements ValueOrBuilder {
            private static final Value defaultInstance = new Value(true);
            public static Parser<Value> PARSER = new AbstractParser<Value>() {
                @Override
                public final Value parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
            private final UnknownFieldSet unknownFields;
            private int bitField0_;
            private EnumItem value_ = EnumItem.getDefaultInstance();
            private boolean selected_ = false;

            private Value(GeneratedMessage.Builder<?> builder) {
                super(builder);
                this.unknownFields = builder.getUnknownFields();
            }

            private Value(boolean noInit) {
                this.unknownFields = UnknownFieldSet.getDefaultInstance();
            }

            public static Value getDefaultInstance() {
                return defaultInstance;
            }

            public final Value getDefaultInstanceForType() {
                return defaultInstance;
            }

            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return BusinessProtos.internal_static_yandex_maps_search_business_EnumFilter_Value_descriptor;
            }

            protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_EnumFilter_Value_fieldAccessorTable.ensureFieldAccessorsInitialized(Value.class, Builder.class);
            }

            public final Parser<Value> getParserForType() {
                return PARSER;
            }

            public static Builder newBuilder() {
                return Builder.create();
            }

            public static Builder newBuilder(Value prototype) {
                return newBuilder().mergeFrom(prototype);
            }

            public final Builder newBuilderForType() {
                return newBuilder();
            }

            public final Builder toBuilder() {
                return newBuilder(this);
            }

            protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
                return new Builder(parent);
            }

            public final boolean hasValue() {
                return (bitField0_ & 1) == 1;
            }

            public final EnumItem getValue() {
                return value_;
            }

            public final EnumItemOrBuilder getValueOrBuilder() {
                return value_;
            }

            public final boolean hasSelected() {
                return (bitField0_ & 2) == 2;
            }

            public final boolean getSelected() {
                return selected_;
            }

            public static final class Builder extends GeneratedMessage.Builder<Builder> implements ValueOrBuilder {
                private int bitField0_;

                private Builder() {
                }

                private Builder(GeneratedMessage.BuilderParent parent) {
                    super(parent);
                }

                private static Builder create() {
                    return new Builder();
                }

                protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                    return BusinessProtos.internal_static_yandex_maps_search_business_EnumFilter_Value_fieldAccessorTable.ensureFieldAccessorsInitialized(Value.class, Builder.class);
                }

                public final Value getDefaultInstanceForType() {
                    return Value.getDefaultInstance();
                }

                public final Value build() {
                    Value result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public final Value buildPartial() {
                    Value result = new Value(this);
                    result.value_ = valueBuilder_ == null ? EnumItem.getDefaultInstance() : valueBuilder_.build();
                    result.selected_ = selected_;
                    result.bitField0_ = bitField0_;
                    onBuilt();
                    return result;
                }

                public final Builder clear() {
                    super.clear();
                    if (valueBuilder_ != null) {
                        valueBuilder_.clear();
                    }
                    selected_ = false;
                    bitField0_ = 0;
                    return this;
                }

                private SingleFieldBuilder<EnumItem, EnumItem.Builder, EnumItemOrBuilder> valueBuilder_;

                private SingleFieldBuilder<EnumItem, EnumItem.Builder, EnumItemOrBuilder> getValueFieldBuilder() {
                    if (valueBuilder_ == null) {
                        valueBuilder_ = new SingleFieldBuilder<>(EnumItem.getDefaultInstance(), getParentForChildren(), isClean());
                    }
                    return valueBuilder_;
                }

                public final boolean hasValue() {
                    return (bitField0_ & 1) == 1;
                }

                public final EnumItem getValue() {
                    return getValueFieldBuilder().getMessage();
                }

                public final EnumItemOrBuilder getValueOrBuilder() {
                    return getValueFieldBuilder().getMessageOrBuilder();
                }

                public final EnumItem.Builder getValueBuilder() {
                    bitField0_ |= 1;
                    return getValueFieldBuilder().getBuilder();
                }

                public final Builder setValue(EnumItem value) {
                    getValueFieldBuilder().setMessage(value);
                    bitField0_ |= 1;
                    return this;
                }

                public final Builder clearValue() {
                    getValueFieldBuilder().clear();
                    bitField0_ &= ~1;
                    return this;
                }

                private boolean selected_ = false;

                public final boolean hasSelected() {
                    return (bitField0_ & 2) == 2;
                }

                public final boolean getSelected() {
                    return selected_;
                }

                public final Builder setSelected(boolean value) {
                    bitField0_ |= 2;
                    selected_ = value;
                    onChanged();
                    return this;
                }

                public final Builder clearSelected() {
                    bitField0_ &= ~2;
                    selected_ = false;
                    onChanged();
                    return this;
                }
            }
        }
    }

    public interface TimeFilterOrBuilder extends MessageOrBuilder {

		TimeFilter.Value getValue(int index);

        int getValueCount();

        List<TimeFilter.Value> getValueList();

		TimeFilter.ValueOrBuilder getValueOrBuilder(int index);

        List<? extends TimeFilter.ValueOrBuilder> getValueOrBuilderList();
    }

    public interface BooleanFilterOrBuilder extends MessageOrBuilder {
        BooleanFilter.Value getValue(int index);

        int getValueCount();

        List<BooleanFilter.Value> getValueList();

        BooleanFilter.ValueOrBuilder getValueOrBuilder(int index);

        List<? extends BooleanFilter.ValueOrBuilder> getValueOrBuilderList();
    }

    public static final class Filter extends GeneratedMessage implements FilterOrBuilder {
        private int bitField0_;
        private BooleanFilter booleanFilter_;
        private EnumFilter enumFilter_;
        private Object id_;
        private Object name_;
        private TimeFilter timeFilter_;
        private final UnknownFieldSet unknownFields;
        private static final Filter defaultInstance = new Filter(true);
        public static Parser<Filter> PARSER = new AbstractParser<Filter>() {
            @Override
            public final Filter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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

        static {
            defaultInstance.id_ = "";
            defaultInstance.name_ = "";
            defaultInstance.booleanFilter_ = BooleanFilter.getDefaultInstance();
            defaultInstance.timeFilter_ = TimeFilter.getDefaultInstance();
            defaultInstance.enumFilter_ = EnumFilter.getDefaultInstance();
        }

        private Filter(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Filter(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Filter getDefaultInstance() {
            return defaultInstance;
        }

        public final Filter getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_yandex_maps_search_business_Filter_descriptor;
        }

        protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_yandex_maps_search_business_Filter_fieldAccessorTable.ensureFieldAccessorsInitialized(Filter.class, Builder.class);
        }

        public final Parser<Filter> getParserForType() {
            return PARSER;
        }

        public final boolean hasId() {
            return (bitField0_ & 1) == 1;
        }

        public final String getId() {
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                id_ = s;
            }
            return s;
        }

        public final ByteString getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public final boolean hasName() {
            return (bitField0_ & 2) == 2;
        }

        public final String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name_ = s;
            }
            return s;
        }

        public final ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public final boolean hasBooleanFilter() {
            return (bitField0_ & 4) == 4;
        }

        public final BooleanFilter getBooleanFilter() {
            return booleanFilter_;
        }

        public final BooleanFilterOrBuilder getBooleanFilterOrBuilder() {
            return booleanFilter_;
        }

        public final boolean hasTimeFilter() {
            return (bitField0_ & 8) == 8;
        }

        public final TimeFilter getTimeFilter() {
            return timeFilter_;
        }

        public final TimeFilterOrBuilder getTimeFilterOrBuilder() {
            return timeFilter_;
        }

        public final boolean hasEnumFilter() {
            return (bitField0_ & 16) == 16;
        }

        public final EnumFilter getEnumFilter() {
            return enumFilter_;
        }

        public final EnumFilterOrBuilder getEnumFilterOrBuilder() {
            return enumFilter_;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements FilterOrBuilder {
            private int bitField0_;
            private SingleFieldBuilder<BooleanFilter, BooleanFilter.Builder, BooleanFilterOrBuilder> booleanFilterBuilder_;
            private SingleFieldBuilder<EnumFilter, EnumFilter.Builder, EnumFilterOrBuilder> enumFilterBuilder_;
            private SingleFieldBuilder<TimeFilter, TimeFilter.Builder, TimeFilterOrBuilder> timeFilterBuilder_;
            private Object id_ = "";
            private Object name_ = "";
            private BooleanFilter booleanFilter_ = BooleanFilter.getDefaultInstance();
            private TimeFilter timeFilter_ = TimeFilter.getDefaultInstance();
            private EnumFilter enumFilter_ = EnumFilter.getDefaultInstance();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * After this call the builder holds the value and the plain field is nulled, so every
             * accessor below must check the builder first; reading booleanFilter_ directly would
             * then give null.
             */
            private SingleFieldBuilder<BooleanFilter, BooleanFilter.Builder, BooleanFilterOrBuilder> getBooleanFilterFieldBuilder() {
                if (this.booleanFilterBuilder_ == null) {
                    // The current value, default or set, seeds the builder, so nothing set before
                    // the first builder request is lost.
                    this.booleanFilterBuilder_ = new SingleFieldBuilder<>(this.booleanFilter_, getParentForChildren(), isClean());
                    this.booleanFilter_ = null;
                }
                return this.booleanFilterBuilder_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_yandex_maps_search_business_Filter_descriptor;
            }

            private SingleFieldBuilder<EnumFilter, EnumFilter.Builder, EnumFilterOrBuilder> getEnumFilterFieldBuilder() {
                if (this.enumFilterBuilder_ == null) {
                    this.enumFilterBuilder_ = new SingleFieldBuilder<>(this.enumFilter_, getParentForChildren(), isClean());
                    this.enumFilter_ = null;
                }
                return this.enumFilterBuilder_;
            }

            private SingleFieldBuilder<TimeFilter, TimeFilter.Builder, TimeFilterOrBuilder> getTimeFilterFieldBuilder() {
                if (this.timeFilterBuilder_ == null) {
                    this.timeFilterBuilder_ = new SingleFieldBuilder<>(this.timeFilter_, getParentForChildren(), isClean());
                    this.timeFilter_ = null;
                }
                return this.timeFilterBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                // With alwaysUseFieldBuilders set, all three nested fields switch to builders at
                // construction, so the plain fields start out null.
                if (Filter.alwaysUseFieldBuilders) {
                    getBooleanFilterFieldBuilder();
                    getTimeFilterFieldBuilder();
                    getEnumFilterFieldBuilder();
                }
            }

            @Override
            public final Filter build() {
                // buildPartial skips the initialization check, so a failing check here throws only
                // after the message object has been made.
                Filter result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final Filter buildPartial() {
                Filter result = new Filter(this);
                // Only the presence bits are moved across; the values themselves are copied
                // whether or not their bit is set, so an unset field still carries its default.
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                // Bit layout, kept the same in every method: 1 id, 2 name, 4 booleanFilter, 8
                // timeFilter, 16 enumFilter. A reordering here would swap the meaning of the
                // has-methods.
                if ((from_bitField0_ & 1) == 1) {
                    // The first copy starts from 0, so the |= 1 form is not needed here.
                    to_bitField0_ = 0 | 1;
                }
                // id_ may be a String or a ByteString; whichever form is cached is shared with the
                // message as it stands.
                result.id_ = this.id_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.name_ = this.name_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                if (this.booleanFilterBuilder_ == null) {
                    result.booleanFilter_ = this.booleanFilter_;
                } else {
                    result.booleanFilter_ = this.booleanFilterBuilder_.build();
                }
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                if (this.timeFilterBuilder_ == null) {
                    result.timeFilter_ = this.timeFilter_;
                } else {
                    result.timeFilter_ = this.timeFilterBuilder_.build();
                }
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                if (this.enumFilterBuilder_ == null) {
                    result.enumFilter_ = this.enumFilter_;
                } else {
                    result.enumFilter_ = this.enumFilterBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public final Builder clear() {
                super.clear();
                this.id_ = "";
                // Each negative mask is the complement of one presence bit: -2 is ~1 (id), -3 is
                // ~2 (name), -5 is ~4, -9 is ~8, -17 is ~16. For example 0b10111 & -5 gives
                // 0b10011.
                this.bitField0_ &= -2;
                this.name_ = "";
                this.bitField0_ &= -3;
                // Once a field builder exists it is reset in place rather than dropped, so child
                // builders handed out earlier stay attached to this parent.
                if (this.booleanFilterBuilder_ == null) {
                    this.booleanFilter_ = BooleanFilter.getDefaultInstance();
                } else {
                    this.booleanFilterBuilder_.clear();
                }
                this.bitField0_ &= -5;
                if (this.timeFilterBuilder_ == null) {
                    this.timeFilter_ = TimeFilter.getDefaultInstance();
                } else {
                    this.timeFilterBuilder_.clear();
                }
                this.bitField0_ &= -9;
                if (this.enumFilterBuilder_ == null) {
                    this.enumFilter_ = EnumFilter.getDefaultInstance();
                } else {
                    this.enumFilterBuilder_.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            public final Builder clearBooleanFilter() {
                // onChanged is only called on the plain-field path; the builder path is left to
                // the field builder.
                if (this.booleanFilterBuilder_ == null) {
                    this.booleanFilter_ = BooleanFilter.getDefaultInstance();
                    onChanged();
                } else {
                    this.booleanFilterBuilder_.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            public final Builder clearEnumFilter() {
                if (this.enumFilterBuilder_ == null) {
                    this.enumFilter_ = EnumFilter.getDefaultInstance();
                    onChanged();
                } else {
                    this.enumFilterBuilder_.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            public final Builder clearId() {
                this.bitField0_ &= -2;
                // The default instance's id is used so the cleared value matches what an unset
                // message reports.
                this.id_ = Filter.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public final Builder clearName() {
                this.bitField0_ &= -3;
                this.name_ = Filter.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public final Builder clearTimeFilter() {
                if (this.timeFilterBuilder_ == null) {
                    this.timeFilter_ = TimeFilter.getDefaultInstance();
                    onChanged();
                } else {
                    this.timeFilterBuilder_.clear();
                }
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public final Builder clone() {
                return clone_5();
            }

            public final Builder clone_5() {
                // Round-trips through buildPartial, so the copy keeps an uninitialized state
                // rather than throwing as build would.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public final BooleanFilter getBooleanFilter() {
                if (this.booleanFilterBuilder_ == null) {
                    return this.booleanFilter_;
                }
                return this.booleanFilterBuilder_.getMessage();
            }

            /**
             * Asking for the nested builder marks the field present at once, even if nothing is
             * then set on it; hasBooleanFilter will return true from here on.
             */
            public final BooleanFilter.Builder getBooleanFilterBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getBooleanFilterFieldBuilder().getBuilder();
            }

            @Override
            public final BooleanFilterOrBuilder getBooleanFilterOrBuilder() {
                if (this.booleanFilterBuilder_ != null) {
                    return this.booleanFilterBuilder_.getMessageOrBuilder();
                }
                return this.booleanFilter_;
            }

            @Override
            public final Filter getDefaultInstanceForType() {
                return Filter.getDefaultInstance();
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return internal_static_yandex_maps_search_business_Filter_descriptor;
            }

            @Override
            public final EnumFilter getEnumFilter() {
                if (this.enumFilterBuilder_ == null) {
                    return this.enumFilter_;
                }
                return this.enumFilterBuilder_.getMessage();
            }

            public final EnumFilter.Builder getEnumFilterBuilder() {
                // Sets presence bit 16 before handing out the nested builder, the same rule as for
                // the boolean filter.
                this.bitField0_ |= 16;
                onChanged();
                return getEnumFilterFieldBuilder().getBuilder();
            }

            @Override
            public final EnumFilterOrBuilder getEnumFilterOrBuilder() {
                if (this.enumFilterBuilder_ != null) {
                    return this.enumFilterBuilder_.getMessageOrBuilder();
                }
                return this.enumFilter_;
            }

            @Override
            public final String getId() {
                // The field keeps whichever form was last used; the first String read replaces a
                // ByteString with its decoded text so later reads skip decoding.
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.id_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public final ByteString getIdBytes() {
                // The reverse of getId: a String is turned into a ByteString and stored, so id_
                // switches form on each alternating call.
                Object ref = this.id_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.id_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public final String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.name_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public final ByteString getNameBytes() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.name_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public final TimeFilter getTimeFilter() {
                if (this.timeFilterBuilder_ == null) {
                    return this.timeFilter_;
                }
                return this.timeFilterBuilder_.getMessage();
            }

            public final TimeFilter.Builder getTimeFilterBuilder() {
                // Sets presence bit 8 before handing out the nested builder, so requesting it
                // alone makes hasTimeFilter true.
                this.bitField0_ |= 8;
                onChanged();
                return getTimeFilterFieldBuilder().getBuilder();
            }

            @Override
            public final TimeFilterOrBuilder getTimeFilterOrBuilder() {
                if (this.timeFilterBuilder_ != null) {
                    return this.timeFilterBuilder_.getMessageOrBuilder();
                }
                return this.timeFilter_;
            }

            @Override
            public final boolean hasBooleanFilter() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public final boolean hasEnumFilter() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public final boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public final boolean hasName() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public final boolean hasTimeFilter() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_yandex_maps_search_business_Filter_fieldAccessorTable.ensureFieldAccessorsInitialized(Filter.class, Builder.class);
            }

            public final Builder mergeBooleanFilter(BooleanFilter value) {
                if (this.booleanFilterBuilder_ == null) {
                    // A field that is unset, or still the shared default instance, is simply
                    // replaced; only a real prior value is merged into. The identity check against
                    // the default is deliberate, not an equals test.
                    if ((this.bitField0_ & 4) != 4 || this.booleanFilter_ == BooleanFilter.getDefaultInstance()) {
                        this.booleanFilter_ = value;
                    } else {
                        // Merging goes through a fresh builder and buildPartial, so the merged
                        // value is not checked for required fields here.
                        this.booleanFilter_ = BooleanFilter.newBuilder(this.booleanFilter_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.booleanFilterBuilder_.mergeFrom(value);
                }
                // Merging always marks the field present, even when the merged value is itself
                // empty.
                this.bitField0_ |= 4;
                return this;
            }

            public final Builder mergeEnumFilter(EnumFilter value) {
                if (this.enumFilterBuilder_ == null) {
                    // Same replace-or-merge rule as mergeBooleanFilter, keyed on bit 16.
                    if ((this.bitField0_ & 16) != 16 || this.enumFilter_ == EnumFilter.getDefaultInstance()) {
                        this.enumFilter_ = value;
                    } else {
                        this.enumFilter_ = EnumFilter.newBuilder(this.enumFilter_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.enumFilterBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 16;
                return this;
            }

            public final Builder mergeTimeFilter(TimeFilter value) {
                if (this.timeFilterBuilder_ == null) {
                    // Same replace-or-merge rule as mergeBooleanFilter, keyed on bit 8.
                    if ((this.bitField0_ & 8) != 8 || this.timeFilter_ == TimeFilter.getDefaultInstance()) {
                        this.timeFilter_ = value;
                    } else {
                        this.timeFilter_ = TimeFilter.newBuilder(this.timeFilter_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.timeFilterBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public final Builder setBooleanFilter(BooleanFilter.Builder builderForValue) {
                if (this.booleanFilterBuilder_ == null) {
                    // build() on the passed builder throws if that value is not initialized,
                    // before any state here changes.
                    this.booleanFilter_ = builderForValue.build();
                    onChanged();
                } else {
                    this.booleanFilterBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            public final Builder setBooleanFilter(BooleanFilter value) {
                // The null check below only runs on the plain-field path; when a field builder
                // exists the value goes to it unchecked by this method.
                if (this.booleanFilterBuilder_ != null) {
                    this.booleanFilterBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.booleanFilter_ = value;
                    onChanged();
                }
                this.bitField0_ |= 4;
                return this;
            }

            public final Builder setEnumFilter(EnumFilter.Builder builderForValue) {
                if (this.enumFilterBuilder_ == null) {
                    this.enumFilter_ = builderForValue.build();
                    onChanged();
                } else {
                    this.enumFilterBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            public final Builder setEnumFilter(EnumFilter value) {
                // Null is rejected only when no field builder exists, as in setBooleanFilter.
                if (this.enumFilterBuilder_ != null) {
                    this.enumFilterBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.enumFilter_ = value;
                    onChanged();
                }
                this.bitField0_ |= 16;
                return this;
            }

            public final Builder setId(String value) {
                // Null is rejected up front; the presence bit and value stay as they were.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public final Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The raw bytes are kept as given and only decoded on the first getId call.
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public final Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Presence is set before the value, but both happen only after the null check, so
                // a failed call changes nothing.
                this.bitField0_ |= 2;
                this.name_ = value;
                onChanged();
                return this;
            }

            public final Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.name_ = value;
                onChanged();
                return this;
            }

            public final Builder setTimeFilter(TimeFilter.Builder builderForValue) {
                if (this.timeFilterBuilder_ == null) {
                    this.timeFilter_ = builderForValue.build();
                    onChanged();
                } else {
                    this.timeFilterBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            public final Builder setTimeFilter(TimeFilter value) {
                // Null is rejected only when no field builder exists, as in setBooleanFilter.
                if (this.timeFilterBuilder_ != null) {
                    this.timeFilterBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.timeFilter_ = value;
                    onChanged();
                }
                this.bitField0_ |= 8;
                return this;
            }
        }
    }

	public static final class TimeFilter extends GeneratedMessage implements TimeFilterOrBuilder {

		public interface ValueOrBuilder extends MessageOrBuilder {

			boolean hasValue();

			String getValue();

			ByteString getValueBytes();

			boolean hasSelected();

			boolean getSelected();
		}

		public static final class Value extends GeneratedMessage implements ValueOrBuilder {

			private static final Value defaultInstance;

			private Value(GeneratedMessage.Builder<?> builder) {
					super(builder);
					this.unknownFields = builder.getUnknownFields();
			}

			private Value(boolean noInit) {
					this.unknownFields = UnknownFieldSet.getDefaultInstance();
			}

			public static Value getDefaultInstance() {
				return defaultInstance;
			}

			public static Parser<Value> PARSER = new AbstractParser<Value>() {
					@Override
					public final Value parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
							Value.Builder builder = Value.newBuilder();
							try {
								builder.mergeFrom(input, extensionRegistry);
							} catch (InvalidProtocolBufferException e) {
								// The partially parsed message is attached to the exception so
								// callers can inspect whatever fields were read before the
								// failure.
								e.setUnfinishedMessage(builder.buildPartial());
								throw e;
							} catch (IOException e) {
								// Plain IO failures are rewrapped so that callers of
								// parsePartialFrom only see InvalidProtocolBufferException, again
								// carrying the partial result.
								InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
								wrapped.setUnfinishedMessage(builder.buildPartial());
								throw wrapped;
							}
							// Returns without checking required fields; build() is the path that
							// rejects an uninitialized message.
							return builder.buildPartial();
					}
			};

			private final UnknownFieldSet unknownFields;

			@Override public final UnknownFieldSet getUnknownFields() {
				return this.unknownFields;
			}

			public final MessageLite getDefaultInstanceForType_2() {
				return getDefaultInstanceForType();
			}

			@Override
			public final Value getDefaultInstanceForType() {
				return defaultInstance;
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor;
			}

			@Override
			public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_Value_fieldAccessorTable.ensureFieldAccessorsInitialized(Value.class, Builder.class);
			}

			@Override
			public final Parser<Value> getParserForType() {
				return Value.PARSER;
			}

			private int bitField0_;

			public static final int VALUE_FIELD_NUMBER = 1;

			private Object value_;

			@Override
			public final boolean hasValue() {
				// Bit 0x1 of bitField0_ records presence of value and bit 0x2 records presence of
				// selected, so a field set to its default ("" or false) still reports has as true.
				return (this.bitField0_ & 0x00000001) == 0x00000001;
			}

			@Override
			public final String getValue() {
				// value_ holds either a String or a ByteString; each getter converts lazily and
				// caches the converted form back into value_, so the field's type can change
				// between calls.
				Object ref = this.value_;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						// The cached String replaces the bytes only when bs.isValidUtf8() holds, so bytes
						// that fail that check are decoded again on every call instead of being
						// cached.
						this.value_ = s;
					}
					return s;
				}
			}

			@Override
			public final ByteString getValueBytes() {
				final Object ref = this.value_;
				if (ref instanceof String) {
					// Caching the encoded bytes means repeated serialization of the same message
					// does not re-encode the string; a later getValue call then decodes these
					// bytes again.
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.value_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public static final int SELECTED_FIELD_NUMBER = 2;

			private boolean selected_;

			@Override
			public final boolean hasSelected() {
				return (this.bitField0_ & 0x00000002) == 0x00000002;
			}

			@Override
			public final boolean getSelected() {
				return this.selected_;
			}

			private void initFields() {
				this.value_ = "";
				this.selected_ = false;
			}

			public static Value parseFrom(ByteString data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Value parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Value parseFrom(byte[] data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Value parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Value parseFrom(InputStream input) throws IOException {
				return PARSER.parseFrom(input);
			}

			public static Value parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return PARSER.parseFrom(input, extensionRegistry);
			}

			public static Value parseDelimitedFrom(InputStream input) throws IOException {
				return PARSER.parseDelimitedFrom(input);
			}

			public static Value parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return PARSER.parseDelimitedFrom(input, extensionRegistry);
			}

			public static Value parseFrom(CodedInputStream input) throws IOException {
				return PARSER.parseFrom(input);
			}

			public static Value parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return PARSER.parseFrom(input, extensionRegistry);
			}

			public static Builder newBuilder() {
				return Builder.create();
			}

			public final MessageLite.Builder newBuilderForType_2() {
				return newBuilderForType();
			}

			@Override
			public final Builder newBuilderForType() {
				return newBuilder();
			}

			public static Builder newBuilder(Value prototype) {
				return newBuilder().mergeFrom(prototype);
			}

			public final Message.Builder toBuilder() {
				return toBuilder_2();
			}

			public final Builder toBuilder_2() {
				return newBuilder(this);
			}

			@Override
			protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
				final Builder builder = new Builder(parent);
				return builder;
			}

			public static final class Builder extends GeneratedMessage.Builder<Value.Builder> implements ValueOrBuilder {

				public static final Descriptors.Descriptor getDescriptor() {
					return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor;
				}

				@Override
				public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
					return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_Value_fieldAccessorTable.ensureFieldAccessorsInitialized(Value.class, Builder.class);
				}

				private Builder() {
					maybeForceBuilderInitialization();
				}

				private Builder(GeneratedMessage.BuilderParent parent) {
					super(parent);
					maybeForceBuilderInitialization();
				}

				/**
				 * Value has no message-typed fields, so there is nothing to create even when
				 * alwaysUseFieldBuilders is set.
				 */
				private void maybeForceBuilderInitialization() {
					if (GeneratedMessage.alwaysUseFieldBuilders) {
					}
				}

				private static Builder create() {
					return new Builder();
				}

				public final Message.Builder clear_2() {
					return clear();
				}

				public final MessageLite.Builder clear_3() {
					return clear();
				}

				@Override
				public final Builder clear() {
					super.clear();
					this.value_ = "";
					// Each field is reset to its default and its presence bit cleared together, so
					// has and get stay consistent after clear.
					this.bitField0_ = (this.bitField0_ & ~0x00000001);
					this.selected_ = false;
					this.bitField0_ = (this.bitField0_ & ~0x00000002);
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

				@Override
				public final Builder clone() {
					return clone_5();
				}

				public final Builder clone_5() {
					// Cloning goes through buildPartial, so a builder missing required data can
					// still be cloned without an exception.
					return create().mergeFrom(buildPartial());
				}

				@Override
				public final Descriptors.Descriptor getDescriptorForType() {
					return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor;
				}

				public final MessageLite getDefaultInstanceForType_2() {
					return getDefaultInstanceForType();
				}

				@Override
				public final Value getDefaultInstanceForType() {
					return Value.getDefaultInstance();
				}

				public final MessageLite build_2() {
					return build();
				}

				@Override
				public final Value build() {
					final Value result = buildPartial();
					if (!result.isInitialized()) {
						throw newUninitializedMessageException(result);
					}
					return result;
				}

				public final MessageLite buildPartial_2() {
					return buildPartial();
				}

				@Override
				public final Value buildPartial() {
					// The presence bits are copied one by one rather than assigned wholesale, so
					// only bits 0x1 and 0x2 can reach the built message.
					final Value result = new Value(this);
					int from_bitField0_ = this.bitField0_;
					int to_bitField0_ = 0;
					if ((from_bitField0_ & 0x00000001) == 0x00000001) {
						to_bitField0_ |= 0x00000001;
					}
					// Field values are copied whether or not their presence bit is set; an unset
					// field carries its default because clear and the initializers keep it at ""
					// or false.
					result.value_ = this.value_;
					if ((from_bitField0_ & 0x00000002) == 0x00000002) {
						to_bitField0_ |= 0x00000002;
					}
					result.selected_ = this.selected_;
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result;
				}

				private int bitField0_;

				private Object value_ = "";

				@Override
				public final boolean hasValue() {
					return (this.bitField0_ & 0x00000001) == 0x00000001;
				}

				@Override
				public final String getValue() {
					final Object ref = this.value_;
					// Unlike the message getter, the builder always replaces the bytes with the
					// decoded String, without checking them first.
					if (!(ref instanceof String)) {
						final String s = ((ByteString) ref).toStringUtf8();
						this.value_ = s;
						return s;
					} else {
						return (String) ref;
					}
				}

				public final Builder setValue(String value) {
					// Null is rejected up front because value_ must always be a String or a
					// ByteString; the getters cast without a null check.
					if (value == null) {
						throw new NullPointerException();
					}
					this.bitField0_ |= 0x00000001;
					this.value_ = value;
					onChanged();
					return this;
				}

				@Override
				public final ByteString getValueBytes() {
					final Object ref = this.value_;
					if (ref instanceof String) {
						ByteString b = ByteString.copyFromUtf8((String) ref);
						this.value_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				public final Builder setValueBytes(ByteString value) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.bitField0_ |= 0x00000001;
					this.value_ = value;
					onChanged();
					return this;
				}

				public final Builder clearValue() {
					this.bitField0_ = (this.bitField0_ & ~0x00000001);
					// Resets to the default instance's value, which initFields sets to the empty
					// string.
					this.value_ = Value.getDefaultInstance().getValue();
					onChanged();
					return this;
				}

				private boolean selected_;

				@Override
				public final boolean hasSelected() {
					return (this.bitField0_ & 0x00000002) == 0x00000002;
				}

				@Override
				public final boolean getSelected() {
					return this.selected_;
				}

				public final Builder setSelected(boolean value) {
					this.bitField0_ |= 0x00000002;
					this.selected_ = value;
					onChanged();
					return this;
				}

				public final Builder clearSelected() {
					this.bitField0_ = (this.bitField0_ & ~0x00000002);
					this.selected_ = false;
					onChanged();
					return this;
				}

			}

			static {
				// The default instance is made with the no-init constructor and filled by
				// initFields here, before any call to getDefaultInstance can return it.
				defaultInstance = new Value(true);
				defaultInstance.initFields();
			}

		}

		/**
		 * Repeated list of Value entries for this filter; an empty filter has an empty list, never
		 * null.
		 */
		private List<Value> value_;

		private final UnknownFieldSet unknownFields;
		private static final TimeFilter defaultInstance = new TimeFilter(true);
		public static Parser<TimeFilter> PARSER = new AbstractParser<TimeFilter>() {
			@Override
			public final TimeFilter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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

		static {
			defaultInstance.value_ = Collections.emptyList();
		}

		private TimeFilter(GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		private TimeFilter(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		public static TimeFilter getDefaultInstance() {
			return defaultInstance;
		}

		public final TimeFilter getDefaultInstanceForType() {
			return defaultInstance;
		}

		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_descriptor;
		}

		protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_fieldAccessorTable.ensureFieldAccessorsInitialized(TimeFilter.class, Builder.class);
		}

		public final Parser<TimeFilter> getParserForType() {
			return PARSER;
		}

		public final List<Value> getValueList() {
			return value_;
		}

		public final List<? extends ValueOrBuilder> getValueOrBuilderList() {
			return value_;
		}

		public final int getValueCount() {
			return value_.size();
		}

		public final Value getValue(int index) {
			return value_.get(index);
		}

		public final ValueOrBuilder getValueOrBuilder(int index) {
			return value_.get(index);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public final Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(TimeFilter prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public final Builder toBuilder() {
			return newBuilder(this);
		}

		protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
			return new Builder(parent);
		}

		public static final class Builder extends GeneratedMessage.Builder<TimeFilter.Builder> implements TimeFilterOrBuilder {

			/**
			 * In this builder bit 0x1 of bitField0_ does not mean presence: it means value_ is a
			 * private mutable ArrayList owned by this builder rather than a shared or unmodifiable
			 * list.
			 */
			private int bitField0_;

			public static final Descriptors.Descriptor getDescriptor() {
				return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_descriptor;
			}

			@Override
			public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_fieldAccessorTable.ensureFieldAccessorsInitialized(TimeFilter.class, Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				// When alwaysUseFieldBuilders is set, the repeated field starts in field-builder
				// mode right away instead of switching over on first use.
				if (GeneratedMessage.alwaysUseFieldBuilders) {
					getValueFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			public final Message.Builder clear_2() {
				return clear();
			}

			public final MessageLite.Builder clear_3() {
				return clear();
			}

			@Override
			public final Builder clear() {
				super.clear();
				// Clearing goes through whichever store is active; once the nested builder exists,
				// value_ stays null.
				if (valueBuilder_ == null) {
					value_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000001);
				} else {
					valueBuilder_.clear();
				}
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

			@Override
			public final Builder clone() {
				return clone_5();
			}

			public final Builder clone_5() {
				return create().mergeFrom(buildPartial());
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_descriptor;
			}

			public final MessageLite getDefaultInstanceForType_2() {
				return getDefaultInstanceForType();
			}

			@Override
			public final TimeFilter getDefaultInstanceForType() {
				return TimeFilter.getDefaultInstance();
			}

			public final MessageLite build_2() {
				return build();
			}

			@Override
			public final TimeFilter build() {
				final TimeFilter result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public final MessageLite buildPartial_2() {
				return buildPartial();
			}

			@Override
			public final TimeFilter buildPartial() {
				// Once a list has been handed to a built message, it is wrapped unmodifiable and
				// the ownership bit is cleared, so the next edit copies it instead of changing the
				// message's list.
				final TimeFilter result = new TimeFilter(this);
				if (valueBuilder_ == null) {
					if ((bitField0_ & 0x00000001) == 0x00000001) {
						value_ = Collections.unmodifiableList(value_);
						bitField0_ = (bitField0_ & ~0x00000001);
					}
					result.value_ = value_;
				} else {
					result.value_ = valueBuilder_.build();
				}
				onBuilt();
				return result;
			}

			/**
			 * The builder starts out sharing the immutable empty list; nothing may be added to it
			 * until ensureValueIsMutable has made a private copy.
			 */
			private List<Value> value_ = Collections.emptyList();

			/**
			 * Copy-on-write: the first edit after creation, clear or build copies the current list
			 * into a fresh ArrayList and marks it as owned. For example, after building a message
			 * with two entries, addValue copies those two into a new list before adding a third.
			 */
			private void ensureValueIsMutable() {
				if ((bitField0_ & 0x00000001) != 0x00000001) {
					value_ = new ArrayList<Value>(value_);
					bitField0_ = (bitField0_ | 0x00000001);
				}
			}

			/**
			 * Once this is non-null it owns the entries and value_ is null, so every accessor
			 * branches on it and must not touch value_ in that case.
			 */
			private RepeatedFieldBuilder<Value, Value.Builder, ValueOrBuilder> valueBuilder_;

			@Override
			public final List<Value> getValueList() {
				if (valueBuilder_ == null) {
					return Collections.unmodifiableList(value_);
				} else {
					return valueBuilder_.getMessageList();
				}
			}

			@Override
			public final int getValueCount() {
				if (valueBuilder_ == null) {
					return value_.size();
				} else {
					return valueBuilder_.getCount();
				}
			}

			@Override
			public final Value getValue(int index) {
				if (valueBuilder_ == null) {
					return value_.get(index);
				} else {
					return valueBuilder_.getMessage(index);
				}
			}

			public final Builder setValue(int index, Value value) {
				if (valueBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureValueIsMutable();
					value_.set(index, value);
					onChanged();
				} else {
					valueBuilder_.setMessage(index, value);
				}
				return this;
			}

			public final Builder setValue(int index, Value.Builder builderForValue) {
				if (valueBuilder_ == null) {
					ensureValueIsMutable();
					// The nested builder is built here, so an uninitialized entry fails at this
					// point rather than later when the filter is built.
					value_.set(index, builderForValue.build());
					onChanged();
				} else {
					valueBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public final Builder addValue(Value value) {
				if (valueBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureValueIsMutable();
					value_.add(value);
					onChanged();
				} else {
					valueBuilder_.addMessage(value);
				}
				return this;
			}

			public final Builder addValue(int index, Value value) {
				if (valueBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureValueIsMutable();
					value_.add(index, value);
					onChanged();
				} else {
					valueBuilder_.addMessage(index, value);
				}
				return this;
			}

			public final Builder addValue(Value.Builder builderForValue) {
				if (valueBuilder_ == null) {
					ensureValueIsMutable();
					value_.add(builderForValue.build());
					onChanged();
				} else {
					valueBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public final Builder addValue(int index, Value.Builder builderForValue) {
				if (valueBuilder_ == null) {
					ensureValueIsMutable();
					value_.add(index, builderForValue.build());
					onChanged();
				} else {
					valueBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			public final Builder addAllValue(Iterable<? extends Value> values) {
				if (valueBuilder_ == null) {
					ensureValueIsMutable();
					// The list is made mutable before the bulk add, so an empty iterable still
					// leaves the builder holding its own private copy.
					GeneratedMessage.Builder.addAll(values, value_);
					onChanged();
				} else {
					valueBuilder_.addAllMessages(values);
				}
				return this;
			}

			public final Builder clearValue() {
				if (valueBuilder_ == null) {
					value_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000001);
					onChanged();
				} else {
					valueBuilder_.clear();
				}
				return this;
			}

			public final Builder removeValue(int index) {
				if (valueBuilder_ == null) {
					ensureValueIsMutable();
					value_.remove(index);
					onChanged();
				} else {
					valueBuilder_.remove(index);
				}
				return this;
			}

			public final Value.Builder getValueBuilder(int index) {
				// Asking for a nested builder switches the whole field to the RepeatedFieldBuilder
				// for the rest of this builder's life; later edits to the returned builder show up
				// in this filter.
				return getValueFieldBuilder().getBuilder(index);
			}

			@Override
			public final ValueOrBuilder getValueOrBuilder(int index) {
				if (valueBuilder_ == null) {
					return value_
							.get(index);
				} else {
					return valueBuilder_.getMessageOrBuilder(index);
				}
			}

			@Override
			public final List<? extends ValueOrBuilder> getValueOrBuilderList() {
				if (valueBuilder_ != null) {
					return valueBuilder_.getMessageOrBuilderList();
				} else {
					return Collections.unmodifiableList(value_);
				}
			}

			public final Value.Builder addValueBuilder() {
				return getValueFieldBuilder().addBuilder(Value.getDefaultInstance());
			}

			public final Value.Builder addValueBuilder(int index) {
				return getValueFieldBuilder().addBuilder(index, Value.getDefaultInstance());
			}

			public final List<Value.Builder> getValueBuilderList() {
				return getValueFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilder<Value, Value.Builder, ValueOrBuilder> getValueFieldBuilder() {
				if (valueBuilder_ == null) {
					// The current list and its ownership bit are handed to the field builder, and
					// value_ is nulled so that there is only one source of truth for the entries.
					valueBuilder_ = new RepeatedFieldBuilder<Value, Value.Builder, ValueOrBuilder>(value_, (bitField0_ & 0x00000001) == 0x00000001, getParentForChildren(), isClean());
					value_ = null;
				}
				return valueBuilder_;
			}

		}

	}

    public static final class BooleanFilter extends
            GeneratedMessage implements BooleanFilterOrBuilder {

        // Use BooleanFilter.newBuilder() to construct.
        private BooleanFilter(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * This constructor serves only the default instance. Its fields are filled in by
         * initFields in the static block.
         */
        private BooleanFilter(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final BooleanFilter defaultInstance;

        public static BooleanFilter getDefaultInstance() {
            return defaultInstance;
        }

        public final MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public final BooleanFilter getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_descriptor;
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(BooleanFilter.class, BooleanFilter.Builder.class);
        }

        /**
         * The parser always starts from a fresh builder, so it does not merge into existing state.
         */
        public static Parser<BooleanFilter> PARSER = new AbstractParser<BooleanFilter>() {
            @Override
            public final BooleanFilter parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // The partial result is attached to the exception in both catch branches. A caller
                // can then inspect whatever fields were read before the failure.
                final Builder builder = BooleanFilter.newBuilder();
                try {
                    builder.mergeFrom(input,
                            extensionRegistry);
                    // buildPartial skips the initialization check. Callers that need a complete
                    // message go through build() or the parser's checking entry points.
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(builder.buildPartial());
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
                            e.getMessage());
                    wrapped.setUnfinishedMessage(builder.buildPartial());
                    throw wrapped;
                }
            }
        };

        @java.lang.Override
        public final Parser<BooleanFilter> getParserForType() {
            return PARSER;
        }

        public interface ValueOrBuilder extends MessageOrBuilder {

            boolean hasValue();

            boolean getValue();

            boolean hasSelected();

            boolean getSelected();
        }

        public static final class Builder extends
                GeneratedMessage.Builder<BooleanFilter.Builder>
                implements BooleanFilterOrBuilder {

            private Builder() {
                super();
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_descriptor;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(BooleanFilter.class,
                                BooleanFilter.Builder.class);
            }

            private Builder(
                    final GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * With alwaysUseFieldBuilders set, nested-builder mode is entered at construction, so
             * only the valueBuilder_ branches are ever used.
             */
            private void maybeForceBuilderInitialization() {
                if (BooleanFilter.alwaysUseFieldBuilders) {
                    getValueFieldBuilder();
                }
            }

            private static BooleanFilter.Builder create() {
                return new BooleanFilter.Builder();
            }

            public final Message.Builder clear_2() {
                return clear();
            }

            public final MessageLite.Builder clear_3() {
                return clear();
            }

            @Override
            public final BooleanFilter.Builder clear() {
                super.clear();
                // clear() must reset whichever store is active. In list mode this means the shared
                // empty list with the ownership bit cleared, so the next add copies it. In
                // nested-builder mode the RepeatedFieldBuilder is emptied instead, and
                // valueBuilder_ is not dropped.
                if (this.valueBuilder_ == null) {
                    this.value_ = Collections.emptyList();
                    this.bitField0_ = (this.bitField0_ & ~0x00000001);
                } else {
                    this.valueBuilder_.clear();
                }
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

            @Override
            public final Builder clone() {
                return clone_5();
            }

            public final BooleanFilter.Builder clone_5() {
                // The clone is made by building a partial message and merging it into a fresh
                // builder. The copy does not share mutable lists with this builder.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_descriptor;
            }

            public final MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            @Override
            public final BooleanFilter getDefaultInstanceForType() {
                return BooleanFilter.getDefaultInstance();
            }

            public final MessageLite build_2() {
                return build();
            }

            /**
             * This throws if the result is not initialized. buildPartial returns the same object
             * without the check.
             */
            @Override
            public final BooleanFilter build() {
                final BooleanFilter result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final MessageLite buildPartial_2() {
                return buildPartial();
            }

            @Override
            public final BooleanFilter buildPartial() {
                // Every build path goes through here, so the copy-on-write flag and the shared
                // list must stay consistent. The first build wraps the builder's own list
                // read-only and clears bit 0, so the message and the builder share one list. The
                // next edit through ensureValueIsMutable then copies it, and the built message
                // never sees later changes.
                final BooleanFilter result = new BooleanFilter(
                        this);
                if (this.valueBuilder_ == null) {
                    if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                        this.value_ = Collections
                                .unmodifiableList(this.value_);
                        this.bitField0_ = (this.bitField0_ & ~0x00000001);
                    }
                    result.value_ = this.value_;
                } else {
                    result.value_ = this.valueBuilder_.build();
                }
                onBuilt();
                return result;
            }

            private int bitField0_;

            // repeated .yandex.maps.search.business.BooleanFilter.Value value = 1;
            private List<Value> value_ = Collections.emptyList();

            /**
             * Bit 0 of bitField0_ means value_ is a private ArrayList this builder may change.
             * When the bit is clear, value_ may be the shared empty list or a list already handed
             * to a built message, so it is copied first. For example, after build() a later
             * addValue copies the list and leaves the built message as it was.
             */
            private void ensureValueIsMutable() {
                if (!((this.bitField0_ & 0x00000001) == 0x00000001)) {
                    this.value_ = new ArrayList<BooleanFilter.Value>(
                            this.value_);
                    this.bitField0_ = (this.bitField0_ | 0x00000001);
                }
            }

            private RepeatedFieldBuilder<BooleanFilter.Value, BooleanFilter.Value.Builder, BooleanFilter.ValueOrBuilder> valueBuilder_;

            /**
             * In list mode this returns a read-only view. Callers cannot bypass
             * ensureValueIsMutable and change a list that may be shared with a built message.
             */
            @Override
            public final List<BooleanFilter.Value> getValueList() {
                if (this.valueBuilder_ == null) {
                    return Collections.unmodifiableList(this.value_);
                } else {
                    return this.valueBuilder_.getMessageList();
                }
            }

            @Override
            public final int getValueCount() {
                if (this.valueBuilder_ == null) {
                    return this.value_.size();
                } else {
                    return this.valueBuilder_.getCount();
                }
            }

            @Override
            public final BooleanFilter.Value getValue(
                    final int index) {
                if (this.valueBuilder_ == null) {
                    return this.value_.get(index);
                } else {
                    return this.valueBuilder_.getMessage(index);
                }
            }

            /**
             * A null element is rejected up front in list mode. In nested-builder mode the check
             * is left to the RepeatedFieldBuilder. An index outside 0..count-1 throws from
             * List.set.
             */
            public final BooleanFilter.Builder setValue(
                    final int index,
                    final BooleanFilter.Value value) {
                if (this.valueBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureValueIsMutable();
                    this.value_.set(index, value);
                    onChanged();
                } else {
                    this.valueBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * builderForValue.build() is called at this point. Later edits to that builder do not
             * reach this list, and an uninitialized value throws from build() here.
             */
            public final BooleanFilter.Builder setValue(
                    final int index,
                    final BooleanFilter.Value.Builder builderForValue) {
                if (this.valueBuilder_ == null) {
                    ensureValueIsMutable();
                    this.value_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.valueBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public final BooleanFilter.Builder addValue(
                    final BooleanFilter.Value value) {
                if (this.valueBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureValueIsMutable();
                    this.value_.add(value);
                    onChanged();
                } else {
                    this.valueBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * The index may equal the current count, which appends at the end. A larger index
             * throws from List.add.
             */
            public final BooleanFilter.Builder addValue(
                    final int index,
                    final BooleanFilter.Value value) {
                if (this.valueBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureValueIsMutable();
                    this.value_.add(index, value);
                    onChanged();
                } else {
                    this.valueBuilder_.addMessage(index, value);
                }
                return this;
            }

            public final BooleanFilter.Builder addValue(
                    final BooleanFilter.Value.Builder builderForValue) {
                if (this.valueBuilder_ == null) {
                    ensureValueIsMutable();
                    this.value_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.valueBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public final BooleanFilter.Builder addValue(
                    final int index,
                    final BooleanFilter.Value.Builder builderForValue) {
                if (this.valueBuilder_ == null) {
                    ensureValueIsMutable();
                    this.value_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.valueBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * The list is made mutable before the bulk add, so the elements are appended to this
             * builder's private copy rather than to a list shared with a built message.
             */
            public final BooleanFilter.Builder addAllValue(
                    final Iterable<? extends BooleanFilter.Value> values) {
                if (this.valueBuilder_ == null) {
                    ensureValueIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.value_);
                    onChanged();
                } else {
                    this.valueBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * This matches clear() for the value field, but it also calls onChanged so that a
             * parent builder is told about the change.
             */
            public final BooleanFilter.Builder clearValue() {
                if (this.valueBuilder_ == null) {
                    this.value_ = Collections.emptyList();
                    this.bitField0_ = (this.bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    this.valueBuilder_.clear();
                }
                return this;
            }

            /**
             * The list is copied first even though this only removes an element. value_ may be the
             * read-only list shared with an earlier build.
             */
            public final BooleanFilter.Builder removeValue(
                    final int index) {
                if (this.valueBuilder_ == null) {
                    ensureValueIsMutable();
                    this.value_.remove(index);
                    onChanged();
                } else {
                    this.valueBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Asking for element builders switches the field to nested-builder mode for good.
             */
            public final BooleanFilter.Value.Builder getValueBuilder(
                    final int index) {
                return (BooleanFilter.Value.Builder) getValueFieldBuilder().getBuilder(index);
            }

            @Override
            public final BooleanFilter.ValueOrBuilder getValueOrBuilder(
                    final int index) {
                if (this.valueBuilder_ == null) {
                    return this.value_.get(index);
                } else {
                    return this.valueBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public final List<? extends BooleanFilter.ValueOrBuilder> getValueOrBuilderList() {
                if (this.valueBuilder_ != null) {
                    return this.valueBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(this.value_);
                }
            }

            /**
             * This appends a default Value and returns its live builder. Changes made through that
             * builder show up in the next build, and the field stays in nested-builder mode.
             */
            public final BooleanFilter.Value.Builder addValueBuilder() {
                return (BooleanFilter.Value.Builder) getValueFieldBuilder().addBuilder(
                        BooleanFilter.Value.getDefaultInstance());
            }

            public final BooleanFilter.Value.Builder addValueBuilder(
                    final int index) {
                return (BooleanFilter.Value.Builder) getValueFieldBuilder().addBuilder(index,
                        BooleanFilter.Value.getDefaultInstance());
            }

            public final List<BooleanFilter.Value.Builder> getValueBuilderList() {
                return getValueFieldBuilder().getBuilderList();
            }

            /**
             * This switches the field to nested-builder mode for the rest of the builder's life.
             * The current list and its ownership bit are handed to the RepeatedFieldBuilder, and
             * value_ is set to null. From then on every accessor must take the valueBuilder_
             * branch; reading value_ directly here would throw a NullPointerException.
             */
            private RepeatedFieldBuilder<BooleanFilter.Value, BooleanFilter.Value.Builder, BooleanFilter.ValueOrBuilder> getValueFieldBuilder() {
                if (this.valueBuilder_ == null) {
                    this.valueBuilder_ = new RepeatedFieldBuilder<BooleanFilter.Value, BooleanFilter.Value.Builder, BooleanFilter.ValueOrBuilder>(
                            this.value_,
                            ((this.bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(), this.isClean());
                    // value_ is nulled so that valueBuilder_ is the only holder of the elements.
                    // Otherwise two copies could drift apart.
                    this.value_ = null;
                }
                return this.valueBuilder_;
            }
        }

        // repeated .yandex.maps.search.business.BooleanFilter.Value value = 1;
        public static final int VALUE_FIELD_NUMBER = 1;
        /**
         * In a built message this list is read-only or the shared empty list. The getters below
         * return it without copying.
         */
        private List<Value> value_;

        @Override
        public final List<BooleanFilter.Value> getValueList() {
            return this.value_;
        }

        @Override
        public final List<? extends BooleanFilter.ValueOrBuilder> getValueOrBuilderList() {
            return this.value_;
        }

        @Override
        public final int getValueCount() {
            return this.value_.size();
        }

        @Override
        public final BooleanFilter.Value getValue(
                final int index) {
            return this.value_.get(index);
        }

        @Override
        public final BooleanFilter.ValueOrBuilder getValueOrBuilder(
                final int index) {
            return this.value_.get(index);
        }

        private void initFields() {
            this.value_ = Collections.emptyList();
        }

        public static BooleanFilter parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BooleanFilter parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data,
                    extensionRegistry);
        }

        public static BooleanFilter parseFrom(
                final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BooleanFilter parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data,
                    extensionRegistry);
        }

        public static BooleanFilter parseFrom(
                final InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static BooleanFilter parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input,
                    extensionRegistry);
        }

        public static BooleanFilter parseDelimitedFrom(
                final InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static BooleanFilter parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input,
                    extensionRegistry);
        }

        public static BooleanFilter parseFrom(
                final CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static BooleanFilter parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input,
                    extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The result starts as a builder copy of the given message and can then be changed without
         * affecting it.
         */
        public static Builder newBuilder(
                final BooleanFilter type) {
            return newBuilder()
                    .mergeFrom(type);
        }

        public final Message.Builder toBuilder() {
            return toBuilder_2();
        }

        public final BooleanFilter.Builder toBuilder_2() {
            return newBuilder(this);
        }

        /**
         * Builders created here report their changes to the parent, so the enclosing builder is
         * marked as changed.
         */
        @Override
        protected final BooleanFilter.Builder newBuilderForType(
                final GeneratedMessage.BuilderParent parent) {
            final BooleanFilter.Builder builder = new BooleanFilter.Builder(
                    parent);
            return builder;
        }

        static {
            // initFields must run right after construction. Otherwise the default instance's
            // value_ stays null and getValueCount throws.
            defaultInstance = new BooleanFilter(true);
            defaultInstance.initFields();
        }

    public static final class Value extends
        GeneratedMessage implements ValueOrBuilder {
      // Use Value.newBuilder() to construct.
      private Value(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      /**
       * Used only for the default instance, which skips builder state and gets its unknown fields
       * from UnknownFieldSet.getDefaultInstance().
       */
      private Value(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      private static final Value defaultInstance;
      public static Value getDefaultInstance() {
        return defaultInstance;
      }

      public final MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
      }

      @Override
      public final Value getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_Value_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Value.class, Value.Builder.class);
      }

      // Parses through a builder so that the partial message is attached to a thrown exception.
      public static Parser<Value> PARSER =
          new AbstractParser<Value>() {
        @Override
        public final Value parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          Value.Builder builder = Value.newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // A failed parse still hands back what was read so far: the partial message rides on
            // the exception, so callers can inspect the fields that arrived before the error.
            e.setUnfinishedMessage(builder.buildPartial());
            throw e;
          } catch (IOException e) {
            // Any other I/O failure is rewrapped as InvalidProtocolBufferException so the parser
            // surface throws one exception type, again carrying the partial message.
            InvalidProtocolBufferException wrapped =
                new InvalidProtocolBufferException(e.getMessage());
            wrapped.setUnfinishedMessage(builder.buildPartial());
            throw wrapped;
          }
          // buildPartial, not build, so a message missing fields is still returned here; the
          // checked parseFrom paths of AbstractParser apply the initialization check on top of
          // this.
          return builder.buildPartial();
        }
      };

      public static Value parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }

      public static Value parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static Value parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Value parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Value parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static Value parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Value parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static Value parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Value parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Value parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      @Override
      public final Parser<Value> getParserForType() {
        return PARSER;
      }

      private int bitField0_;
      // bool value = 1;
      public static final int VALUE_FIELD_NUMBER = 1;
      private boolean value_;
      @Override
      public final boolean hasValue() {
        // Bit 0x1 of bitField0_ records whether value was set, separately from its boolean
        // content, so an explicit false is distinguishable from unset.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public final boolean getValue() {
        return value_;
      }

      // bool selected = 2;
      public static final int SELECTED_FIELD_NUMBER = 2;
      private boolean selected_;
      @Override
      public final boolean hasSelected() {
        // Bit 0x2 tracks presence of selected, independent of bit 0x1.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public final boolean getSelected() {
        return selected_;
      }

      private void initFields() {
        value_ = false;
        selected_ = false;
      }

      public static Value.Builder newBuilder() { return Value.Builder.create(); }
      public final MessageLite.Builder newBuilderForType_2() { return newBuilderForType(); }
      @Override
      public final Value.Builder newBuilderForType() { return newBuilder(); }
      /**
       * Starts from an empty builder and merges the prototype, so the result is a copy that can be
       * changed without touching the prototype.
       */
      public static Value.Builder newBuilder(Value prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public final Message.Builder toBuilder() { return toBuilder_2(); }
      public final Value.Builder toBuilder_2() { return newBuilder(this); }

      @Override
      protected final Value.Builder newBuilderForType(
          GeneratedMessage.BuilderParent parent) {
        return new Value.Builder(parent);
      }
      /**
       * Protobuf type {@code yandex.maps.search.business.BooleanFilter.Value}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Value.Builder>
         implements ValueOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor;
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_Value_fieldAccessorTable
              .ensureFieldAccessorsInitialized(Value.class, Value.Builder.class);
        }

        // Construct using Value.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            GeneratedMessage.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * Empty hook: no nested field builders exist for these scalar fields.
         */
        private void maybeForceBuilderInitialization() {
          if (Value.alwaysUseFieldBuilders) {
          }
        }
        private static Value.Builder create() {
          return new Value.Builder();
        }

        public final Message.Builder clear_2() {
          return clear();
        }

        public final MessageLite.Builder clear_3() {
          return clear();
        }

        /**
         * Each field is reset to its default and its presence bit cleared together; resetting one
         * without the other would make hasValue or hasSelected disagree with the stored value.
         */
        @Override
        public final Value.Builder clear() {
          super.clear();
          value_ = false;
          bitField0_ = (bitField0_ & ~0x00000001);
          selected_ = false;
          bitField0_ = (bitField0_ & ~0x00000002);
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

        @Override
        public final Builder clone() {
          return clone_5();
        }

        public final Value.Builder clone_5() {
          // Clones through buildPartial so that a builder with unset fields can still be copied
          // without an exception.
          return create().mergeFrom(buildPartial());
        }

        @Override
        public final Descriptors.Descriptor
            getDescriptorForType() {
          return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor;
        }

        public final MessageLite getDefaultInstanceForType_2() {
          return getDefaultInstanceForType();
        }

        @Override
        public final Value getDefaultInstanceForType() {
          return Value.getDefaultInstance();
        }

        public final MessageLite build_2() {
          return build();
        }

        /**
         * build rejects a result whose isInitialized check fails; with only optional bool fields
         * here, use buildPartial when a possibly incomplete message is acceptable.
         */
        @Override
        public final Value build() {
          Value result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public final MessageLite buildPartial_2() {
          return buildPartial();
        }

        /**
         * Only presence bits that are set in the builder are copied, one by one, into a fresh
         * mask; the field values are copied regardless, so an unset field carries its cleared
         * default of false.
         */
        @Override
        public final Value buildPartial() {
          Value result = new Value(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.value_ = value_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.selected_ = selected_;
          // Presence mask is written last, after both values, so hasValue and hasSelected on the
          // result reflect exactly the bits set in the builder at build time.
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        private int bitField0_;

        // bool value = 1;
        private boolean value_ ;
        @Override
        public final boolean hasValue() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public final boolean getValue() {
          return value_;
        }
        /**
         * Setting a value, even false, marks the field present; clearValue is the only way to make
         * hasValue false again.
         */
        public final Value.Builder setValue(boolean value) {
          bitField0_ |= 0x00000001;
          value_ = value;
          onChanged();
          return this;
        }
        /**
         * Clearing drops the presence bit and restores the default, so getValue returns false
         * afterwards.
         */
        public final Value.Builder clearValue() {
          bitField0_ = (bitField0_ & ~0x00000001);
          value_ = false;
          onChanged();
          return this;
        }

        // bool selected = 2;
        private boolean selected_ ;
        @Override
        public final boolean hasSelected() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public final boolean getSelected() {
          return selected_;
        }
        public final Value.Builder setSelected(boolean value) {
          bitField0_ |= 0x00000002;
          selected_ = value;
          onChanged();
          return this;
        }
        public final Value.Builder clearSelected() {
          bitField0_ = (bitField0_ & ~0x00000002);
          selected_ = false;
          onChanged();
          return this;
        }
      }

      static {
        // The default instance is built with the no-init constructor, so its fields start unset
        // and initFields then fills in the defaults; getDefaultInstance returns this single shared
        // object.
        defaultInstance = new Value(true);
        defaultInstance.initFields();
      }
    }
    }
  public static final class EnumItem extends
      GeneratedMessage implements EnumItemOrBuilder {
    // Use EnumItem.newBuilder() to construct.
    private EnumItem(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor for the default instance only; fields are filled by initFields in the static
     * block.
     */
    private EnumItem(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final EnumItem defaultInstance;
    public static EnumItem getDefaultInstance() {
      return defaultInstance;
    }

    public final MessageLite getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }

    @Override
    public final EnumItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return BusinessProtos.internal_static_yandex_maps_search_business_EnumItem_descriptor;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusinessProtos.internal_static_yandex_maps_search_business_EnumItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(EnumItem.class, EnumItem.Builder.class);
    }

    // Parses through a builder so that the partial message is attached to a thrown exception.
    public static Parser<EnumItem> PARSER =
        new AbstractParser<EnumItem>() {
      @Override
      public final EnumItem parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        EnumItem.Builder builder = EnumItem.newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          e.setUnfinishedMessage(builder.buildPartial());
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException wrapped =
              new InvalidProtocolBufferException(e.getMessage());
          wrapped.setUnfinishedMessage(builder.buildPartial());
          throw wrapped;
        }
        return builder.buildPartial();
      }
    };

    public static EnumItem parseDelimitedFrom(InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static EnumItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static EnumItem parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static EnumItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EnumItem parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static EnumItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EnumItem parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static EnumItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EnumItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static EnumItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public final Parser<EnumItem> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // string id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    private Object id_;
    @Override
    public final boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * The field holds either a String or a ByteString. Decoded text is cached back into id_ only
     * when bs.isValidUtf8() holds, so bytes that fail that test are decoded again on every call and the raw
     * bytes are kept for getIdBytes.
     */
    @Override
    public final String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    @Override
    public final ByteString
        getIdBytes() {
      // Converting caches the ByteString in place of the String, so after this call getId takes
      // the decode path; both getters swap the stored form, and the message stays logically
      // unchanged.
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private Object name_;
    @Override
    public final boolean hasName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same caching rule as getId: name_ is replaced by the String only when bs.isValidUtf8() holds for the
     * bytes.
     */
    @Override
    public final String getName() {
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
    @Override
    public final ByteString
        getNameBytes() {
      // Same swap as getIdBytes: the ByteString replaces the cached String in name_.
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      id_ = "";
      name_ = "";
    }

    public static EnumItem.Builder newBuilder() { return EnumItem.Builder.create(); }
    public final MessageLite.Builder newBuilderForType_2() { return newBuilderForType(); }
    @Override
    public final EnumItem.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copy-by-merge, as for Value: the prototype is never modified.
     */
    public static EnumItem.Builder newBuilder(EnumItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public final Message.Builder toBuilder() { return toBuilder_2(); }
    public final EnumItem.Builder toBuilder_2() { return newBuilder(this); }

    @Override
    protected final EnumItem.Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return new EnumItem.Builder(parent);
    }
    /**
     * Protobuf type {@code yandex.maps.search.business.EnumItem}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<EnumItem.Builder>
       implements EnumItemOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return BusinessProtos.internal_static_yandex_maps_search_business_EnumItem_descriptor;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BusinessProtos.internal_static_yandex_maps_search_business_EnumItem_fieldAccessorTable
            .ensureFieldAccessorsInitialized(EnumItem.class, EnumItem.Builder.class);
      }

      // Construct using EnumItem.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (EnumItem.alwaysUseFieldBuilders) {
        }
      }
      private static EnumItem.Builder create() {
        return new EnumItem.Builder();
      }

      public final Message.Builder clear_2() {
        return clear();
      }

      public final MessageLite.Builder clear_3() {
        return clear();
      }

      /**
       * Resets both strings to "" and clears their presence bits, matching the defaults set by
       * initFields.
       */
      @Override
      public final EnumItem.Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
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

      @Override
      public final Builder clone() {
        return clone_5();
      }

      public final EnumItem.Builder clone_5() {
        // Same as the Value clone: buildPartial avoids the initialization check, so partial
        // builders can be cloned.
        return create().mergeFrom(buildPartial());
      }

      @Override
      public final Descriptors.Descriptor
          getDescriptorForType() {
        return BusinessProtos.internal_static_yandex_maps_search_business_EnumItem_descriptor;
      }

      public final MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
      }

      @Override
      public final EnumItem getDefaultInstanceForType() {
        return EnumItem.getDefaultInstance();
      }

      public final MessageLite build_2() {
        return build();
      }

      @Override
      public final EnumItem build() {
        EnumItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public final MessageLite buildPartial_2() {
        return buildPartial();
      }

      /**
       * Same rule as the Value builder: values are copied as they stand, including an unset
       * field's default "", and presence is taken only from the builder's bits.
       */
      @Override
      public final EnumItem buildPartial() {
        EnumItem result = new EnumItem(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // id_ may be a String or a ByteString here; the message accepts either form and converts
        // lazily in its getters.
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      private int bitField0_;

      // string id = 1;
      private Object id_ = "";
      @Override
      public final boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, the builder caches the decoded String unconditionally, without
       * checking bs.isValidUtf8(); the original bytes are dropped from the builder after this call.
       */
      @Override
      public final String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Encodes and caches the bytes; buildPartial copies whichever form id_ holds at that moment
       * into the built message.
       */
      @Override
      public final ByteString
          getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected up front; to unset the field use clearId, which also resets presence.
       */
      public final EnumItem.Builder setId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      public final EnumItem.Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Default is read from the default instance, whose initFields set it to "".
        id_ = EnumItem.getDefaultInstance().getId();
        onChanged();
        return this;
      }
      /**
       * Accepts raw bytes without decoding them; any decoding happens later, when getId is called.
       */
      public final EnumItem.Builder setIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }

      // string name = 2;
      private Object name_ = "";
      @Override
      public final boolean hasName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public final String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearName is the way to unset.
       */
      public final EnumItem.Builder setName(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
      }
      public final EnumItem.Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = EnumItem.getDefaultInstance().getName();
        onChanged();
        return this;
      }
      /**
       * Stores bytes as given; they are decoded lazily by getName.
       */
      public final EnumItem.Builder setNameBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
      }
    }

    static {
      // Same pattern for EnumItem: a shared default instance whose id and name are "" with no
      // presence bits set.
      defaultInstance = new EnumItem(true);
      defaultInstance.initFields();
    }
  }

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
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(newBuilder.buildPartial());
                    throw e;
                } catch (IOException e2) {
                    InvalidProtocolBufferException ex=new InvalidProtocolBufferException(e2.getMessage());
                    ex.setUnfinishedMessage(newBuilder.buildPartial());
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

            public final Builder clone() {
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
                return internal_static_yandex_maps_search_business_Category_fieldAccessorTable.ensureFieldAccessorsInitialized(Category.class, Builder.class);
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
                return create().mergeFrom(buildPartial());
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
                String str = ((ByteString) obj).toStringUtf8();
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
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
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
                String str = ((ByteString) obj).toStringUtf8();
                this.klass_ = str;
                return str;
            }

            public final ByteString getKlassBytes() {
                Object obj = this.klass_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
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
            return newBuilder().mergeFrom(category);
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
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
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
            String str = ((ByteString) obj).toStringUtf8();
            // the decoded string is cached only when the bytes are valid UTF-8
            if (((ByteString) obj).isValidUtf8()) {
                this.name_ = str;
            }
            return str;
        }

        public final ByteString getNameBytes() {
            Object obj = this.name_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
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
            String str = ((ByteString) obj).toStringUtf8();
            if (((ByteString) obj).isValidUtf8()) {
                this.klass_ = str;
            }
            return str;
        }

        public final ByteString getKlassBytes() {
            Object obj = this.klass_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.klass_ = bytes;
            return bytes;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_yandex_maps_search_business_Category_descriptor;
        }

        public final FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_yandex_maps_search_business_Category_fieldAccessorTable.ensureFieldAccessorsInitialized(Category.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
    }
}
