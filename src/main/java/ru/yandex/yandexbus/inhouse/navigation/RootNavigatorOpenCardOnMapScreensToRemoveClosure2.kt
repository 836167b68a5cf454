/*
 * Singleton function object that reads the Screen out of a RootNavigator.ScreenRecord and returns
 * it.
 */
package ru.yandex.yandexbus.inhouse.navigation

import ru.yandex.yandexbus.inhouse.utils.Screen

internal object RootNavigatorOpenCardOnMapScreensToRemoveClosure2 : (RootNavigator.ScreenRecord) -> Screen {

    override fun invoke(record: RootNavigator.ScreenRecord) = record.screen
}
