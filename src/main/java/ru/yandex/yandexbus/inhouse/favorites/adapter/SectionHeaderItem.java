/*
 * A separate text item type, so the adapter can draw it with the section header layout.
 */
package ru.yandex.yandexbus.inhouse.favorites.adapter;

import ru.yandex.yandexbus.inhouse.common.adapter.text.TextItem;

public class SectionHeaderItem extends TextItem {
    public SectionHeaderItem(String text) {
        super(text);
    }
}
