/*
 * An Rx action that sets the presenter's routeListExpanded to true and ignores the emitted value.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure18(private val presenter: RouteSetupPresenter) : Action1<Any?> {
    override fun call(p1: Any?) {
        presenter.routeListExpanded.setValue(true)
    }
}
