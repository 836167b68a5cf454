/*
 * Filter predicate that keeps only camera moves whose update source is GESTURES, so moves from any
 * other source are dropped.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import com.yandex.mapkit.map.CameraUpdateSource

import ru.yandex.yandexbus.inhouse.map.events.CameraMoveEvent

import rx.functions.Func1

internal object RouteCardPresenterUserInteractionsWithMapClosure : Func1<CameraMoveEvent, Boolean> {

    override fun call(event: CameraMoveEvent): Boolean {
        return event.cameraUpdateSource == CameraUpdateSource.GESTURES
    }
}
