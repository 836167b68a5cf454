/*
 * Drawer list item for promo codes carrying only an enabled flag, fixed at construction.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class PromoCodesItem implements Item {
    final boolean enabled;

    public PromoCodesItem(boolean enabled) {
        this.enabled = enabled;
    }
}
