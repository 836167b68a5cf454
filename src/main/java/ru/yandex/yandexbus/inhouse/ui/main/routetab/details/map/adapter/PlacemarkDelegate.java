/*
 * Abstract strategy for route element markers. A subclass creates a placemark for an element on
 * the given layer, then updates that placemark for the element and a selected flag.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter;

import ru.yandex.yandexbus.inhouse.map.MapObjectLayer;
import ru.yandex.yandexbus.inhouse.map.Placemark;
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElement;

public abstract class PlacemarkDelegate<T extends RouteElement> {
    /**
     * This field is public and never assigned here, so it stays null until a caller sets it.
     */
    public RouteMapZoomRange zoomRange;

    public abstract Placemark<PlacemarkExtras> createPlacemark(MapObjectLayer<PlacemarkExtras> mapObjectLayer, T element);

    public abstract void updatePlacemark(Placemark<PlacemarkExtras> placemark, T element, boolean selected);
}
