/*
 * Maps a saved place's type to the string and drawable resource ids used to show it: a taxi-ride
 * suggestion text, a display name and a card icon. Each mapping covers only HOME and WORK, and
 * UNKNOWN throws IllegalStateException, so callers must filter that type out first.
 */
package ru.yandex.yandexbus.inhouse.ui.main.common

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.datasync.places.Place

object PlaceDelegateHelper {
    @JvmStatic
    fun getSuggestRideTextRes(placeType: Place.Type): Int = when (placeType) {
        Place.Type.HOME -> R.string.taxi_suggest_ride_home
        Place.Type.WORK -> R.string.taxi_suggest_ride_to_work
        Place.Type.UNKNOWN -> throw IllegalStateException("Unsupported place type")
    }

    @JvmStatic
    fun getPlaceNameRes(place: Place): Int = getSavedPlaceNameRes(place.type)

    @JvmStatic
    fun getSavedPlaceNameRes(placeType: Place.Type): Int = when (placeType) {
        Place.Type.HOME -> R.string.routes_saved_place_home
        Place.Type.WORK -> R.string.routes_saved_place_work
        Place.Type.UNKNOWN -> throw IllegalStateException("Unsupported place type")
    }

    @JvmStatic
    fun getPlaceIconRes(placeType: Place.Type): Int = when (placeType) {
        Place.Type.HOME -> R.drawable.saved_place_home_card_icon_24
        Place.Type.WORK -> R.drawable.saved_place_work_card_icon_24
        Place.Type.UNKNOWN -> throw IllegalStateException("Unsupported place type")
    }
}
