/*
 * Wraps each RouteElements in a new RouteMapPresenter.ViewState and emits it on the presenter's
 * stateSubject.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElements

import rx.functions.Action1

internal class RouteMapViewStateAction(
        private val presenter: RouteMapPresenter
) : Action1<RouteElements> {
    override fun call(elements: RouteElements) {
        presenter.stateSubject.onNext(RouteMapPresenter.ViewState(elements))
    }
}
