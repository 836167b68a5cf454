package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.functions.Action0

/**
 * Completion callback that sets the presenter's alarm to enabled, with the change animated.
 */
internal class RouteCardPresenterTryEnableAlarmClosure3(private val presenter: RouteCardPresenter) : Action0 {

    private val animated = true

    override fun call() {
        presenter.setAlarmEnabled(true, animated)
    }
}
