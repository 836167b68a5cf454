/*
 * Turns MapKit category tags into drawable resource ids for suggest rubric icons. A table from
 * each category's tag to its category is built once, when the object is set up. The string lookups
 * use that table first and then the when over categories to pick the drawable. An unknown or null
 * tag yields 0.
 */
package ru.yandex.yandexbus.inhouse.model

import java.util.HashMap

import ru.yandex.yandexbus.R

object CategoryResource {

    /**
     * Sized to the number of categories. If two categories share a tag, the later one in values()
     * order wins.
     */
    private val tagToCategory = HashMap<String, MapkitCategory>(MapkitCategory.values().size)

    init {
        MapkitCategory.values().forEach { category ->
            tagToCategory[category.mapkitTag] = category
        }
    }

    fun getCategoryImage(category: MapkitCategory) = when (category) {
        MapkitCategory.RESTAURANTS -> R.drawable.ic_suggest_rubric_food
        MapkitCategory.HOTELS -> R.drawable.ic_suggest_rubric_hotel
        MapkitCategory.BARS -> R.drawable.ic_suggest_rubric_bar
        MapkitCategory.CINEMAS -> R.drawable.ic_suggest_rubric_cinema
        // Medicine and drugstores share a single icon.
        MapkitCategory.MEDICINE, MapkitCategory.DRUGSTORES -> R.drawable.ic_suggest_rubric_medicine
        MapkitCategory.AIRPORTS -> R.drawable.ic_suggest_rubric_airport
        MapkitCategory.BEAUTY -> R.drawable.ic_suggest_rubric_barber
        MapkitCategory.ATMS -> R.drawable.ic_suggest_rubric_atm
        MapkitCategory.UNIVERSITY -> R.drawable.ic_suggest_rubric_university
        MapkitCategory.MALLS -> R.drawable.ic_suggest_rubric_mall
        MapkitCategory.BATHS -> R.drawable.ic_suggest_rubric_bath
        MapkitCategory.DENTAL -> R.drawable.ic_suggest_rubric_stomatology
        MapkitCategory.FITNESS -> R.drawable.ic_suggest_rubric_gym
    }

    fun getCategoryImage(tag: String?): Int {
        val category = tagToCategory[tag]
        category?.let { return getCategoryImage(it) }
        return 0
    }

    /**
     * Example: for tags [unknown, known], the icon for the second tag is returned. An empty list,
     * or a list with no known tag, gives 0.
     */
    fun getCategoryImageForFirstKnownTag(tags: List<String>): Int {
        return tags.firstOrNull { tagToCategory[it] != null }
                ?.let { getCategoryImage(it) }
                ?: 0
    }
}
