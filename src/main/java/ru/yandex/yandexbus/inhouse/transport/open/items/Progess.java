/*
 * List item with no fields or methods; only its type tells it apart.
 */
package ru.yandex.yandexbus.inhouse.transport.open.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Progess implements Item {
}
