/*
 * Pushes every RouteElements value it is invoked with into the given BehaviorSubject, so the
 * subject holds the most recent elements.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElements

import rx.subjects.BehaviorSubject

internal class RouteMapElementsAction(
        private val subject: BehaviorSubject<RouteElements>
) : Function1<RouteElements, Unit> {

    override fun invoke(elements: RouteElements) {
        subject.onNext(elements)
    }
}
