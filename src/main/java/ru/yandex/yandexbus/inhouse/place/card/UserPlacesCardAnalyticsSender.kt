package ru.yandex.yandexbus.inhouse.place.card

import ru.yandex.yandexbus.inhouse.datasync.places.Place

class UserPlacesCardAnalyticsSender(private val place: Place) {

    private companion object {

        private val homeLabel: String? = null

        private val workLabel: String? = null

        private val unusedLabelD: String? = null

        private val unusedLabelE: String? = null

        /**
         * Only HOME and WORK have titles; any other type throws IllegalArgumentException.
         */
        fun getPlaceTitle(place: Place): String {
            return when (place.type) {
                Place.Type.HOME -> "Дом"
                Place.Type.WORK -> "Работа"
                else -> throw IllegalArgumentException("Unexpected place type ${place.type}")
            }
        }
    }
}
