/*
 * Parcelable sealed base for arrivals, which ArrivalComparator matches as estimated, scheduled or
 * periodic.
 */
package ru.yandex.yandexbus.inhouse.model

import android.os.Parcelable

sealed class Arrival : Parcelable {}
