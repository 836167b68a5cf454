/*
 * Wraps one SearchHistoryItem as a list Item so the history delegate can match and bind it.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryItem
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class SearchHistoryAdapterItem(val historyItem: SearchHistoryItem) : Item
