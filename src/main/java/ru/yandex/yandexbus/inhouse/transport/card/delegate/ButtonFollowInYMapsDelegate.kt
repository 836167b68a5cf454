/*
 * Supplies a recycler adapter delegate that claims ButtonFollowInYMapsItem entries and inflates a
 * fixed button layout for them. Both creation hooks go through one factory, so either path yields
 * the same holder, and binding puts no item data on screen.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class ButtonFollowInYMapsDelegate : CommonItemAdapterDelegate<ButtonFollowInYMapsItem, ButtonFollowInYMapsDelegate.ViewHolder>() {

    /**
     * A plain type check, so every ButtonFollowInYMapsItem in the list is routed to this delegate
     * whatever it holds.
     */
    override fun matchesItem(item: Item): Boolean {
        return item is ButtonFollowInYMapsItem
    }

    /**
     * The untyped and typed creation hooks both call newViewHolder, so the two paths cannot
     * produce different holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return newViewHolder(parent)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return newViewHolder(parent)
    }

    private fun newViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    class ViewHolder(parent: ViewGroup)
        : CommonItemViewHolder<ButtonFollowInYMapsItem>(parent, R.layout.transport_open_follow_in_ymaps_button) {

        override fun bind(item: ButtonFollowInYMapsItem) {
            // The button layout is static; only the item type is checked
            (item as ButtonFollowInYMapsItem)
        }

    }

}
