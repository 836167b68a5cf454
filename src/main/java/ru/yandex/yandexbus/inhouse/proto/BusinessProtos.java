package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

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

    // Builds the file descriptor and wires the accessor tables and extensions of the business message types.
    static {
        String[] descriptorData = {
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                BusinessProtos.descriptor = root;
                BusinessProtos.internal_static_yandex_maps_search_business_Category_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(0);
                internal_static_yandex_maps_search_business_Category_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Category_descriptor, new String[] {
                        "Name", "Klass",
                });
                internal_static_yandex_maps_search_business_EnumItem_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(1);
                internal_static_yandex_maps_search_business_EnumItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_EnumItem_descriptor, new String[] {
                        "", "Name",
                });
                internal_static_yandex_maps_search_business_BooleanFilter_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(2);
                internal_static_yandex_maps_search_business_BooleanFilter_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_BooleanFilter_descriptor, new String[] {
                        "Value",
                });
                internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor = (Descriptors.Descriptor) internal_static_yandex_maps_search_business_BooleanFilter_descriptor.f().get(0);
                internal_static_yandex_maps_search_business_BooleanFilter_Value_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor, new String[] {
                        "Value", "Selected",
                });
                internal_static_yandex_maps_search_business_TimeFilter_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(3);
                internal_static_yandex_maps_search_business_TimeFilter_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_TimeFilter_descriptor, new String[] {
                        "Value",
                });
                internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor = (Descriptors.Descriptor) internal_static_yandex_maps_search_business_TimeFilter_descriptor.f().get(0);
                internal_static_yandex_maps_search_business_TimeFilter_Value_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor, new String[] {
                        "Value", "Selected",
                });
                internal_static_yandex_maps_search_business_EnumFilter_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(4);
                internal_static_yandex_maps_search_business_EnumFilter_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_EnumFilter_descriptor, new String[] {
                        "Value",
                });
                internal_static_yandex_maps_search_business_EnumFilter_Value_descriptor = (Descriptors.Descriptor) internal_static_yandex_maps_search_business_EnumFilter_descriptor.f().get(0);
                internal_static_yandex_maps_search_business_EnumFilter_Value_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_EnumFilter_Value_descriptor, new String[] {
                        "Value", "Selected",
                });
                internal_static_yandex_maps_search_business_Filter_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(5);
                internal_static_yandex_maps_search_business_Filter_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Filter_descriptor, new String[] {
                        "", "Name", "BooleanFilter", "TimeFilter", "EnumFilter",
                });
                internal_static_yandex_maps_search_business_GeocodeResult_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(6);
                internal_static_yandex_maps_search_business_GeocodeResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_GeocodeResult_descriptor, new String[] {
                        "Precision",
                });
                internal_static_yandex_maps_search_business_Phone_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(7);
                internal_static_yandex_maps_search_business_Phone_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Phone_descriptor, new String[] {
                        "Type", "Formatted", "Country", "Prefix", "Number", "", "Info",
                });
                internal_static_yandex_maps_search_business_Advert_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(8);
                internal_static_yandex_maps_search_business_Advert_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Advert_descriptor, new String[] {
                        "Text", "Title", "Extra", "Disclaimer", "Url",
                });
                internal_static_yandex_maps_search_business_Feature_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(9);
                internal_static_yandex_maps_search_business_Feature_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Feature_descriptor, new String[] {
                        "", "Value", "Name", "Aref",
                });
                internal_static_yandex_maps_search_business_Feature_Value_descriptor = (Descriptors.Descriptor) internal_static_yandex_maps_search_business_Feature_descriptor.f().get(0);
                internal_static_yandex_maps_search_business_Feature_Value_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Feature_Value_descriptor, new String[] {
                        "BooleanValue", "TextValue", "EnumValue",
                });
                internal_static_yandex_maps_search_business_Snippet_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(10);
                internal_static_yandex_maps_search_business_Snippet_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Snippet_descriptor, new String[] {
                        "FeatureRef",
                });
                internal_static_yandex_maps_search_business_Link_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(11);
                internal_static_yandex_maps_search_business_Link_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_Link_descriptor, new String[] {
                        "Link", "Type", "Aref",
                });
                internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(12);
                internal_static_yandex_maps_search_business_GeoObjectMetadata_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor, new String[] {
                        "", "Name", "Address", "Category", "Advert", "Phone", "OpenHours", "GeocodeResult", "Feature", "Snippet", "Link", "Distance",
                });
                internal_static_yandex_maps_search_business_RequestMetadata_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(13);
                internal_static_yandex_maps_search_business_RequestMetadata_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_RequestMetadata_descriptor, new String[] {
                        "Text", "BoundedBy", "Results",
                });
                internal_static_yandex_maps_search_business_ResponseMetadata_descriptor = (Descriptors.Descriptor) BusinessProtos.getDescriptor().d().get(14);
                internal_static_yandex_maps_search_business_ResponseMetadata_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_yandex_maps_search_business_ResponseMetadata_descriptor, new String[] {
                        "Request", "Found", "Sort", "Category", "Filter",
                });
                rESPONSEMETADATA.a((Descriptors.FieldDescriptor) BusinessProtos.descriptor.f().get(0));
                gEOOBJECTMETADATA.a((Descriptors.FieldDescriptor) BusinessProtos.descriptor.f().get(1));
                return null;
            }
        };
        Descriptors.FileDescriptor.a(descriptorData,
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
}
