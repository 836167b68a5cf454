/*
 * Groups suggestions into vehicle entries and common entries, kept as two separate lists.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

internal class SuggestItems(
        val vehicleSuggests: List<SearchSuggestVehicleItem>,
        val commonSuggests: List<SearchSuggestCommonItem>
)
