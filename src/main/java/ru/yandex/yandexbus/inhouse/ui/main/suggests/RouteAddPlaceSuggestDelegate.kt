/*
 * Lets a delegate-based adapter route RouteSuggestItem.AddPlace entries to
 * RouteAddSuggestViewHolder. Matching is a plain type check, and both creation methods build a new
 * holder for the parent.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.view.ViewGroup

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class RouteAddPlaceSuggestDelegate : CommonItemAdapterDelegate<RouteSuggestItem.AddPlace, RouteAddSuggestViewHolder>() {

    override fun matchesItem(item: Item) = item is RouteSuggestItem.AddPlace

    override fun onCreateViewHolder(parent: ViewGroup) = createViewHolder(parent)
    override fun createViewHolder(parent: ViewGroup) = RouteAddSuggestViewHolder(parent)
}
