/*
 * Lets a delegate-based adapter recognise FavoritesSuggestItem entries and supply a new
 * FavoritesSuggestViewHolder for them.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.view.ViewGroup

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class FavoritesSuggestDelegate : CommonItemAdapterDelegate<FavoritesSuggestItem, FavoritesSuggestViewHolder>() {
    override fun matchesItem(item: Item): Boolean = item is FavoritesSuggestItem

    /**
     * Forwards to createViewHolder, so both creation paths build the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = createViewHolder(parent)
    override fun createViewHolder(parent: ViewGroup) = FavoritesSuggestViewHolder(parent)
}
