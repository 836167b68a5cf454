/*
 * Delegate for secondary drawer rows: it is typed on MenuItem and uses the shared text holder with
 * its own layout, but matches only SecondaryMenuItem.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class SecondaryMenuItemDelegate : ClickableTextItemDelegate<MenuItem>(R.layout.drawer_secondary_menu_item) {

    override fun matchesItem(item: Item) = item is SecondaryMenuItem
}
