/*
 * Describes one search: its text, where the query came from, which mode to search in, and an
 * optional extra string. The secondary constructors set extra to null. One of them picks the mode
 * from a MapKit suggest item type.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import com.yandex.mapkit.search.SuggestItem

class SearchPayload(val searchText: String,
                    val searchSource: SearchSource,
                    val searchMode: SearchMode,
                    private val extra: String?) {

    constructor(searchText: String, searchSource: SearchSource, searchMode: SearchMode) : this(searchText, searchSource, searchMode, null)

    /**
     * Maps suggestion types to modes: TOPONYM to TOPONYM, BUSINESS to ADDRESS, TRANSIT to VEHICLE,
     * and any other type to DEFAULT. For example, picking a business suggestion gives an ADDRESS
     * search.
     */
    constructor(searchText: String, searchSource: SearchSource, suggestItemType: SuggestItem.Type) : this(searchText, searchSource, when (suggestItemType) {
        SuggestItem.Type.TOPONYM -> SearchMode.TOPONYM
        SuggestItem.Type.BUSINESS -> SearchMode.ADDRESS
        SuggestItem.Type.TRANSIT -> SearchMode.VEHICLE
        else -> SearchMode.DEFAULT
    })

    enum class SearchSource constructor(private val label: String) {
        TEXT_INPUT("text"),
        SUGGEST("suggest"),
        HISTORY("history")
    }

    enum class SearchMode {
        DEFAULT,
        VEHICLE,
        ADDRESS,
        TOPONYM
    }
}
