/*
 * Immutable list item holding two flags, enabled and collapsed, fixed in the constructor and read
 * through public final fields.
 */
package ru.yandex.yandexbus.inhouse.route.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class AlarmItem implements Item {

    public final boolean enabled;

    public final boolean collapsed;

    public AlarmItem(final boolean enabled, final boolean collapsed) {
        this.enabled = enabled;
        this.collapsed = collapsed;
    }
}
