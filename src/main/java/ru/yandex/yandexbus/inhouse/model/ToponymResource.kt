/*
 * Maps MapkitToponym values, or their MapKit tags, to drawable ids for suggest rubric icons. A
 * result of 0 means no image.
 */
package ru.yandex.yandexbus.inhouse.model

import ru.yandex.yandexbus.R

object ToponymResource {
    /**
     * Filled once when the object is first used, keyed by mapkitTag. If two constants shared a
     * tag, the later one in values() would replace the earlier.
     */
    private val tagToToponym: MutableMap<String, MapkitToponym> = HashMap<String, MapkitToponym>(MapkitToponym.values().size)

    init {
        MapkitToponym.values().forEach { toponym ->
            tagToToponym[toponym.mapkitTag] = toponym
        }
    }

    /**
     * The when has no else branch, so adding a MapkitToponym constant stops compilation until it
     * gets a drawable here.
     */
    fun getToponymImage(toponym: MapkitToponym): Int = when (toponym) {
        MapkitToponym.AIRPORT -> R.drawable.ic_suggest_rubric_airport
        MapkitToponym.AREA, MapkitToponym.DISTRICT -> R.drawable.ic_suggest_rubric_district
        MapkitToponym.COUNTRY -> R.drawable.ic_suggest_rubric_country
        MapkitToponym.HOUSE -> R.drawable.ic_suggest_rubric_house
        MapkitToponym.HYDRO -> R.drawable.ic_suggest_rubric_hydro
        MapkitToponym.LOCALITY -> R.drawable.ic_suggest_rubric_locality
        MapkitToponym.METRO -> R.drawable.ic_suggest_rubric_metro
        MapkitToponym.PROVINCE -> R.drawable.ic_suggest_rubric_province
        MapkitToponym.RAILWAY -> R.drawable.ic_suggest_rubric_railway
        MapkitToponym.ROUTE -> R.drawable.ic_suggest_rubric_route
        MapkitToponym.STREET -> R.drawable.ic_suggest_rubric_street
        MapkitToponym.VEGETATION -> R.drawable.ic_suggest_rubric_vegetation
    }

    /**
     * A null tag or one not in the map yields 0.
     */
    fun getToponymImage(tag: String?): Int {
        val toponym = tagToToponym[tag]
        return if (toponym != null) {
            getToponymImage(toponym)
        } else {
            0
        }
    }

    /**
     * Picks the first tag found in the map and returns its image. When no tag is known,
     * firstOrNull gives null and the result is 0.
     */
    fun getToponymImageForFirstKnownTag(tags: List<String>): Int {
        return getToponymImage(tags.firstOrNull { tagToToponym[it] != null })
    }

}
