/*
 * Keeps whether the route bridging hint was closed as an observable property backed by the app
 * properties storage. Every value set is written to storage under one key before it is emitted,
 * since shouldEmit always returns true. The current value is read back from the same key.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty
import ru.yandex.yandexbus.inhouse.storage.Storage

class RoadBridgingSettings(appPropertiesStorage: Storage) {

    private val storage: Storage = appPropertiesStorage

    val routeBridgingHintClosed = object : BehaviorSubjectProperty<Boolean>() {
        override fun shouldEmit(value: Boolean): Boolean {
            storage.setBoolean(PREF_ROUTE_BRIDGING_HINT_CLOSED, value)
            return true
        }

        override fun currentValue(): Boolean {
            return storage.getBoolean(PREF_ROUTE_BRIDGING_HINT_CLOSED)
        }
    }

    companion object {

        private val PREF_ROUTE_BRIDGING_HINT_CLOSED = "route_bridging_closed"
    }
}
