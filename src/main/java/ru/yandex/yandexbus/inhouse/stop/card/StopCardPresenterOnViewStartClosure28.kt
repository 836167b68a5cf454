/*
 * On an app item click, passes the root navigator a closure that opens the item's app using an
 * activity.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.stop.card.items.AppItem

internal class StopCardPresenterOnViewStartClosure28(private val navigator: StopCardNavigator) : (AppItem) -> Unit {
    override operator fun invoke(item: AppItem) {
        navigator.rootNavigator.runWithActivity(StopCardNavigatorToOpenAppClosure(item))
    }
}
