/*
 * Predicate singleton that yields true for a RootNavigator.ScreenRecord whose screen is anything
 * other than Screen.MAP.
 */
package ru.yandex.yandexbus.inhouse.navigation

import ru.yandex.yandexbus.inhouse.utils.Screen

internal object RootNavigatorOpenCardOnMapClosure1x1 : (RootNavigator.ScreenRecord) -> Boolean {

    override fun invoke(record: RootNavigator.ScreenRecord) = record.screen != Screen.MAP
}
