/*
 * Models a transit stop, or a cluster of stops, built from XML responses and passed between
 * Android components as a Parcelable. Each static parser hands an InputStream to XMLUtil.parse,
 * reads the first text child of named DOM elements, and swallows any exception, so callers get
 * whatever was filled in before a failure, or null. parseStopInfoXML builds one stop with its
 * vehicles and then sorts them favourites-first by name through TransportComparator.
 * mergeHotspotSchedule writes arrival estimates into an existing list, matched by id. Position
 * text holds longitude then latitude, while the MapKit Point constructor takes latitude first,
 * hence the swapped indexes.
 */
package ru.yandex.yandexbus.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.mapkit.geometry.Point;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.db.StoredStop;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.util.XMLUtil;

public class Hotspot implements Parcelable, Cloneable {

    public String id;
    public String name;
    public String type;
    public Point point;
    /**
     * Members of a cluster when built by the Context constructor; empty for a single stop, and
     * neither parcelled nor cloned.
     */
    public List<Hotspot> childItems;
    public List<Vehicle> transport;
    /**
     * Arrival estimate text written by mergeHotspotSchedule; it is neither parcelled nor cloned.
     */
    public String estimated;
    public boolean myLocation;
    /**
     * Copied by clone but not written to the parcel, so it reads back as 0.
     */
    public int number;

    public static final String TYPE_UNDERGROUND = "underground";
    public static final String TYPE_RAILWAY = "railway";

    public Hotspot() {
        myLocation = false;
        childItems = new ArrayList<>();
    }

    /**
     * Builds a cluster whose name is the plural quantity string chosen for childItems.size(), with
     * that count formatted in. The given stops are copied into a fresh list, so later adds or
     * removes on the caller's list do not reach this one; id and point stay null.
     */
    public Hotspot(Context context, List<Hotspot> childItems) {
        this.myLocation = false;
        this.childItems = new ArrayList<>();
        this.name = String.format(context.getResources().getQuantityString(R.plurals.hotspot_cluster_name,
                childItems.size()), childItems.size());
        this.childItems.addAll(childItems);
    }

    /**
     * Copies id, name and coordinates into a new database record along with the user's chosen
     * name; point must be set or this throws NullPointerException.
     */
    public StoredStop storedStop(String userDefinedName) {
        StoredStop storedStop = new StoredStop();
        storedStop.stopId = id;
        storedStop.name = name;
        storedStop.userDefinedName = userDefinedName;
        storedStop.lat = point.getLatitude();
        storedStop.lon = point.getLongitude();
        return storedStop;
    }

    /**
     * Two hotspots are equal when their ids are equal, whatever their name or position; this
     * hotspot's id must be non-null or the call throws.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Hotspot) {
            return id.equals(((Hotspot) o).id);
        } else {
            return false;
        }
    }

    /**
     * Orders vehicles so that favourites come first and ties break by name. Favourite ids are
     * loaded once per comparator, so one sort sees a single snapshot of them.
     */
    private static class TransportComparator implements Comparator<Vehicle> {

        private List<String> favoriteVehicleIds;

        public TransportComparator() {
            favoriteVehicleIds = SQLUtil.getFavoriteVehicleIds(true);
        }

        @Override
        public int compare(Vehicle t0, Vehicle t1) {
            int first = favoriteVehicleIds.contains(t0.threadId) ? 1 : 0;
            int second = favoriteVehicleIds.contains(t1.threadId) ? 1 : 0;

            if (first != second) {
                // Each flag is 1 for a favourite and 0 otherwise; if t0 is a favourite and t1 is
                // not, 0 - 1 = -1 puts t0 first, and the reverse gives +1.
                return second - first;
            } else {
                return t0.name.compareTo(t1.name);    // если оба в избранном или нет, то сравниваем по имени
            }
        }
    }

