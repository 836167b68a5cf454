/*
 * Stateless singleton function that returns the Screen held by the given
 * RootNavigator.ScreenRecord.
 */
package ru.yandex.yandexbus.inhouse.navigation

import ru.yandex.yandexbus.inhouse.utils.Screen

internal object RootNavigatorGoBackToScreenScreensToRemoveClosure : (RootNavigator.ScreenRecord) -> Screen {

    override fun invoke(record: RootNavigator.ScreenRecord) = record.screen
}
