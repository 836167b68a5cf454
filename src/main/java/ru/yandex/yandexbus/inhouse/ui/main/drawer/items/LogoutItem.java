/*
 * Secondary drawer menu entry titled with the logout string resource.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import ru.yandex.yandexbus.R;

public final class LogoutItem extends SecondaryMenuItem {
    public LogoutItem() {
        super(R.string.drawer_menu_logout);
    }
}
