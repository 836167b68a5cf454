/*
 * Second menu entry type; forwards its title resource to ClickableTextItem.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

public class SecondaryMenuItem extends ClickableTextItem {
    public SecondaryMenuItem(int titleRes) {
        super(titleRes);
    }
}
