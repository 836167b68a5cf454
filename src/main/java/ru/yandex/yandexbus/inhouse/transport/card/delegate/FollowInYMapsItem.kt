/*
 * Carries only the vehicle type that selects the banner's colour, image and text.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate

import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class FollowInYMapsItem(val vehicleType: VehicleType) : Item
