/*
 * Reacts to session activity. When active, it starts a load and stores its subscription, which
 * replaces any earlier one. When inactive, it cancels the pending load, logs a hidden cancel if
 * the promo view is shown, and closes the ad.
 */
package ru.yandex.yandexbus.inhouse.ads

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M

import rx.functions.Action1

class PromoAdvertiserStartSessionClosure(private val advertiser: PromoAdvertiser) : Action1<Boolean> {

    override fun call(active: Boolean?) {
        if (active!!) {
            advertiser.sessionSubscription.set(advertiser.loadAndShow())
        } else {
            advertiser.sessionSubscription.get()?.unsubscribe()
            if (advertiser.promoView != null && advertiser.promoView!!.shown) {
                M.promolibCanceled(GenaAppAnalytics.PromolibCanceledAction.HIDDEN)
            }
            advertiser.closeAd(true)
        }
    }
}
