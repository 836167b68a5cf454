/*
 * Models a transit vehicle on a route and builds lists of them from an XML transport response,
 * with JSON helpers for stops, trajectory segments and coordinates. parseXml fills the identity
 * fields, the essential stops and a trajectory of timed coordinate segments. splitTrajectory can
 * then break each multi-point segment into two-point pieces that share the original duration by
 * distance. idIn filters vehicles against a list of ids, getStartPoint reads the first trajectory
 * point, and the Parcelable members carry only the identity and estimate strings between
 * components.
 */
package ru.yandex.yandexbus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.mapkit.geometry.Point;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ru.yandex.yandexbus.utils.util.GeoUtil;
import ru.yandex.yandexbus.utils.util.XMLUtil;

public class Vehicle implements Parcelable {

    public String id;
    public String name;
    public String type;
    public String threadId;
    public String estimated;
    public String scheduleTime;
    public String frequency;
    public int frequencyValue;
    public String color;
    public String estimatedVehicleId;
    public List<Hotspot> essentialStops;
    /**
     * Timed coordinate segments in path order; parseXml fills it and splitTrajectory replaces it
     * with a finer list.
     */
    public List<Geometry> trajectory;

    public Vehicle() {
    }

    /**
     * Maps the type string to an integer code by exact, case-sensitive match: bus and suburban
     * share 1, minibus gives 8, tramway 4 and trolleybus 2; null or any other string gives -1.
     */
    public int getTypeInt() {
        if (type != null) {
            if (type.equals("bus") || type.equals("suburban")) {
                return 1;
            } else if (type.equals("minibus")) {
                return 8;
            } else if (type.equals("tramway")) {
                return 4;
            } else if (type.equals("trolleybus")) {
                return 2;
            }
        }
        return -1;
    }

    /**
     * Returns the vehicles found, never null, so an unparseable document gives an empty list. Any
     * exception while reading, such as a missing element or a bad number, ends parsing and returns
     * the vehicles completed so far, because a vehicle is added only after all its parts are read.
     */
    public static List<Vehicle> parseXml(InputStream response) {
        Document doc = XMLUtil.parse(response);
        List<Vehicle> vehicles = new ArrayList<>();
        if (doc != null) {
            try {
                NodeList items = doc.getElementsByTagName("ym:GeoObjectCollection");
                // Starts at index 1, so the first ym:GeoObjectCollection in document order never
                // becomes a vehicle.
                for (int i = 1; i < items.getLength(); i++) {
                    Vehicle v = new Vehicle();
                    Element node = (Element) items.item(i);
                    Element t = (Element) node.getElementsByTagName("mt:Transport").item(0);
                    // Only collections holding an mt:id element yield a vehicle; its id is the
                    // first mt:id anywhere inside the collection, while threadId is the first one
                    // inside mt:Transport.
                    if (node.getElementsByTagName("mt:id").getLength() > 0) {
                        v.id = node.getElementsByTagName("mt:id").item(0).getChildNodes().item(0).getNodeValue();
                        v.name = t.getElementsByTagName("mt:name").item(0).getChildNodes().item(0).getNodeValue();
                        v.type = t.getElementsByTagName("mt:type").item(0).getChildNodes().item(0).getNodeValue();
                        v.threadId = t.getElementsByTagName("mt:id").item(0).getChildNodes().item(0).getNodeValue();
                        NodeList stopsList = t.getElementsByTagName("mt:StopMetaData");
                        v.essentialStops = new ArrayList<>();
                        for (int j = 0; j < stopsList.getLength(); j++) {
                            Element s = (Element) stopsList.item(j);
                            Hotspot stop = new Hotspot();
                            stop.id = s.getElementsByTagName("mt:id").item(0).getChildNodes().item(0).getNodeValue();
                            stop.name = s.getElementsByTagName("mt:name").item(0).getChildNodes().item(0).getNodeValue();
                            v.essentialStops.add(stop);
                        }
                        v.trajectory = new ArrayList<>();
                        NodeList trajectoryList = node.getElementsByTagName("ym:GeoObject");
                        for (int j = 0; j < trajectoryList.getLength(); j++) {
                            Element trajectory = (Element) trajectoryList.item(j);
                            Geometry geometry = new Geometry();
                            // Each ym:GeoObject under the collection becomes one trajectory
                            // segment with an integer duration and its posList points.
                            geometry.duration = Integer.parseInt(trajectory.getElementsByTagName("mt:duration").item(0).getChildNodes().item(0).getNodeValue());
                            geometry.coordinates = new ArrayList<>();
                            String geoPointsStr = trajectory.getElementsByTagName("gml:posList").item(0).getChildNodes().item(0).getNodeValue();
                            // posList is read as space-separated longitude, latitude pairs and
                            // swapped because Point takes latitude first: "37.6 55.7" becomes
                            // Point(55.7, 37.6). An odd count of numbers leaves the segment
                            // without points instead of failing.
                            String[] geoPointsStrs = geoPointsStr.split(" ");
                            if (geoPointsStrs.length % 2 == 0) {
                                for (int k = 0; k < geoPointsStrs.length; k += 2)
                                    geometry.coordinates.add(new Point(Double.parseDouble(geoPointsStrs[k + 1]), Double.parseDouble(geoPointsStrs[k])));
                            }
                            v.trajectory.add(geometry);
                        }
                        vehicles.add(v);
                    }
                }
            } catch (Exception ex) {
            }
        }
        return vehicles;
    }

