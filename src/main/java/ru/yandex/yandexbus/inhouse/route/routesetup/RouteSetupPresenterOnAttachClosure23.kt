/*
 * An Rx action that emits USER_REQUEST on reloadTriggerSubject, like the reload-click action, but
 * reports nothing to analytics.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure23(private val presenter: RouteSetupPresenter) : Action1<Any?> {
    override fun call(p1: Any?) {
        presenter.reloadTriggerSubject.onNext(RouteSetupPresenter.ReloadTrigger.USER_REQUEST)
    }
}
