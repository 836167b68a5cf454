/*
 * On cancellation, detaches the rename dialog from its presenter, which ends the rename flow set
 * up in RouteSetupViewOnRouteRenameClosure.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.common.dialog.TextInputDialog

import rx.functions.Cancellable

internal class RenameCancellable(
    private val presenter: FavoriteRouteRenamePresenter,
    private val dialog: TextInputDialog
) : Cancellable {

    override fun cancel() {
        presenter.detachView(dialog)
    }
}
