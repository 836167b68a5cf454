/*
 * Clickable drawer entry whose title is the favorites string resource.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import ru.yandex.yandexbus.R;

public final class FavoritesItem extends ClickableTextItem {
    public FavoritesItem() {
        super(R.string.drawer_menu_favorites_title);
    }
}
