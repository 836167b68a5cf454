/*
 * Simple XML binding for a single vehicle response. XmlRoot reaches the vehicle through the
 * collection's feature members. The vehicle's metadata gives its type, name, thread id, its own id
 * and a list of type strings, and its feature members list its stops, each with an estimated
 * arrival in text and as a date and a position.
 */
package ru.yandex.yandexbus.inhouse.model.simplexml;

import com.yandex.mapkit.geometry.Point;

import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(strict = false)
public final class XmlVehicle {

    @Element(name = "type")
    @Path("metaDataProperty/VehicleMetaData/Transport")
    public String type;

    @Element(name = "name")
    @Path("metaDataProperty/VehicleMetaData/Transport")
    public String name;

    /**
     * threadId and vehicleId both bind an element named id; only their paths tell them apart, the
     * transport's id against the vehicle metadata's own id.
     */
    @Element(name = "id")
    @Path("metaDataProperty/VehicleMetaData/Transport")
    public String threadId;

    @Element(name = "id")
    @Path("metaDataProperty/VehicleMetaData")
    public String vehicleId;

    @ElementList(name = "Types", entry = "String")
    @Path("metaDataProperty/VehicleMetaData/Transport")
    public List<String> types;

    /**
     * Every field of XmlStop is required, so a stop without an estimated arrival or a position
     * fails the parse.
     */
    @ElementList(name = "featureMembers", entry = "GeoObject")
    public List<XmlStop> stops;

    @Root(name = "ymaps", strict = false)
    public static final class XmlRoot {

        @Element(name = "GeoObjectCollection")
        @Path("GeoObjectCollection/featureMembers")
        public XmlVehicle vehicle;
    }

    @Root(strict = false)
    public static final class XmlStop {

        @Element(name = "name")
        @Path("metaDataProperty/StopMetaData")
        public String name;

        @Element(name = "id")
        @Path("metaDataProperty/StopMetaData")
        public String id;

        @Element(name = "text")
        @Path("metaDataProperty/StopMetaData/Event/Estimated")
        public String etaText;

        /**
         * eta holds the estimated value as a Date, while etaText keeps the text form of the same
         * estimate.
         */
        @Element(name = "value")
        @Path("metaDataProperty/StopMetaData/Event/Estimated")
        public Date eta;

        @Element(name = "pos")
        @Path("Point")
        public Point position;
    }
}
