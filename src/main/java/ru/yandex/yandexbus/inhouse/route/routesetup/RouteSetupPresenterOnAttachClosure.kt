/*
 * Builds the view-state stream for a departure and destination pair. When both addresses are
 * non-empty, it follows the presenter's listStateSubject and skips null states. Otherwise it
 * follows suggestsSubject and runs each suggests state through removeUsedPlaces. Each resulting
 * state is wrapped with both addresses into a ViewState.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.extensions.filterNotNull
import ru.yandex.yandexbus.inhouse.route.RouteAddress

import rx.Observable
import rx.functions.Func1

internal class RouteSetupPresenterOnAttachClosure(private val presenter: RouteSetupPresenter) : Func1<Pair<RouteAddress, RouteAddress>, Observable<*>> {

    override fun call(pair: Pair<RouteAddress, RouteAddress>): Observable<*> {
        val (departure, destination) = pair
        // Both addresses must be non-empty; with only one of them set, the suggests branch is
        // taken.
        if (!departure.isEmpty() && !destination.isEmpty()) {
            return presenter.listStateSubject
                    .filterNotNull()
                    .g(Func1<RouteSetupContract.ListState, RouteSetupContract.ViewState> { state ->
                        RouteSetupContract.ViewState(departure, destination, state)
                    })
        } else {
            return presenter.suggestsSubject
                    .g(Func1<RouteSetupContract.ListState.Suggests, RouteSetupContract.ViewState> { suggests ->
                        val state = presenter.removeUsedPlaces(suggests)
                        RouteSetupContract.ViewState(departure, destination, state)
                    })
        }
    }
}