    /**
     * Turns a JSON array of {name, id} objects into stops in array order; getString throws
     * JSONException when either key is missing, which aborts the whole list.
     */
    private static List<Hotspot> getEssentialStops(JSONArray essentialStopsNode) throws JSONException {
        List<Hotspot> essentialStops = new ArrayList<>(essentialStopsNode.length());
        JSONObject stopJsonObject;
        for (int i = 0; i < essentialStopsNode.length(); i++) {
            stopJsonObject = essentialStopsNode.getJSONObject(i);
            Hotspot stop = new Hotspot();
            stop.name = stopJsonObject.getString("name");
            stop.id = stopJsonObject.getString("id");
            essentialStops.add(stop);
        }
        return essentialStops;
    }


    /**
     * Copies duration and time from properties.TrajectorySegmentMetaData for each entry; segments
     * with duration 0 are left out, and a missing object or key throws JSONException.
     */
    private static List<Geometry> getTrajectory(JSONArray trajectoryArrayNode) throws JSONException {
        List<Geometry> trajectory = new ArrayList<>();
        for (int i = 0; i < trajectoryArrayNode.length(); i++) {
            Geometry geometry = new Geometry();
            JSONObject trajectoryNode = trajectoryArrayNode.getJSONObject(i);
            JSONObject trajectoryMetaData = trajectoryNode.getJSONObject("properties").getJSONObject("TrajectorySegmentMetaData");
            geometry.duration = trajectoryMetaData.getInt("duration");
            geometry.time = trajectoryMetaData.getString("time");
            trajectoryNode.getJSONObject("geometry").getJSONArray("coordinates");
            if (geometry.duration != 0) {
                trajectory.add(geometry);
            }
        }
        return trajectory;
    }

    /**
     * Reads [longitude, latitude] pairs into points, swapping the order for Point: [37.6, 55.7]
     * becomes Point(55.7, 37.6).
     */
    private static List<Point> getCoordinates(JSONArray coordinatesArray) throws JSONException {
        List<Point> coordinates = new ArrayList<>();
        for (int i = 0; i < coordinatesArray.length(); i++) {
            JSONArray coordinatePairNode = coordinatesArray.getJSONArray(i);
            coordinates.add(new Point(coordinatePairNode.getDouble(1), coordinatePairNode.getDouble(0)));
        }
        return coordinates;
    }

    /**
     * Segments of more than two points are cut into two-point pieces, each given the share of the
     * segment's duration that its length bears to the whole path; segments of two or fewer points
     * are kept unchanged. trajectory and every segment's coordinates must be non-null.
     */
    public void splitTrajectory() {
        List<Geometry> result = new ArrayList<>();
        for (Geometry g : this.trajectory) {
            if (g.coordinates.size() > 2) {
                // Total path length, the denominator of every piece's share; its units cancel
                // because only the ratio is used.
                double distances = 0.0d;
                List<Geometry> splitted = new ArrayList<>();
                for (int i = 0; i < g.coordinates.size() - 1; i++) {
                    distances += GeoUtil.distance(g.coordinates.get(i), g.coordinates.get(i + 1));
                }
                for (int i = 0; i < g.coordinates.size() - 1; i++) {
                    final Point a = g.coordinates.get(i);
                    final Point b = g.coordinates.get(i + 1);
                    Geometry part = new Geometry();
                    part.coordinates = new ArrayList<Point>() {
                        {
                            add(a);
                            add(b);
                        }
                    };
                    // The piece length is truncated to an int before dividing. Example: duration
                    // 100 over pieces of 300 and 100, total 400, gives 100 * 300 / 400 = 75 and
                    // 100 * 100 / 400 = 25.
                    int dist = (int) GeoUtil.distance(a, b);
                    part.duration = (int) ((double) g.duration * (((double) dist) / distances));
                    // Pieces whose share truncates to 0, including zero-length ones, are dropped,
                    // so the pieces can sum to less than the original duration.
                    if (part.duration > 0) {
                        splitted.add(part);
                    }
                }
                result.addAll(splitted);
            } else {
                result.add(g);
            }
        }
        this.trajectory = result;
    }

    /**
     * A null id counts as a match. An id of exactly two |-separated parts matches only when its
     * first part is listed, so "123|abc" matches ["123"]; any other id matches when it contains
     * some listed string as a substring.
     */
    public boolean idIn(List<String> excludedIds) {
        if (this.id != null) {
            String[] s = this.id.split("\\|");
            if (s.length == 2) {
                return excludedIds.contains(s[0]);
            }
            for (String cur : excludedIds) {
                if (this.id.contains(cur)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * First point of the first segment, or null when trajectory, that segment or its coordinates
     * are null or empty.
     */
    public Point getStartPoint() {
        if (trajectory != null && trajectory.size() > 0) {
            Geometry g = trajectory.get(0);
            if (g != null && g.coordinates != null && g.coordinates.size() > 0) {
                return g.coordinates.get(0);
            }
        }
        return null;
    }

    // -------------- Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel must read these six strings in this same order; stops, trajectory,
        // schedule, frequency and color are not written and come back null or 0.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(threadId);
        dest.writeString(estimated);
        dest.writeString(estimatedVehicleId);
    }

    public static final Parcelable.Creator<Vehicle> CREATOR = new Parcelable.Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            Vehicle vehicle = new Vehicle();
            vehicle.id = in.readString();
            vehicle.name = in.readString();
            vehicle.type = in.readString();
            vehicle.threadId = in.readString();
            vehicle.estimated = in.readString();
            vehicle.estimatedVehicleId = in.readString();
            return vehicle;
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
}
