/*
 * Opens a text input dialog prefilled with the favorite route's current title once a view
 * attaches, and passes the entered text to the callback only when the dialog reports success.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.common.dialog.TextInputDialog
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem

import timber.log.Timber

internal class FavoriteRouteRenamePresenter(
        private val routeItem: FavoriteRouteItem,
        private val callback: (String) -> Unit
) : AbsBasePresenter<TextInputDialog>() {

    override fun attachView(view: TextInputDialog) {
        super.attachView(view)
        // The dialog subscription is kept through addSubscription; a failure is only logged with
        // Timber.wtf, and any result other than Success does nothing.
        view.show(routeItem.title)
                .subscribe({ result ->
                    when (result) {
                        is TextInputDialog.Result.Success -> {
                            callback(result.newText)
                        }
                        else -> {}
                    }
                }, { throwable ->
                    Timber.wtf(throwable)
                }).also { addSubscription(it) }
    }
}
