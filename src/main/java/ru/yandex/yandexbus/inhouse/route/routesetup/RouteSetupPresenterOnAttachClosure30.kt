/*
 * An Rx action that reports a BACK action, tagged with the presenter's routeStartSource, to
 * analytics before calling handleBack, and ignores the emitted value.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure30(private val presenter: RouteSetupPresenter) : Action1<Any?> {
    override fun call(p1: Any?) {
        presenter.analyticsSender.reportBack(presenter.routeStartSource, GenaAppAnalytics.RouteBackAction.BACK)
        presenter.handleBack()
    }
}
