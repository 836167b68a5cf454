/*
 * Holds the RootNavigator the velobike map presenter uses to open screens.
 */
package ru.yandex.yandexbus.inhouse.velobike.map

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator

class VelobikeMapNavigator(val rootNavigator: RootNavigator)
