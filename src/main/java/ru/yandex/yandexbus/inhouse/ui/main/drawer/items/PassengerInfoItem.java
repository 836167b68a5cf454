/*
 * Drawer menu entry titled with the passenger info string resource.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import ru.yandex.yandexbus.R;

public final class PassengerInfoItem extends MenuItem {
    public PassengerInfoItem() {
        super(R.string.drawer_menu_passenger_info);
    }
}
