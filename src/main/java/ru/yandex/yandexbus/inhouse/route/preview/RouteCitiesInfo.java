/*
 * Contract for resolving the city location info that covers a given map point.
 */
package ru.yandex.yandexbus.inhouse.route.preview;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;

public interface RouteCitiesInfo {
    CityLocationInfo cityInfo(Point location);
}
