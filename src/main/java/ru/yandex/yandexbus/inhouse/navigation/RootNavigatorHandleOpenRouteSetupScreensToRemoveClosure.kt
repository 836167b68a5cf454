/*
 * Singleton function object that takes the Screen out of a RootNavigator.ScreenRecord, with an
 * explicit Screen return type.
 */
package ru.yandex.yandexbus.inhouse.navigation

import ru.yandex.yandexbus.inhouse.utils.Screen

internal object RootNavigatorHandleOpenRouteSetupScreensToRemoveClosure : (RootNavigator.ScreenRecord) -> Screen {

    override fun invoke(record: RootNavigator.ScreenRecord): Screen {
        return record.screen
    }
}
