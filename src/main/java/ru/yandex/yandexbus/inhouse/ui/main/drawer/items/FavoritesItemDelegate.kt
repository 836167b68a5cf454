/*
 * Delegate for drawer favorites rows: it reuses the clickable text holder with its own layout and
 * matches only FavoritesItem.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class FavoritesItemDelegate : ClickableTextItemDelegate<FavoritesItem>(R.layout.drawer_favorites_menu_item){
    override fun matchesItem(item: Item) = item is FavoritesItem
}
