package ru.yandex.yandexbus.inhouse.promocode.view

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator

/**
 * Holds the RootNavigator and declares no navigation methods of its own.
 */
class PromoCodesNavigator(internal val rootNavigator: RootNavigator)
