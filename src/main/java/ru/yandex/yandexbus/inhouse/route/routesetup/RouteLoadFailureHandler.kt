/*
 * Turns a failed route build into a final RouteData state, logging and reporting the error first.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupPresenter.RouteData
import rx.functions.Func1

import timber.log.Timber

internal class RouteLoadFailureHandler(private val presenter: RouteSetupPresenter, private val data: RouteData)
    : Func1<Throwable, RouteData?> {

    override fun call(throwable: Throwable): RouteData {
        Timber.e(throwable, "failed to load routes")
        presenter.analyticsSender.routesFailed(throwable)
        // Clearing variants and items with loading false lets the screen leave its loading state
        // while the stream completes normally.
        return data.copy(loading = false, routeVariants = null, items = null)
    }
}
