/*
 * Item with no fields; its class alone is what it carries into a list.
 */
package ru.yandex.yandexbus.inhouse.stop.open.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Progess implements Item {
}
