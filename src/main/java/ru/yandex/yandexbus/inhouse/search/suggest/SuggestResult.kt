/*
 * Wraps a map-kit SuggestItem by copying its fields, and bases equality and hashing on type,
 * title, searchText and tags only. Subtitle, action, uri, distance and the personal and offline
 * flags are carried along but ignored. Two results that differ only in those count as one in sets
 * or distinct(). toString still prints every field.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import com.yandex.mapkit.LocalizedValue
import com.yandex.mapkit.SpannableString
import com.yandex.mapkit.search.SuggestItem

/**
 * Helper class used to compare suggests while ignoring the subtitle,
 * so a suggest with a subtitle and the same suggest without one are treated as equal.
 */

class SuggestResult private constructor(
        val type: SuggestItem.Type,
        val title: SpannableString,
        val subtitle: SpannableString?,
        val tags: List<String>,
        val searchText: String,
        val action: SuggestItem.Action,
        private val uri: String?,
        val distance: LocalizedValue?,
        private val isPersonal: Boolean,
        private val isOffline: Boolean
) {

    /**
     * The primary constructor is private, so this is the only way to build a SuggestResult from
     * outside.
     */
    constructor(suggestItem: SuggestItem) : this(
            suggestItem.type,
            suggestItem.title,
            suggestItem.subtitle,
            suggestItem.tags,
            suggestItem.searchText,
            suggestItem.action,
            suggestItem.uri,
            suggestItem.distance,
            suggestItem.isPersonal,
            suggestItem.isOffline
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of a subclass never equals a
        // SuggestResult.
        if (other?.javaClass != javaClass) return false

        other as SuggestResult

        if (type != other.type) return false
        if (title != other.title) return false
        if (searchText != other.searchText) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal results always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + searchText.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuggestResult(type=$type, title=$title, subtitle=$subtitle, tags=$tags, searchText=$searchText" +
                ", action=$action, uri=$uri, distance=$distance, isPersonal=$isPersonal, isOffline=$isOffline)"
    }

}
