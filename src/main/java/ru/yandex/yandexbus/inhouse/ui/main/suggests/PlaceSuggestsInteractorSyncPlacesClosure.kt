/*
 * A no-op Action0, used as the completion callback of syncPlaces.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import rx.functions.Action0

internal object PlaceSuggestsInteractorSyncPlacesClosure : Action0 {
    override fun call() = Unit
}
