/*
 * Secondary drawer menu entry titled with the login string resource.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import ru.yandex.yandexbus.R;

public final class LoginItem extends SecondaryMenuItem {
    public LoginItem() {
        super(R.string.drawer_menu_login);
    }
}
