/*
 * Base drawer list item holding a title resource id; text is always null from this constructor.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ClickableTextItem implements Item {
    final Integer titleRes;
    final String text;

    public ClickableTextItem(int titleRes) {
        this.titleRes = Integer.valueOf(titleRes);
        this.text = null;
    }
}
