package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

/**
 * Filter change handler: does nothing unless both departure and destination are set.
 */
internal class RouteSetupPresenterOnAttachClosure3(private val presenter: RouteSetupPresenter) : Action1<Any?> {
    override fun call(p1: Any?) {
        if (!presenter.departure.`value`.isEmpty() && !presenter.destination.`value`.isEmpty()) {
            // reload only when the filters differ from the ones the current routes were built with
            if (presenter.filters != presenter.routeData.filters) {
                // Equal filters mean the shown routes already match, so no reload is triggered.
                presenter.reloadTriggerSubject.onNext(RouteSetupPresenter.ReloadTrigger.FILTERS_UPDATED)
            }
        }
    }
}
