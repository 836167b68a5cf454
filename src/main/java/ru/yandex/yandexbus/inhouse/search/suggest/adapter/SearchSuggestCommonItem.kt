/*
 * Wraps a single suggest result as an item for the suggest list.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class SearchSuggestCommonItem(val suggest: SuggestResult) : Item
