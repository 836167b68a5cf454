/*
 * Adapter delegate that handles ExperimentalDesignTaxiItem entries: matchesItem selects them by
 * type, and the untyped onCreateViewHolder forwards to the typed createViewHolder.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class ExperimentTaxiDelegate : CommonItemAdapterDelegate<ExperimentalDesignTaxiItem, ViewHolder>() {

    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder = createViewHolder(group)
    /**
     * Only this type check decides whether the delegate claims an item from the shared item list.
     */
    override fun matchesItem(item: Item): Boolean = item is ExperimentalDesignTaxiItem
    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

}
