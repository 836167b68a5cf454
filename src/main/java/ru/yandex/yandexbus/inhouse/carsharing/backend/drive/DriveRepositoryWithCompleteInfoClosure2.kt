/*
 * Picks the first offer of an offers response; an empty offers list makes first() throw
 * NoSuchElementException.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import rx.functions.Func1

object DriveRepositoryWithCompleteInfoClosure2 : Func1<OffersJson, OfferJson> {
    override fun call(offersJson: OffersJson) = offersJson.offers.first()
}
