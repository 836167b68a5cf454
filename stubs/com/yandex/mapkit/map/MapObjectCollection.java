// Stand-in of the map SDK (MapKit): a group of map objects.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.runtime.image.ImageProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();
    private final List<MapObjectCollectionListener> listeners = new ArrayList<>();

    MapObjectCollection(MapObjectCollection parent) { super(parent); }

    public PlacemarkMapObject addPlacemark(Point point) { return add(new PlacemarkMapObject(this, point)); }
    /** For the SDK's own layers, whose objects hold their user data when the listeners hear of them. */
    public PlacemarkMapObject addPlacemark(Point point, Object userData) { PlacemarkMapObject p = new PlacemarkMapObject(this, point); p.setUserData(userData); return add(p); }
    public PlacemarkMapObject addEmptyPlacemark(Point point) { return addPlacemark(point); }
    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) { PlacemarkMapObject p = addPlacemark(point); p.setIcon(image); return p; }
    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) { PlacemarkMapObject p = addPlacemark(point); p.setIcon(image, style); return p; }
    public PolylineMapObject addPolyline(Polyline polyline) { return add(new PolylineMapObject(this, polyline)); }
    public ColoredPolylineMapObject addColoredPolyline() { return add(new ColoredPolylineMapObject(this, new Polyline(Collections.emptyList()))); }
    public ColoredPolylineMapObject addColoredPolyline(Polyline polyline) { return add(new ColoredPolylineMapObject(this, polyline)); }
    public CircleMapObject addCircle(Circle circle) { return add(new CircleMapObject(this, circle)); }

    public CircleMapObject addCircle(Circle circle, int strokeColor, float strokeWidth, int fillColor) {
        CircleMapObject c = addCircle(circle);
        c.setStrokeColor(strokeColor); c.setStrokeWidth(strokeWidth); c.setFillColor(fillColor);
        return c;
    }

    public MapObjectCollection addCollection() { return add(new MapObjectCollection(this)); }
    public void addListener(MapObjectCollectionListener listener) { listeners.add(listener); }
    public void removeListener(MapObjectCollectionListener listener) { listeners.remove(listener); }

    public void remove(MapObject object) {
        if (!children.remove(object)) return;
        invalidate(object);
        for (MapObjectCollectionListener listener : new ArrayList<>(listeners)) listener.onMapObjectRemoved(object);
    }

    public void clear() { for (MapObject child : new ArrayList<>(children)) remove(child); }

    private <T extends MapObject> T add(T object) {
        children.add(object);
        for (MapObjectCollectionListener listener : new ArrayList<>(listeners)) listener.onMapObjectAdded(object);
        return object;
    }

    void updated(MapObject object) { for (MapObjectCollectionListener listener : new ArrayList<>(listeners)) listener.onMapObjectUpdated(object); }

    private static void invalidate(MapObject object) {
        object.valid = false;
        if (object instanceof MapObjectCollection) for (MapObject child : ((MapObjectCollection) object).children) invalidate(child);
    }
}
