/*
 * Singleton predicate over RootNavigator.ScreenRecord that is true unless the record's screen is
 * Screen.MAP, so map records give false.
 */
package ru.yandex.yandexbus.inhouse.navigation

import ru.yandex.yandexbus.inhouse.utils.Screen

internal object RootNavigatorOpenCardOnMapScreensToRemoveClosure : (RootNavigator.ScreenRecord) -> Boolean {

    override fun invoke(record: RootNavigator.ScreenRecord) = record.screen != Screen.MAP
}
