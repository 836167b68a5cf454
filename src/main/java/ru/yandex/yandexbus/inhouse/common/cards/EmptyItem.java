/*
 * Marker item with no fields that stands for an empty row.
 */
package ru.yandex.yandexbus.inhouse.common.cards;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class EmptyItem implements Item {

    public EmptyItem() {
    }

}
