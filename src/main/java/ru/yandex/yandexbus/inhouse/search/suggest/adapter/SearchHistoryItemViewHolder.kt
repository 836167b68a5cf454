/*
 * Shows a history entry's displayText in a single TextView that is the root of
 * view_list_simple_menu_item.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

internal class SearchHistoryItemViewHolder private constructor(parent: ViewGroup, private val layoutInflater: LayoutInflater) : CommonItemViewHolder<SearchHistoryAdapterItem>(parent, R.layout.view_list_simple_menu_item) {
    private var textView: TextView

    override fun bind(item: SearchHistoryAdapterItem) {
        textView.text = item.historyItem.displayText
    }

    init {
        // The layout's root view must itself be a TextView, or this cast throws ClassCastException
        // when the holder is built.
        textView = itemView as TextView
    }

    constructor(parent: ViewGroup) : this(parent, LayoutInflater.from(parent.context)) {
    }
}
