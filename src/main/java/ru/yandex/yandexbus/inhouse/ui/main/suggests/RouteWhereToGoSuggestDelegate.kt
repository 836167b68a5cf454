/*
 * Adapter delegate that takes RouteSuggestItem.WhereToGo items and creates their view holders.
 * Both view-holder factory overrides go through one private builder, so every holder this delegate
 * creates is a RouteWhereToGoSuggestViewHolder.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class RouteWhereToGoSuggestDelegate : CommonItemAdapterDelegate<RouteSuggestItem.WhereToGo, RouteWhereToGoSuggestViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createWhereToGoViewHolder(parent)

    /**
     * Only a WhereToGo instance matches. Any other Item is left unclaimed by this delegate.
     */
    override fun matchesItem(item: Item): Boolean =
        item is RouteSuggestItem.WhereToGo

    override fun createViewHolder(parent: ViewGroup): RouteWhereToGoSuggestViewHolder =
        createWhereToGoViewHolder(parent)

    private fun createWhereToGoViewHolder(parent: ViewGroup): RouteWhereToGoSuggestViewHolder =
        RouteWhereToGoSuggestViewHolder(parent)
}
