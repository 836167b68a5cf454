/*
 * After a map move ends, hides the details panel and records a user scroll, but only while the
 * swipe tutorial is wanted and a view exists.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.map.MapWrapper
import ru.yandex.yandexbus.inhouse.utils.analytics.M

internal class RouteCardPresenterFitRouteToMapClosure(
        private val presenter: RouteCardPresenter,
        private val selectedRouteIndex: Int?
) : MapWrapper.MoveCallback {
    override fun onMoveFinished(result: MapWrapper.MoveCallback.Result) {
        val view = presenter.getView()
        if (presenter.shouldShowSwipeTutorial && view != null) {
            view.hideDetailsPanel()
            presenter.markUserScrolled()
            // Throws when the stored index is null.
            M.switchAnimation(selectedRouteIndex!!)
        }
    }
}
