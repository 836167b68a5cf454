package ru.yandex.yandexbus.inhouse.utils.geoobject

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so a status can travel in a Bundle; only the Now variants carry a time, in seconds
 * of the day (past 24 hours for a range that ends on the next day).
 */
sealed class WorkingStatus : Parcelable {

    /**
     * @property closedUntil время, когда откроется в секундах от начала дня
     */
    @Parcelize
    data class ClosedNow(val closedUntil: Long) : WorkingStatus()

    @Parcelize
    object Closed : WorkingStatus()

    /**
     * @property openedUntil время, когда закроется в секундах от начала дня
     */
    @Parcelize
    data class OpenedNow(val openedUntil: Long) : WorkingStatus()

    @Parcelize
    object Opened24H : WorkingStatus()

    @Parcelize
    object DayOff: WorkingStatus()
}
