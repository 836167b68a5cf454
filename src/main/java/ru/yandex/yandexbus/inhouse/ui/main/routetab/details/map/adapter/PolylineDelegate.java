/*
 * Abstract strategy for route element lines. A subclass adds a MapKit map object for an element to
 * the given collection, then updates that object from the element.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter;

import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElement;

public abstract class PolylineDelegate<T extends RouteElement> {
    public RouteMapZoomRange zoomRange;

    public abstract MapObject createPolyline(MapObjectCollection mapObjectCollection, T element);

    public abstract void updatePolyline(MapObject mapObject, T element);
}
