/*
 * Drawer menu entry type that only forwards its title resource to ClickableTextItem.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

public class MenuItem extends ClickableTextItem {
    public MenuItem(int titleRes) {
        super(titleRes);
    }
}
