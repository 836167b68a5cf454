/*
 * An Rx action that reports a reload click, then emits USER_REQUEST on the presenter's
 * reloadTriggerSubject, and ignores the value it receives.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure22(private val presenter: RouteSetupPresenter) : Action1<Any?> {
    override fun call(p1: Any?) {
        presenter.analyticsSender.reportReloadClick()
        presenter.reloadTriggerSubject.onNext(RouteSetupPresenter.ReloadTrigger.USER_REQUEST)
    }
}
