/*
 * Sends the bridges-hint-shown analytics event for true and does nothing for false.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

internal class RouteSetupPresenterStartVisibleMetricsClosure3(val presenter: RouteSetupPresenter) : Action1<Boolean> {

    override fun call(isVisible: Boolean) {
        if (isVisible) {
            presenter.analyticsSender.bridgesHintShown()
        }
    }
}
