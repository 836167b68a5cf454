/*
 * Maps each RootNavigator.ScreenRecord it is given onto its screen, and holds no state, so one
 * shared instance serves every call.
 */
package ru.yandex.yandexbus.inhouse.navigation

import ru.yandex.yandexbus.inhouse.utils.Screen

internal object RootNavigatorOpenSeveralScreensScreensToRemoveClosure : (RootNavigator.ScreenRecord) -> Screen {

    override fun invoke(record: RootNavigator.ScreenRecord) = record.screen
}