    /**
     * Returns null when the document fails to parse or has no featureMembers element. Once the
     * list exists, a malformed GeoObject stops the loop, and the hotspots read before it are still
     * returned.
     */
    public static List<Hotspot> parseHotspotList(InputStream inputStream) {
        Document document = XMLUtil.parse(inputStream);
        List<Hotspot> results = null;
        try {
            if (document != null) {
                Element item = (Element) document.getElementsByTagName("featureMembers").item(0);
                NodeList objects = item.getElementsByTagName("GeoObject");
                if (objects != null) {
                    results = new ArrayList<>();
                    for (int i = 0; i < objects.getLength(); i++) {
                        Hotspot hotspot = new Hotspot();
                        Element object = (Element) objects.item(i);
                        // Each field is the first text node of the first matching descendant; a
                        // missing element or empty text throws and ends the whole loop.
                        hotspot.name = object.getElementsByTagName("name").item(0).getChildNodes().item(0).
                                getNodeValue();
                        hotspot.id = object.getElementsByTagName("id").item(0).getChildNodes().item(0).
                                getNodeValue();
                        String position = object.getElementsByTagName("pos").item(0).getChildNodes().item(0).
                                getNodeValue();
                        String[] list = position.split(" ");
                        // pos holds longitude and latitude separated by one space; for "10.5
                        // 20.25" the point gets latitude 20.25 and longitude 10.5.
                        hotspot.point = new Point(Double.parseDouble(list[1]), Double.parseDouble(list[0]));
                        results.add(hotspot);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return results;
    }

    /**
     * Returns null only when the document fails to parse. Otherwise a Hotspot comes back even if
     * an exception stopped parsing, holding the fields read so far, with transport possibly null,
     * partly filled or unsorted.
     */
    public static Hotspot parseStopInfoXML(InputStream instream) {
        Document document = XMLUtil.parse(instream);
        Hotspot hotspot = null;
        try {
            if (document != null) {
                hotspot = new Hotspot();
                // These searches run over the whole document and take the first match, so the
                // stop's own mt:id, mt:name, mt:type and gml:pos must come before any inside
                // mt:Transport elements.
                hotspot.id = document.getElementsByTagName("mt:id").item(0).getChildNodes().item(0).
                        getNodeValue();
                hotspot.name = document.getElementsByTagName("mt:name").item(0).getChildNodes().item(0).
                        getNodeValue();
                hotspot.type = document.getElementsByTagName("mt:type").item(0).getChildNodes().item(0).
                        getNodeValue();
                String position = document.getElementsByTagName("gml:pos").item(0).getChildNodes().item(0).
                        getNodeValue();
                String[] list = position.split(" ");
                hotspot.point = new Point(Double.parseDouble(list[1]), Double.parseDouble(list[0]));
                hotspot.transport = new ArrayList<>();
                NodeList transportList = document.getElementsByTagName("mt:Transport");
                for (int i = 0; i < transportList.getLength(); i++) {
                    Element transport = (Element) transportList.item(i);
                    Vehicle t = new Vehicle();
                    t.threadId = transport.getElementsByTagName("mt:id")
                            .item(0).getChildNodes().item(0).getNodeValue();
                    t.name = transport.getElementsByTagName("mt:name")
                            .item(0).getChildNodes().item(0).getNodeValue();
                    t.type = transport.getElementsByTagName("mt:type").item(0).getChildNodes().item(0).getNodeValue();
                    // Line colour is read only for underground stops, from the first mt:color in
                    // the first mt:Style; otherwise it keeps its default.
                    if (TYPE_UNDERGROUND.equals(hotspot.type)) {
                        NodeList styles = transport.getElementsByTagName("mt:Style");
                        if (styles != null && styles.getLength() > 0) {
                            NodeList colors = ((Element) styles.item(0)).getElementsByTagName("mt:color");
                            if (colors != null && colors.getLength() > 0) {
                                t.color = colors.item(0).getChildNodes().item(0).
                                        getNodeValue();
                            }
                        }
                    }

                    // essentialStops
                    NodeList stops = transport.getElementsByTagName("mt:StopMetaData");
                    // Every mt:StopMetaData under this transport becomes a Hotspot holding only an
                    // id and a name, with no point.
                    t.essentialStops = new ArrayList<>();
                    for (int j = 0; j < stops.getLength(); j++) {
                        Element stop = (Element) stops.item(j);
                        Hotspot h = new Hotspot();
                        h.id = stop.getElementsByTagName("mt:id").item(0).getChildNodes().item(0).
                                getNodeValue();
                        h.name = stop.getElementsByTagName("mt:name").item(0).getChildNodes().item(0).
                                getNodeValue();
                        t.essentialStops.add(h);
                    }

                    NodeList frequencies = transport.getElementsByTagName("mt:Frequency");
                    if (frequencies != null && frequencies.getLength() > 0) {
                        // mt:text is required once mt:Frequency exists, because a missing one
                        // throws and abandons the rest of the stop. A non-numeric or absent
                        // mt:value only leaves frequencyValue at its default.
                        t.frequency = ((Element) frequencies.item(0)).getElementsByTagName("mt:text").
                                item(0).getChildNodes().item(0).getNodeValue();
                        try {
                            t.frequencyValue = Integer.parseInt(((Element) frequencies.item(0)).
                                    getElementsByTagName("mt:value").item(0).getChildNodes().item(0).
                                    getNodeValue());
                        } catch (Exception ignored) {
                        }
                    }
                    NodeList estimateds = transport.getElementsByTagName("mt:Estimated");
                    if (estimateds != null && estimateds.getLength() > 0) {
                        // Taken from the first mt:value inside the first mt:Estimated; for railway
                        // stops it may be replaced further down.
                        t.estimated = ((Element) estimateds.item(0)).getElementsByTagName("mt:value").item(0).
                                getChildNodes().item(0).getNodeValue();
                    }
                    NodeList events = transport.getElementsByTagName("mt:Event");
                    if (events != null && events.getLength() > 0) {
                        try {
                            // The vehicle id is optional: any failure reading it is ignored, and
                            // the field keeps its default.
                            t.estimatedVehicleId = ((Element) events.item(0)).
                                    getElementsByTagName("mt:vehicleId").item(0).getChildNodes().item(0).
                                    getNodeValue();
                        } catch (Exception ignored) {
                        }
                    }
                    // For railway stops, the first mt:Time of the first mt:BriefSchedule supplies
                    // scheduleTime from mt:text and overwrites estimated with its mt:value, each
                    // only when present.
                    if (TYPE_RAILWAY.equals(hotspot.type)) {    // BriefSchedule
                        NodeList briefSchedules = transport.getElementsByTagName("mt:BriefSchedule");
                        if (briefSchedules != null && briefSchedules.getLength() > 0) {
                            Element schedule = (Element) briefSchedules.item(0);
                            NodeList times = schedule.getElementsByTagName("mt:Time");
                            if (times != null && times.getLength() > 0) {
                                Element time = (Element) times.item(0);
                                NodeList ns = time.getElementsByTagName("mt:text");
                                if (ns != null && ns.getLength() > 0) {
                                    t.scheduleTime = ns.item(0).getChildNodes().item(0).
                                            getNodeValue();
                                }
                                NodeList ns1 = time.getElementsByTagName("mt:value");
                                if (ns1 != null && ns1.getLength() > 0) {
                                    t.estimated = ns1.item(0).getChildNodes().item(0).
                                            getNodeValue();
                                }
                            }
                        }
                    }
                    hotspot.transport.add(t);
                }
                // Sorting happens only after every transport has parsed, and the comparator loads
                // the favourite ids once, here.
                Collections.sort(hotspot.transport, new TransportComparator());
            }
        } catch (Exception ignored) {
        }
        return hotspot;
    }

    /**
     * Returns the same list it was given, with estimated set in place on each hotspot whose id
     * appears in the response. The map keeps the last hotspot for a duplicated id, so earlier
     * duplicates get no estimate. Updates made before a parse failure are kept.
     */
    public static List<Hotspot> mergeHotspotSchedule(InputStream instream, List<Hotspot> hotspots) {
        Map<String, Hotspot> map = new HashMap<>();
        for (Hotspot h : hotspots) {
            map.put(h.id, h);
        }
        Document document = XMLUtil.parse(instream);
        Hotspot hotspot;
        try {
            if (document != null) {
                NodeList stops = document.getElementsByTagName("mt:StopMetaData");
                for (int i = 0; i < stops.getLength(); i++) {
                    Element stop = (Element) stops.item(i);
                    String id = stop.getElementsByTagName("mt:id").item(0).getChildNodes().item(0).
                            getNodeValue();
                    hotspot = map.get(id);
                    if (hotspot != null) {
                        // Takes the first mt:value inside the stop's metadata; when there is none,
                        // the previous estimated value is left as it was.
                        NodeList values = stop.getElementsByTagName("mt:value");
                        if (values.getLength() > 0) {
                            hotspot.estimated = values.item(0).getChildNodes().item(0).
                                    getNodeValue();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return hotspots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, type, latitude, longitude and transport in the order createFromParcel reads
     * them, so point must be non-null. childItems, estimated, myLocation and number are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeDouble(this.point.getLatitude());
        dest.writeDouble(this.point.getLongitude());
        dest.writeList(this.transport);
    }


    public static final Creator<Hotspot> CREATOR = new Creator<Hotspot>() {
        @Override
        public Hotspot createFromParcel(Parcel source) {
            Hotspot hotspot = new Hotspot();
            hotspot.id = source.readString();
            hotspot.name = source.readString();
            hotspot.type = source.readString();
            // Java evaluates arguments left to right, so latitude is read before longitude,
            // matching the write order.
            hotspot.point = new Point(source.readDouble(), source.readDouble());
            hotspot.transport = new ArrayList<>();
            source.readList(hotspot.transport, Vehicle.class.getClassLoader());
            return hotspot;
        }

        @Override
        public Hotspot[] newArray(int size) {
            return new Hotspot[size];
        }
    };

    /**
     * Builds a new Hotspot rather than calling super.clone. Type, id, name and number are copied,
     * and transport becomes a new list holding the same Vehicle objects, so reordering it leaves
     * the original alone; every other field keeps the no-arg constructor's value.
     */
    @Override
    public Hotspot clone() {
        Hotspot o = new Hotspot();
        o.type = type;
        o.id = id;
        o.name = name;
        if (transport != null) {
            o.transport = new ArrayList<>(transport);
        }
        o.number = number;
        return o;
    }
}
