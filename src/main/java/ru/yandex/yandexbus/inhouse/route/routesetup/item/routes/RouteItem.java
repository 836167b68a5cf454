/*
 * Marker for list items tied to a RouteModel subtype R; it adds no methods to Item.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public interface RouteItem<R extends RouteModel> extends Item {
}
