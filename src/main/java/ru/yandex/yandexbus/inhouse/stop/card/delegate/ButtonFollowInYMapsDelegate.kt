/*
 * Supplies the list row for a ButtonFollowInYMapsItem by inflating a fixed button layout, so the
 * row shows nothing that depends on the item.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import android.view.ViewGroup
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class ButtonFollowInYMapsDelegate : CommonItemAdapterDelegate<ButtonFollowInYMapsItem, ButtonFollowInYMapsDelegate.ViewHolder>() {
    override fun matchesItem(item: Item): Boolean {
        return item is ButtonFollowInYMapsItem
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    class ViewHolder (parent: ViewGroup) : CommonItemViewHolder<ButtonFollowInYMapsItem> (parent, R.layout.stop_open_follow_in_ymaps_button) {
        // Left empty because the layout holds no per-item content, so a reused holder needs no
        // rebinding.
        override fun bind (item: ButtonFollowInYMapsItem) {

        }

    }
}
