/*
 * Wraps a Ride in a RequestTaxi action, as a singleton RxJava Func1 that fits a stream of rides
 * such as the card adapter's taxi clicks.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import rx.functions.Func1

internal object OrganizationCardViewActionsObservablesClosure6 :
        Func1<Ride, OrganizationCardContract.Action.RequestTaxi> {
    override fun call(ride: Ride): OrganizationCardContract.Action.RequestTaxi {
        return OrganizationCardContract.Action.RequestTaxi(ride)
    }
}
