/*
 * Inflates view_suggest_favorites into the parent as the row for a favorites suggestion.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.view.ViewGroup

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class FavoritesSuggestViewHolder(parent: ViewGroup) : CommonItemViewHolder<FavoritesSuggestItem>(parent, R.layout.view_suggest_favorites) {

    /**
     * The layout needs no data from the item.
     */
    override fun bind(item: FavoritesSuggestItem) {
    }
}
