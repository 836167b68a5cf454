/*
 * A list item with no fields; only its type tells it apart.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Progess implements Item {}
