/*
 * Opens a rename dialog for a favorite route as an Rx emitter source: RenameCallback, handed to
 * the presenter, forwards each name it receives to the emitter, and cancellation detaches the
 * dialog.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.dialog.TextInputDialog
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem

import rx.Emitter
import rx.functions.Action1

internal class RouteSetupViewOnRouteRenameClosure(private val view: RouteSetupView, private val item: FavoriteRouteItem) : Action1<Emitter<String>> {

    override fun call(emitter: Emitter<String>) {
        val emitterInt = emitter as Emitter<String>

        val context = view.context
        // A new dialog and presenter are built per subscription, so subscribers do not share them.
        val dialog = TextInputDialog(context, R.string.fav_route_rename_title, R.string.cancel_button_text_uper)

        val callback = RenameCallback(emitterInt)
        val presenter = FavoriteRouteRenamePresenter(item, callback)

        presenter.attachView(dialog)

        // RenameCancellable holds this same presenter and dialog, so cancelling detaches exactly
        // what was attached above.
        emitterInt.setCancellation(RenameCancellable(presenter, dialog))
    }
}
