/*
 * Singleton function object that maps a RootNavigator.ScreenRecord to the Screen stored in it.
 */
package ru.yandex.yandexbus.inhouse.navigation

import ru.yandex.yandexbus.inhouse.utils.Screen

internal object RootNavigatorGoBackToMapScreensToRemoveClosure : (RootNavigator.ScreenRecord) -> Screen {

    override fun invoke(record: RootNavigator.ScreenRecord) = record.screen
}
