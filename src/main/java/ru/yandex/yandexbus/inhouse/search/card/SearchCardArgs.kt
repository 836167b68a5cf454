/*
 * Parcelable navigation arguments carrying the one geo model a search card opens for.
 */
package ru.yandex.yandexbus.inhouse.search.card

import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.navigation.Args
import kotlinx.android.parcel.Parcelize

@Parcelize
class SearchCardArgs(
        val geoModel: GeoModel) : Args
