package ru.yandex.yandexbus.inhouse.promocode.view

import ru.yandex.yandexbus.inhouse.service.auth.UserManager

/**
 * Holds the UserManager for promo code analytics; it declares no members beyond that.
 */
class PromoCodesAnalyticsSender(internal val userManager: UserManager)
