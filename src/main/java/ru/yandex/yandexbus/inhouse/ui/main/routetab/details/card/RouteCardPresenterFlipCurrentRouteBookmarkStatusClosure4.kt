/*
 * Error action that logs a bookmark failure at error level through Timber, including the uri of
 * the captured route model for tracing.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel

import rx.functions.Action1

import timber.log.Timber

internal class RouteCardPresenterFlipCurrentRouteBookmarkStatusClosure4(
        private val model: ExtendedRouteModel
) : Action1<Throwable> {

    override fun call(e: Throwable) {
        Timber.e(e, "Failed to add route bookmark: ${model.routeModel.uri}")
    }
}
