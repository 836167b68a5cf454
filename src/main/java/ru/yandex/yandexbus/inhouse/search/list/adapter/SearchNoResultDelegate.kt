/*
 * Renders the no-result row from the search_list_item_no_result layout for SearchNoResultItem
 * items.
 */
package ru.yandex.yandexbus.inhouse.search.list.adapter

import android.content.Context
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate

internal class SearchNoResultDelegate(context: Context)
    : SimpleAdapterDelegate<SearchNoResultItem>(context, R.layout.search_list_item_no_result,
        SearchNoResultItem::class.java)
