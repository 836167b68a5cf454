/*
 * Parcelable navigation arguments that carry the one place a place card screen shows.
 */
package ru.yandex.yandexbus.inhouse.place.card

import kotlinx.parcelize.Parcelize
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.navigation.Args

@Parcelize
class PlaceCardArgs(val place: Place) : Args
