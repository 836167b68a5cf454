package ru.yandex.yandexbus.inhouse.common.vehiclefilters

import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.model.VehicleType

data class FilterState(
    val vehicleType: VehicleType,
    val state: State
)
