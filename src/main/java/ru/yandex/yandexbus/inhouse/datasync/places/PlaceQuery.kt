/*
 * One shared query for every saved place record: the constructor is private, so ALL, which
 * getInstance also returns, is the only instance there is.
 */
package ru.yandex.yandexbus.inhouse.datasync.places

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncQuery

/**
 * All of the user's saved places (home, work).
 */
class PlaceQuery private constructor() : DataSyncQuery<PlaceRecord>() {

    companion object {
        @JvmField
        val ALL = PlaceQuery()

        @JvmStatic
        fun getInstance() = ALL
    }
}
