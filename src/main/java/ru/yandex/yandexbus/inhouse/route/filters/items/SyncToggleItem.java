/*
 * Marks a toggle list item with its own type while keeping only the initial checked state passed
 * to the base toggle item.
 */
package ru.yandex.yandexbus.inhouse.route.filters.items;

import ru.yandex.yandexbus.inhouse.common.adapter.toggle.ToggleItem;

public class SyncToggleItem extends ToggleItem {

    public SyncToggleItem(boolean checked) {
        super(checked);
    }

}
