/*
 * Forwards each user location update to the presenter, passing only its position to
 * setUserPosition.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure(private val presenter: SearchAddressPresenter) : Action1<UserLocation> {
    override fun call(location: UserLocation) = presenter.setUserPosition(location.position)
}
