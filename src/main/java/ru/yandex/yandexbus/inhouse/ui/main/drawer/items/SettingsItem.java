/*
 * Drawer menu entry titled with the settings string resource.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import ru.yandex.yandexbus.R;

public final class SettingsItem extends MenuItem {
    public SettingsItem() {
        super(R.string.drawer_menu_settings);
    }
}
