package ru.yandex.yandexbus.inhouse.common.layer

import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.Range

/**
 * A map layer entry pairing typed metadata with a placemark and a zoom range.
 */
interface PlacemarkLayerObject<Data, Zoom : Range> {
    var metadata: PlacemarkLayerObjectMetadata<Data>
    fun setZoom(zoom: Zoom?)
    val placemark: Placemark<PlacemarkExtras>
}
