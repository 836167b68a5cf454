/*
 * Applies a toggle result: copies the new bookmark flag into the model's selected state, then
 * enables the view's alarm only when bookmarked.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel

import rx.functions.Action1

internal class RouteCardPresenterFlipCurrentRouteBookmarkStatusClosure3(
        private val presenter: RouteCardPresenter,
        private val model: ExtendedRouteModel
) : Action1<Boolean> {

    override fun call(bookmarked: Boolean) {
        model.isSelected = bookmarked
        presenter.view
                .setAlarmEnabled(bookmarked)
    }
}
