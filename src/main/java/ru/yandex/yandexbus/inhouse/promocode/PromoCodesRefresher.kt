package ru.yandex.yandexbus.inhouse.promocode

import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier

/**
 * Holds the facade so app state listeners can start loads.
 */
class PromoCodesRefresher(
    internal val promoCodesFacade: PromoCodesFacade
) {
    /** Loads the codes now and again each time the app goes to the background. */
    fun keepFresh(appStateNotifier: AppStateNotifier) {
        promoCodesFacade.load()
        appStateNotifier.addListener(PromoCodesRefresherKeepFreshClosure(this))
    }
}
