/*
 * Delegate for plain drawer menu rows: it uses the shared clickable text holder with its own
 * layout and matches only MenuItem.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class MenuItemDelegate : ClickableTextItemDelegate<MenuItem>(R.layout.drawer_menu_item) {

    override fun matchesItem(item: Item) = item is MenuItem
}
