/*
 * Presenter for the regular map-and-header content. On start it sets header visibility from the
 * root navigator and applies the status-bar style. It then blends the status-bar color with each
 * offset the view reports.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.MapAndHeaderContentView
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController

class OrganizationCardRegularMapAndHeaderPresenter(
        private val navigator: OrganizationCardNavigator,
        private val statusBarController: StatusBarController
) : BaseMvpPresenter<MapAndHeaderContentView.Regular>() {
    override fun onStart() {
        super.onStart()
        attachedView.setHeaderVisible(navigator.rootNavigator.shouldShowHeader())
        statusBarController.applyStyleWithTint(true, true)
        // The offset subscription goes into the stop subscriptions, so its recoloring lasts only
        // until those are cleared.
        attachedView.offsetChanges.subscribe { offset -> statusBarController.applyBlendedColor(offset, true) }
                .let(::addToStopSubscriptions)
    }
}
