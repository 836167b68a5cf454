/*
 * An Rx action that reports navigation to analytics first, then calls the presenter's navigator,
 * and ignores the emitted value.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure20(private val presenter: RouteSetupPresenter) : Action1<Any?> {
    override fun call(p1: Any?) {
        presenter.analyticsSender.reportNavigation()
        presenter.navigator.navigate()
    }
}
