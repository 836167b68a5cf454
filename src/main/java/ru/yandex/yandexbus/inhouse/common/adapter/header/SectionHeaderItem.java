/*
 * A distinct TextItem subclass, so a delegate built for this class matches headers alone.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.header;

import ru.yandex.yandexbus.inhouse.common.adapter.text.TextItem;

public class SectionHeaderItem extends TextItem {
    public SectionHeaderItem(final String text) {
        super(text);
    }
}
