package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.view.RelativeRect

/**
 * Exposes only rect publishing from MapProxy.
 */
class MapProxyWrapper(val mapProxy: MapProxy) {

    fun highlightRect(rect: RelativeRect) {
        mapProxy.publishRect(rect)
    }
}
