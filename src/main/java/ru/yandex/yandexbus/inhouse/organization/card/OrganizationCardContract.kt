/*
 * Describes how the organization card screen talks to its view. The view reports user input as Rx
 * streams: clicked actions, map area changes and card state transitions. It is driven back through
 * renderMode, showState and reset. OrganizationViewState describes the whole card, and its Data
 * case nests a RoutesViewState for the routes block, so the two can load or fail separately.
 * Action lists every request the view can emit, each carrying just the values needed to act on it.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import ru.yandex.yandexbus.inhouse.common.cards.CardState
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationCardData
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationInfo
import ru.yandex.yandexbus.inhouse.organization.card.view.OrganizationBadge
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import ru.yandex.yandexbus.inhouse.search.OrganizationLink
import ru.yandex.yandexbus.inhouse.search.OrganizationPhone
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.view.RelativeRect

import rx.Observable

interface OrganizationCardContract {

    interface View {

        fun renderMode(mode: OrganizationCardMode)

        val actions: Observable<Action>

        val mapRectChanges: Observable<RelativeRect>

        /**
         * Each emission is a pair whose first element may be null and whose second never is;
         * cardState below gives the current value without subscribing.
         */
        val cardStateChanges: Observable<Pair<CardState?, CardState>>

        val cardState: CardState?

        val mapAndHeaderContentView: MapAndHeaderContentView

        fun close()

        fun showState(state: OrganizationCardContract.OrganizationViewState)

        fun reset()

    }

    /**
     * Header and map area shared by both card layouts; the nested Search and Regular interfaces
     * add the calls that differ between them.
     */
    interface MapAndHeaderContentView {

        val backClicks: Observable<Unit>

        val offsetChanges: Observable<Float>

        val headerHeight: Int

        /**
         * Search variant can be hidden or filled from a GeoModel.
         */
        interface Search : MapAndHeaderContentView {

            fun hide()

            fun showGeoModel(geoModel: GeoModel)

        }

        /**
         * Regular variant only toggles header visibility.
         */
        interface Regular : MapAndHeaderContentView {

            fun setHeaderVisible(visible: Boolean)

        }

    }

    /**
     * Every state must supply organizationName, so a title can be shown while loading or after an
     * error, before any card data exists.
     */
    sealed class OrganizationViewState {

        abstract val organizationName: String

        data class Data(
                val data: OrganizationCardData,
                val routesViewState: RoutesViewState
        ) : OrganizationViewState() {
            /**
             * Taken from the loaded data rather than passed in, so it always matches data's
             * business summary.
             */
            override val organizationName = data.organizationInfo.businessSummary.title
        }

        data class Loading(override val organizationName: String) : OrganizationViewState()
        data class Error(override val organizationName: String) : OrganizationViewState()
    }

    sealed class RoutesViewState {
        /**
         * selectedRoute may be null while routeVariants is still present.
         */
        data class Data(val routeVariants: RouteVariants, val selectedRoute: RouteModel?) : RoutesViewState()
        object Loading : RoutesViewState()
        object Error : RoutesViewState()
    }

    sealed class Action {

        data class OpenDataProviderUri(val uri: String) : Action()

        /**
         * The badge is private, so other code cannot read it back from this action;
         * OpenBadgeDetails exposes its badge publicly.
         */
        data class BadgeClick(private val badge: OrganizationBadge) : Action()

        data class OpenBadgeDetails(val badge: OrganizationBadge) : Action()

        data class OpenAllRoutes(val routeVariants: RouteVariants) : Action()

        /**
         * RefreshRoutes and RefreshCard carry no payload; as objects, each is a single shared
         * instance compared by identity.
         */
        object RefreshRoutes : Action()

        object RefreshCard : Action()

        data class OpenWeb (
                val link: OrganizationLink,
                val source: Source
        ) : Action()

        data class Call(
                val phone: OrganizationPhone,
                val source: Source
        ) : Action()

        object FollowInMap : Action()

        data class CopyAddress(val address: String) : Action()

        data class RequestTaxi(val ride: Ride) : Action()

        data class OpenPromo(val organization: OrganizationInfo) : Action()

        /**
         * Tags OpenWeb and Call with which of the two card areas produced them.
         */
        enum class Source {
            CTA, INFO_BLOCK
        }

    }


}
