/*
 * Clears the map proxy's focus rectangle by publishing null; CenterPointAction registers it as
 * cleanup.
 */
package ru.yandex.yandexbus.inhouse.common.cards

import ru.yandex.yandexbus.inhouse.map.MapProxy

import rx.functions.Action0

class ResetRectAction internal constructor(private val proxy: MapProxy) : Action0 {
    override fun call() {
        proxy.publishRect(null)
    }
}
