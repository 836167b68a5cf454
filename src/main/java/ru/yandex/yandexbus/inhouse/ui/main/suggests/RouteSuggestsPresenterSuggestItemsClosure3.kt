/*
 * Ignores the event and returns the user's location updates passed through onTimeoutNext with the
 * presenter's timeout in milliseconds, its scheduler and NullSupplier, then through m with
 * HasLocationFilter.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.extensions.onTimeoutNext

import rx.functions.Func1

internal class RouteSuggestsPresenterSuggestItemsClosure3(private val presenter: RouteSuggestsPresenter) : Func1<Any?, Any?> {
    override fun call(event: Any?): Any? {
        return presenter.userLocationInteractor.locationUpdates().onTimeoutNext(RouteSuggestsPresenter.timeoutMillis, TimeUnit.MILLISECONDS, presenter.schedulerProvider.scheduler, NullSupplier).m(HasLocationFilter)
    }

}
