/*
 * Maps the current user to an Observable of whether to go on: an authorized user yields true at
 * once, and anyone else is asked to confirm.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import ru.yandex.yandexbus.inhouse.navigation.response.ConfirmationResponse
import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.Observable
import rx.Single
import rx.functions.Func1

internal class MapContextMenuPresenterBindClosure8(
    private val presenter: MapContextMenuPresenter
) : Func1<User, Any?> {

    /**
     * A null user is not User.Authorized, so it also gets the confirmation request; only a CONFIRM
     * answer maps to true, and any other answer yields false.
     */
    override fun call(p0: User?): Any? =
        when (p0) {
            is User.Authorized -> Observable.just(true)
            else -> presenter.navigator
                .requestConfirmation()
                .map(Func1 { it == ConfirmationResponse.CONFIRM }).toObservable()
        }
}
