/*
 * Builds a GeoObjectMetadata with a name, a phone, a category and a boolean feature and checks two
 * round trips: its own bytes parse back to an equal message, and the same message set as the
 * gEOOBJECTMETADATA extension of a Metadata parses back equal through getExtension. The second
 * parse needs an ExtensionRegistry holding that extension, because protobuf otherwise keeps the
 * field as unknown and getExtension gives the default instance, failing the assert.
 */
package ru.yandex.yandexbus.inhouse.proto;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ExtensionRegistry;

import org.junit.Test;

/** A business's metadata as the search sends it: the given BusinessProtos read back as such and through the Metadata extension. */
public class BusinessProtosTest {
    @Test
    public void geoObjectMetadataRoundTripsAlsoAsMetadataExtension() throws Exception {
        BusinessProtos.GeoObjectMetadata business = BusinessProtos.GeoObjectMetadata.newBuilder()
                .setName("Cafe")
                .addPhone(BusinessProtos.Phone.newBuilder().setType(BusinessProtos.Phone.Type.PHONE).setFormatted("+7 495 000-00-00").build())
                .addCategory(BusinessProtos.Category.newBuilder().setName("Cafe").setKlass("cafe").build())
                .addFeature(BusinessProtos.Feature.newBuilder().setId("wifi")
                        .setValue(BusinessProtos.Feature.Value.newBuilder().setBooleanValue(true)).build())
                .build();
        // Message equality compares every field, so any field lost in the bytes fails here.
        assertEquals(business, BusinessProtos.GeoObjectMetadata.parseFrom(business.toByteArray()));

        byte[] bytes = MetadataProtos.Metadata.newBuilder().setExtension(BusinessProtos.gEOOBJECTMETADATA, business).build().toByteArray();
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(BusinessProtos.gEOOBJECTMETADATA);
        assertEquals(business, MetadataProtos.Metadata.parseFrom(bytes, registry).getExtension(BusinessProtos.gEOOBJECTMETADATA));
    }
}
