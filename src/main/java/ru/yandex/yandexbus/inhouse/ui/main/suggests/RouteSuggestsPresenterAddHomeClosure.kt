/*
 * Maps a user to the presenter's add-place interactor call for that user with the HOME place type,
 * returning its result untyped.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.functions.Func1

internal class RouteSuggestsPresenterAddHomeClosure(private val presenter: RouteSuggestsPresenter) : Func1<User, Any?> {
    override fun call(user: User): Any? {
        return presenter.addPlaceInteractor.addPlace(user, Place.Type.HOME)
    }

}
