/*
 * Presenter for the search variant of the map-and-header content. On start it shows the geo model
 * in the view, applies the status-bar style and blends the status-bar color with each offset
 * change. It passes false in both status-bar calls where the regular variant passes true.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.MapAndHeaderContentView
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController

class OrganizationCardSearchMapAndHeaderPresenter(
        private val geoModel: GeoModel,
        private val statusBarController: StatusBarController
) : BaseMvpPresenter<MapAndHeaderContentView.Search>() {
    override fun onStart() {
        super.onStart()
        attachedView.showGeoModel(geoModel)
        statusBarController.applyStyleWithTint(true, false)
        attachedView.offsetChanges.subscribe { offset -> statusBarController.applyBlendedColor(offset, false) }
                .let(::addToStopSubscriptions)
    }

    /**
     * Hides the view before the base class clears the stop subscriptions, which include the offset
     * subscription made in onStart.
     */
    override fun clearStopSubscriptions() {
        attachedView.hide()
        super.clearStopSubscriptions()
    }
}
