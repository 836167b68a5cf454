/*
 * A list item that exposes a RouteModel, whatever its concrete item type.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public interface RouteHolderItem extends Item {

    RouteModel getRoute();
}
