/*
 * Gives pedestrian route list items their own item type with no added members.
 */
package ru.yandex.yandexbus.inhouse.route.model;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public interface BasePedestrianRouteItem extends Item {
}
