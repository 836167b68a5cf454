/*
 * Declares the messages exchanged between the place card's view and its caller. The view emits
 * Action values and card state transitions. It receives a MapPlaceViewState, whose RoutesViewState
 * is loading, error, or loaded route data.
 */
package ru.yandex.yandexbus.inhouse.place.common

import ru.yandex.yandexbus.inhouse.common.cards.CardState
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants

import rx.Observable

interface MapPlaceContract {
    sealed class Action {
        object RefreshRoutes : Action()
        object FollowInMap : Action()
        /**
         * Carries the loaded route data itself, so the handler gets the variants and endpoints
         * along with the action.
         */
        data class OpenRoutes(val routes: MapPlaceContract.RoutesViewState.Data) : Action()
    }

    class MapPlaceViewState(
        val name: String,
        val address: String,
        val isVisible: Boolean,
        val distance: Double?,
        val routesViewState: RoutesViewState
    )

    sealed class RoutesViewState {
        object Loading : RoutesViewState()
        object Error : RoutesViewState()
        data class Data(
            val routeVariants: RouteVariants,
            val selectedRoute: RouteModel?,
            val from: RoutePoint?,
            val to: RoutePoint
        ) : RoutesViewState()
    }

    interface View {
        val actions: Observable<Action>
        /**
         * Each emission pairs the previous card state with the new one. The previous state is null
         * when none was known before.
         */
        val stateChanges: Observable<Pair<CardState?, CardState>>

        fun render(state: MapPlaceContract.MapPlaceViewState)
        fun clear()
    }
}
