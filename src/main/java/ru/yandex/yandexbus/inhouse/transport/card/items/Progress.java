/*
 * Marker list item with no data, so only its type tells it apart from other items.
 */
package ru.yandex.yandexbus.inhouse.transport.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Progress implements Item {
}
