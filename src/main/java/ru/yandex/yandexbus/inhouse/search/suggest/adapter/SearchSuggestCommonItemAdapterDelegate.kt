/*
 * Routes common suggest items to their view holder in the suggest list. The delegate claims items
 * by type and creates a fresh holder per parent, while binding is left to the base delegate.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import android.view.ViewGroup
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class SearchSuggestCommonItemAdapterDelegate : CommonItemAdapterDelegate<SearchSuggestCommonItem, SearchSuggestCommonItemViewHolder>() {
    /**
     * Only the exact item type is claimed, so a null item or any other item type falls through to
     * other delegates.
     */
    override fun matchesItem(item: Item?) = item is SearchSuggestCommonItem
    override fun createViewHolder(parent: ViewGroup) = SearchSuggestCommonItemViewHolder(parent)
}
