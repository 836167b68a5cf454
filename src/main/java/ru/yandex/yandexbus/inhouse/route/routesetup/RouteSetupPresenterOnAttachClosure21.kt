/*
 * An Rx action that reports the setting as enabled, then sets the settings service's
 * routeSetupFlag property to true, and ignores its input.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure21(private val presenter: RouteSetupPresenter) : Action1<Any?> {
    override fun call(p1: Any?) {
        presenter.analyticsSender.reportSettingEnabled()
        presenter.settingsService.routeSetupFlag.property.setValue(true)
    }
}
