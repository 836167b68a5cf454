/*
 * Stateless adapter item; its class alone marks the row it stands for.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class BookmarkHintItem implements Item {
}
