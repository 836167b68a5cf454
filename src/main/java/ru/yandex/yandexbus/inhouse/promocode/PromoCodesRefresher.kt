package ru.yandex.yandexbus.inhouse.promocode

/**
 * Holds the facade so app state listeners can start loads.
 */
class PromoCodesRefresher(
    internal val promoCodesFacade: PromoCodesFacade
)
