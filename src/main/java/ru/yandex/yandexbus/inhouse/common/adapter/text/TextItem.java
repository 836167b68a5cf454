/*
 * Item holding a CharSequence, so styled text with spans is shown as given.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.text;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class TextItem implements Item {
    public final CharSequence text;

    public TextItem(final CharSequence text) {
        this.text = text;
    }
}
