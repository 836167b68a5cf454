/*
 * An Item subtype with a type parameter and no members; Taxi and Transport implement it.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public interface Vehicle<T> extends Item {}
