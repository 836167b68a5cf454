/*
 * A separate text item type, so the adapter can draw it with the no-content layout.
 */
package ru.yandex.yandexbus.inhouse.favorites.adapter;

import ru.yandex.yandexbus.inhouse.common.adapter.text.TextItem;

public class NoContentItem extends TextItem {
    public NoContentItem(CharSequence text) {
        super(text);
    }
}
