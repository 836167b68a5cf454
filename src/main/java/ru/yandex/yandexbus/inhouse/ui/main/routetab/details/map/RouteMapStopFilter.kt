/*
 * Rx predicate that chooses which route stop elements to keep.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.StopElement

import rx.functions.Func1

internal object RouteMapStopFilter : Func1<StopElement, Boolean> {
    override fun call(element: StopElement): Boolean {
        // Pedestrian elements pass only as transfers, and any element with a null stop is dropped.
        return (!element.isPedestrian || element.isTransfer) && element.stop != null
    }
}
