/*
 * Reloads promo codes whenever the app goes to the background, unless a load is already in
 * progress.
 */
package ru.yandex.yandexbus.inhouse.promocode

import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier
import timber.log.Timber

class PromoCodesRefresherKeepFreshClosure(private val refresher: PromoCodesRefresher) : AppStateNotifier.Listener {
    override fun onBackground() {
        // Lets a later error register a new connectivity watcher.
        refresher.promoCodesFacade.connectivityWaiting = false

        if (refresher.promoCodesFacade.isLoading) {
            Timber.d("already loading promo codes")
            return
        }

        refresher.promoCodesFacade.load()
    }

    override fun onForeground() {}

    override fun onStateChanged() {}
}
