/*
 * Empty implementation of the adapter Item interface, with no fields or methods.
 */
package ru.yandex.yandexbus.inhouse.transport.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Progess implements Item {
}
