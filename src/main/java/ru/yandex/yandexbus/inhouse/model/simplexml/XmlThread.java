/*
 * Simple XML binding for a thread response. XmlRoot holds the collection, whose nested thread
 * metadata gives the thread id, name, type and envelope plus its essential stops. The collection's
 * feature members are parsed as XmlThread entries, each carrying a stop name and id, a
 * description, a point or a polyline. Roots marked strict = false ignore elements that have no
 * matching field.
 */
package ru.yandex.yandexbus.inhouse.model.simplexml;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(strict = false)
public final class XmlThread {

    /**
     * Every element of a feature member is optional, so a member missing any of them still parses
     * with that field left null.
     */
    @Element(name = "name", required = false)
    @Path("metaDataProperty/StopMetaData")
    public String name;

    @Element(name = "id", required = false)
    @Path("metaDataProperty/StopMetaData")
    public String stopId;

    @Element(name = "description", required = false)
    public String description;

    @Element(name = "pos", required = false)
    @Path("Point")
    public Point point;

    @Element(name = "posList", required = false)
    @Path("LineString")
    public PointArray polyline;

    @Root(name = "ymaps", strict = false)
    public static final class XmlRoot {

        @Element(name = "GeoObjectCollection")
        public XmlGeoObjectCollection geoCollection;
    }

    @Root(strict = false)
    public static final class XmlGeoObjectCollection {
        /**
         * Essential stops are read from inside the nested thread metadata, not from the feature
         * members list.
         */
        @ElementList(name = "EssentialStops", entry = "StopMetaData")
        @Path("featureMembers/GeoObjectCollection/metaDataProperty/ThreadMetaData")
        public List<XmlStop> essentialStops;

        @ElementList(name = "featureMembers", entry = "GeoObject")
        @Path("featureMembers/GeoObjectCollection")
        public List<XmlThread> threads;

        /**
         * The id, name, type and envelope elements are required, so a document lacking any of them
         * fails to parse.
         */
        @Element(name = "id")
        @Path("featureMembers/GeoObjectCollection/metaDataProperty/ThreadMetaData")
        public String id;

        @Element(name = "name")
        @Path("featureMembers/GeoObjectCollection/metaDataProperty/ThreadMetaData")
        public String name;

        @Element(name = "type")
        @Path("featureMembers/GeoObjectCollection/metaDataProperty/ThreadMetaData")
        public String type;

        @Element(name = "Envelope")
        @Path("featureMembers/GeoObjectCollection/boundedBy")
        public BoundingBox boundedBy;
    }

    @Root(strict = false)
    public static final class XmlStop {

        /**
         * Both name and id are required in each essential stop entry.
         */
        @Element(name = "name")
        public String name;

        @Element(name = "id")
        public String id;

    }
}
