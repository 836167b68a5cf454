/*
 * A Parcelable category with a name, an optional class and tags, built from a MapKit search
 * category.
 */
package ru.yandex.yandexbus.inhouse.search

import kotlinx.android.parcel.Parcelize

import com.yandex.mapkit.search.Category as MapkitCategory

/**
 * Information about category
 */
@Parcelize
data class Category(
        val name: String,
        private val categoryClass: String?,
        private val tags: List<String>
) : android.os.Parcelable {

    companion object {
        /**
         * Copies the three fields as they are. Only name is public, while class and tags still
         * take part in equals and parceling.
         */
        fun fromMapkitCategory(category: MapkitCategory): Category {
            return Category(category.name, category.categoryClass, category.tags)
        }
    }
}
