package ru.yandex.yandexbus.inhouse.utils.geoobject

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so a status can travel in a Bundle; only the Now variants carry a time in
 * milliseconds.
 */
sealed class WorkingStatus : Parcelable {

    /**
     * @property closedUntil время, когда откроется в миллисекундах
     */
    @Parcelize
    data class ClosedNow(val closedUntil: Long) : WorkingStatus()

    @Parcelize
    object Closed : WorkingStatus()

    /**
     * @property openedUntil время, когда закроется в миллисекундах
     */
    @Parcelize
    data class OpenedNow(val openedUntil: Long) : WorkingStatus()

    @Parcelize
    object Opened24H : WorkingStatus()

    @Parcelize
    object DayOff: WorkingStatus()
}
