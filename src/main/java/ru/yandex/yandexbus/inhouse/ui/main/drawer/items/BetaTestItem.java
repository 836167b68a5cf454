/*
 * Secondary drawer menu entry titled with the beta string resource.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import ru.yandex.yandexbus.R;

public final class BetaTestItem extends SecondaryMenuItem {
    public BetaTestItem() {
        super(R.string.drawer_menu_beta);
    }
}
