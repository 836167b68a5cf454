/*
 * Contract for a map layer element that holds typed metadata, accepts a Range-bounded zoom value,
 * and exposes its Placemark with PlacemarkExtras.
 */
package ru.yandex.yandexbus.inhouse.common.layer;

import ru.yandex.yandexbus.inhouse.map.Placemark;
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras;
import ru.yandex.yandexbus.inhouse.map.Range;

public interface PlacemarkLayerObject<Data, Zoom extends Range> {
    PlacemarkLayerObjectMetadata<Data> getMetadata();
    void setMetadata(PlacemarkLayerObjectMetadata<Data> value);
    void setZoom(Zoom value);
    Placemark<PlacemarkExtras> getPlacemark();
}
