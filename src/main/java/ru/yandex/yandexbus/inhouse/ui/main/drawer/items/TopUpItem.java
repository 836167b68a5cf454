/*
 * Drawer menu entry titled with the top up string resource.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import ru.yandex.yandexbus.R;

public final class TopUpItem extends MenuItem {
    public TopUpItem() {
        super(R.string.drawer_menu_top_up);
    }
}
