/*
 * Combiner that drops its first argument and returns the second cast to User; any other value
 * fails the cast.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.functions.Func2

internal object MapContextMenuPresenterBindClosure7 : Func2<Any?, Any?, User> {

    override fun call(first: Any?, user: Any?): User = user as User
}
