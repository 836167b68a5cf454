/*
 * Describes a public-transport route list item that exposes its route model and the city data for
 * that route. A static helper combines the two to find the city of the route's departure point.
 */
package ru.yandex.yandexbus.inhouse.route.model;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfo;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public interface BaseMasstransitRouteItem extends Item {

    MasstransitRouteModel getRouteModel();

    RouteCitiesInfo getRouteCitiesInfo();

    /**
     * Holds the default behaviour as static methods that take the item explicitly, so callers pass
     * the item in instead of calling an instance method.
     */
    final class DefaultImpls {
        /**
         * Looks up the departure point of the route model in the item's route cities info and
         * returns that city's info; a null cities info or departure on the item ends in a
         * NullPointerException.
         */
        public static CityLocationInfo getDepartureCityInfo(BaseMasstransitRouteItem baseMasstransitRouteItem) {
            return baseMasstransitRouteItem.getRouteCitiesInfo().cityInfo(baseMasstransitRouteItem.getRouteModel().getDeparture().getPoint());
        }
    }
}
