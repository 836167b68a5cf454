/*
 * Parses a thread response into the path of points and the stops along it. Each ym:GeoObject
 * contributes the coordinates of its gml:LineString, or failing that its gml:Point. When the
 * object has a gml:metaDataProperty, it also adds a stop Hotspot with a name, an id and a point
 * from that same object. Coordinate text is space-separated longitude and latitude pairs.
 */
package ru.yandex.yandexbus.model;

import com.yandex.mapkit.geometry.Point;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ru.yandex.yandexbus.utils.util.XMLUtil;

public class ThreadResponse {
    public List<Point> points;
    public List<Hotspot> stops;

    public ThreadResponse() {
        points = new ArrayList<>();
        stops = new ArrayList<>();
    }

    public static ThreadResponse parse(InputStream instream) {
        ThreadResponse threadResponse = new ThreadResponse();
        Document document;
        try {
            document = XMLUtil.parse(instream);
            // A null document yields an empty response rather than null.
            if (document == null) {
                return threadResponse;
            }
            NodeList nodeList = document.getElementsByTagName("ym:GeoObject");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element geoElement = (Element) nodeList.item(i);

                // Reset for each GeoObject, so a stop only ever takes a point from its own object.
                NodeList pos = null;
                String position = null;
                Point point = null;

                NodeList geoPolyline = geoElement.getElementsByTagName("gml:LineString");
                if (geoPolyline.getLength() > 0) {
                    // Reads the first child of the geometry element and then that child's first
                    // text, so the coordinate element must be the geometry's first child node.
                    pos = geoPolyline.item(0).getChildNodes().item(0).getChildNodes();
                    position = pos.item(0).getNodeValue();
                } else {
                    geoPolyline = geoElement.getElementsByTagName("gml:Point");
                    if (geoPolyline.getLength() > 0) {
                        pos = geoPolyline.item(0).getChildNodes().item(0).getChildNodes();
                        position = pos.item(0).getNodeValue();
                    }
                }
                if (position != null) {
                    String[] list = position.split(" ");
                    // Pairs are read two at a time, so "1.0 2.0 3.0 4.0" adds Point(2.0, 1.0) and
                    // Point(4.0, 3.0). An odd count throws and ends in the catch, which clears the
                    // points.
                    for (int j = 0; j < list.length; j+=2) {
                        point = new Point(Double.parseDouble(list[j + 1]), Double.parseDouble(list[j]));
                        threadResponse.points.add(point);
                    }
                }
                NodeList stopsList = geoElement.getElementsByTagName("gml:metaDataProperty");
                if (stopsList.getLength() > 0) {
                    // The stop fields come from the first child node of the metadata property.
                    Element stopElement = (Element) stopsList.item(0).getChildNodes().item(0);
                    Hotspot hotspot = new Hotspot();
                    hotspot.name = stopElement.getElementsByTagName("mt:name")
                            .item(0).getChildNodes().item(0).getNodeValue();
                    hotspot.id = stopElement.getElementsByTagName("mt:id")
                            .item(0).getChildNodes().item(0).getNodeValue();
                    // For a gml:Point this is its single point and for a LineString it is the last
                    // one; when the object had no geometry, hotspot.point stays null.
                    if (point != null) {
                        hotspot.point = point;
                    }
                    threadResponse.stops.add(hotspot);
                }
            }
        } catch (Exception e) {
            // Only the points are cleared: stops parsed before the failure stay, and the response
            // is never null.
            threadResponse.points.clear();
        }
        return threadResponse;
    }
}
