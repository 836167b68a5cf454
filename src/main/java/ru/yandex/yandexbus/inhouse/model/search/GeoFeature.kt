package ru.yandex.yandexbus.inhouse.model.search

import android.os.Parcelable

/**
 * Parcelable search result, identified by id and name.
 */
interface GeoFeature : Parcelable {

    val id: String

    val name: String?

}
