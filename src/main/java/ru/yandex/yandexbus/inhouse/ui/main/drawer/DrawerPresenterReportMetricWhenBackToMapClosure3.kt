package ru.yandex.yandexbus.inhouse.ui.main.drawer

import rx.functions.Action1

internal class DrawerPresenterReportMetricWhenBackToMapClosure3(private val presenter: DrawerPresenter) : Action1<Any?> {

    override fun call(ignore: Any?) {
        // Each emission reports the return to the map.
        presenter.analyticsSender.onBackToMap()
    }
}
