/*
 * Claims SearchHistoryAdapterItem rows and shows them in SearchHistoryItemViewHolder. Both factory
 * overrides go through createHistoryViewHolder, so either path yields the same holder type.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class SearchHistoryAdapterDelegate : CommonItemAdapterDelegate<SearchHistoryAdapterItem, SearchHistoryItemViewHolder>() {
    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return createHistoryViewHolder(group)
    }

    override fun createViewHolder(group: ViewGroup): SearchHistoryItemViewHolder {
        return createHistoryViewHolder(group)
    }

    /**
     * Only the class is checked, so every SearchHistoryAdapterItem goes to this delegate whatever
     * its history entry holds.
     */
    override fun matchesItem(item: Item): Boolean {
        return item is SearchHistoryAdapterItem
    }

    private fun createHistoryViewHolder(parent: ViewGroup): SearchHistoryItemViewHolder {
        return SearchHistoryItemViewHolder(parent)
    }
}
