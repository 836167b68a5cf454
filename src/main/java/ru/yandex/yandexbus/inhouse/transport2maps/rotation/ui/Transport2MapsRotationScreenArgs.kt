/*
 * Holds the step passed to newInstance. @Parcelize generates its Parcelable implementation from
 * the constructor property.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui

import kotlinx.android.parcel.Parcelize

import ru.yandex.yandexbus.inhouse.navigation.Args
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationStep

@Parcelize
class Transport2MapsRotationScreenArgs(val step: Transport2MapsRotationStep) : Args
