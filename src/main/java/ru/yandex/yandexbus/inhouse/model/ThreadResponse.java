/*
 * Plain holder for one transport thread: its id, name, type, bounding box, route points and stops;
 * points and stops start as empty lists while essentialStops starts null.
 */
package ru.yandex.yandexbus.inhouse.model;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class ThreadResponse {

    public String id;
    public String name;
    public String type;
    public BoundingBox boundingBox;
    public List<Point> points = new ArrayList<>();
    public List<Hotspot> essentialStops;
    public List<Hotspot> stops = new ArrayList<>();
}
