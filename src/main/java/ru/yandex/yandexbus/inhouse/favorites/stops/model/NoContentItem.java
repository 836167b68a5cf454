/*
 * A text item type whose text, any CharSequence, goes unchanged to TextItem.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops.model;

import ru.yandex.yandexbus.inhouse.common.adapter.text.TextItem;

public class NoContentItem extends TextItem {
    public NoContentItem(CharSequence text) {
        super(text);
    }
}
