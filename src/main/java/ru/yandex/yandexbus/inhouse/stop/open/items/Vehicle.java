/*
 * Marker interface for list items, typed by the kind of vehicle they wrap; it declares no methods.
 */
package ru.yandex.yandexbus.inhouse.stop.open.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public interface Vehicle<T> extends Item {
}
