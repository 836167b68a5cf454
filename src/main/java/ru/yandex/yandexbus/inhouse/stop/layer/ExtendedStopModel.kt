/*
 * Pairs a stop with a flag saying whether it is a favorite.
 */
package ru.yandex.yandexbus.inhouse.stop.layer

import ru.yandex.yandexbus.inhouse.stop.StopModel

data class ExtendedStopModel(
        val stopModel: StopModel,
        val isFavorite: Boolean
)
