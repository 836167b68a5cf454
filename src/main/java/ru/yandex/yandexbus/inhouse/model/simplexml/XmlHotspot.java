/*
 * Simple XML mapping for a hotspot list: XmlRoot matches a ymaps root, its GeoObjectCollection
 * holds featureMembers, and each GeoObject entry there becomes an XmlHotspot. A hotspot takes its
 * name directly, its id from metaDataProperty/HotspotMetaData and its position from Point/pos.
 * strict = false lets elements not mapped here pass without failing the read.
 */
package ru.yandex.yandexbus.inhouse.model.simplexml;

import com.yandex.mapkit.geometry.Point;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(strict = false)
public final class XmlHotspot {

    @Element(name = "name")
    public String name;

    @Element(name = "id")
    @Path("metaDataProperty/HotspotMetaData")
    public String id;

    @Element(name = "pos")
    @Path("Point")
    public Point pos;

    @Root(name = "ymaps", strict = false)
    public static final class XmlRoot {

        @Element(name = "GeoObjectCollection")
        public XmlGeoObjectCollection geoCollection;

    }

    @Root(strict = false)
    public static final class XmlGeoObjectCollection {

        @ElementList(entry = "GeoObject", name = "featureMembers")
        public List<XmlHotspot> hotspots;

    }

}
