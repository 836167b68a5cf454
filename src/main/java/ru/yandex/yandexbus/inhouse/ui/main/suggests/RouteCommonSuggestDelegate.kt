/*
 * Lets a delegate-based adapter route RouteSuggestItem.Common entries to
 * RouteCommonSuggestViewHolder. It matches by type and builds a new holder for each request from
 * either factory method.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.view.ViewGroup

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class RouteCommonSuggestDelegate : CommonItemAdapterDelegate<RouteSuggestItem.Common, RouteCommonSuggestViewHolder>() {

    override fun matchesItem(item: Item) = item is RouteSuggestItem.Common

    override fun onCreateViewHolder(parent: ViewGroup) = createViewHolder(parent)
    override fun createViewHolder(parent: ViewGroup) = RouteCommonSuggestViewHolder(parent)
}
