/*
 * Drives a promo-codes button. On each start it reports a shown event and derives from the
 * facade's event stream whether any promo codes exist. It pairs that with the unvisited-promocodes
 * availability to set the button's visibility and loading state. A click reports through M and
 * opens the promo-codes screen via the root navigator. Both subscriptions are stop-scoped, so they
 * are rebuilt on every onStart.
 */
package ru.yandex.yandexbus.inhouse.account.profile

import ru.yandex.yandexbus.inhouse.badge.UnvisitedPromocodesNotificationSource
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesEvent
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesFacade
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.M

import timber.log.Timber

class PromoCodesButtonPresenter(private val promocodeNotificationSource: UnvisitedPromocodesNotificationSource,
                                private val promoCodesFacade: PromoCodesFacade,
                                private val navigator: PromoCodesButtonNavigator)
    : BaseMvpPresenter<PromoCodesButtonView>() {

    override fun onStart() {
        super.onStart()
        M.promoCodesShown()

        // A network error falls back to the cached list, and a missing cache counts as empty. For
        // example, an error with two cached codes gives true. Any other event type gives false.
        val hasPromoCodes = promoCodesFacade.events.map { event ->
            when (event) {
                is PromoCodesEvent.CachedData -> !event.data.promoCodes.isEmpty()
                is PromoCodesEvent.NetworkData -> {
                    if (event.networkData.error != null)
                        event.cachedData?.promoCodes?.isNotEmpty() ?: false
                    else
                        event.networkData.promoCodes.isNotEmpty()
                }
                else -> false
            }
        }.distinctUntilChanged()

        // In each pair, first is hasPromoCodes and second is the notification availability,
        // following the argument order.
        addToStopSubscriptions(
                combineLatest(hasPromoCodes, promocodeNotificationSource.availability)
                        .subscribe {
                            Timber.d("has promocodes: %s, has new: %s", it.first, it.second)

                            attachedView.setVisible(it.first)
                            attachedView.setLoading(it.second)
                        },
                attachedView.clicks().subscribe {
                    M.promoCodesButtonClicked()
                    navigator.rootNavigator.showScreen(Screen.PROMOCODES)
                }
        )
    }
}
