/*
 * Holds one stop's card data: its hotspot, stop model, bookmark flag, per-transport bookmark info
 * and region id.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.stop.StopModel

data class StopTransport(
        val hotspot: Hotspot,
        val stop: StopModel,
        val stopBookmarked: Boolean,
        val transportBookmarkInfo: List<TransportBookmarkInfo>,
        val regionId: Int
)
