package ru.yandex.yandexbus.inhouse.promocode.view

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.promocode.PromoCodeInfo
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsArgs
import ru.yandex.yandexbus.inhouse.utils.Screen

/**
 * Holds the RootNavigator and opens a promo code's details from the list.
 */
class PromoCodesNavigator(internal val rootNavigator: RootNavigator) {

    fun openPromoCodeDetails(promoCodeInfo: PromoCodeInfo) =
        rootNavigator.openScreenWithArgs(Screen.PROMOCODE_DETAILS, PromoDetailsArgs(promoCodeInfo.promoCode))
}
