/*
 * Holds the RootNavigator the promo-codes button uses to switch screens.
 */
package ru.yandex.yandexbus.inhouse.account.profile

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator

class PromoCodesButtonNavigator(val rootNavigator: RootNavigator)
