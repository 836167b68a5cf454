/*
 * Coordinates the map presenter and the card presenter of the route details screen across the view
 * lifecycle. The map presenter is attached to the map owner once and released on destroy, while
 * the card presenter follows start and stop.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapOwner
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.RouteCardPresenter
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.RouteDetailsCardContract
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapPresenter

class RouteDetailsPresenter(

    private val routeMapPresenter: RouteMapPresenter,

    private val routeCardPresenter: RouteCardPresenter

) : BaseMvpPresenter<RouteDetailsView>() {

    var mapOwner: MapOwner? = null

    /**
     * Stops the map presenter from being attached twice when the view is attached again, and tells
     * destroy whether the map must be reset.
     */
    private var mapAttached = false

    override fun attachView(view: RouteDetailsView) {
        super.attachView(view)
        if (!mapAttached) {
            mapOwner!!.attachPresenter(routeMapPresenter, view.mapView)
            mapAttached = true
        }
    }

    override fun markRestored() {
        super.markRestored()
        // Feeds page selections from the card to the map presenter, so swiping between cards
        // drives the map.
        routeMapPresenter.pageChangeObservable = routeCardPresenter.pageSelections
    }

    override fun onStart() {
        super.onStart()
        routeCardPresenter.attachView(view.cardView as RouteDetailsCardContract.View)
    }

    override fun clearStopSubscriptions() {
        // Detached before super, so the card view is released before the base class clears its
        // stop subscriptions.
        routeCardPresenter.detachView(view.cardView as RouteDetailsCardContract.View)
        super.clearStopSubscriptions()
    }

    override fun destroy() {
        if (mapAttached) {
            mapOwner!!.prepareMap()
            mapAttached = false
        }

        super.destroy()
    }
}
