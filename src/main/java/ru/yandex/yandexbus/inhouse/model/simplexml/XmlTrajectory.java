/*
 * Simple XML mapping for vehicle trajectories: under a ymaps root, one GeoObjectCollection lists
 * featureMembers, and each nested GeoObjectCollection becomes an XmlTrajectory. A trajectory's own
 * featureMembers are GeoObject segments, each with a LineString posList and a duration. The
 * transport's name, type, id, type list and essential stops come from
 * metaDataProperty/VehicleMetaData/Transport, and non-strict roots skip anything unmapped.
 */
package ru.yandex.yandexbus.inhouse.model.simplexml;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(strict = false)
public final class XmlTrajectory {

    @ElementList(entry = "GeoObject", name = "featureMembers")
    public List<XmlTrajectorySegment> segments;

    @ElementList(entry = "StopMetaData", name = "EssentialStops")
    @Path("metaDataProperty/VehicleMetaData/Transport")
    public List<XmlStop> essentialStops;

    @Element(name = "name")
    @Path("metaDataProperty/VehicleMetaData/Transport")
    public String name;

    @Element(name = "type")
    @Path("metaDataProperty/VehicleMetaData/Transport")
    public String type;

    @Element(name = "id")
    @Path("metaDataProperty/VehicleMetaData/Transport")
    public String threadId;

    @ElementList(entry = "String", name = "Types")
    @Path("metaDataProperty/VehicleMetaData/Transport")
    public List<String> types;

    @Element(name = "id")
    @Path("metaDataProperty/VehicleMetaData")
    public String vehicleId;

    @Root(name = "ymaps", strict = false)
    public static final class XmlRoot {

        @Element(name = "GeoObjectCollection")
        public XmlGeoObjectCollection geoCollection;

    }

    @Root(strict = false)
    public static final class XmlGeoObjectCollection {

        @ElementList(entry = "GeoObjectCollection", name = "featureMembers")
        public List<XmlTrajectory> trajectories;

    }

    @Root(strict = false)
    public static final class XmlTrajectorySegment {

        @Element(name = "posList")
        @Path("LineString")
        public PointArray polyline;

        /**
         * Simple XML treats annotated elements as required by default, so a segment without a
         * duration fails the read instead of defaulting to 0.
         */
        @Element(name = "duration")
        @Path("metaDataProperty/TrajectorySegmentMetaData")
        public int duration;

    }

    @Root(strict = false)
    public static final class XmlStop {

        @Element(name = "id")
        public String id;

        @Element(name = "name")
        public String name;

    }

}
