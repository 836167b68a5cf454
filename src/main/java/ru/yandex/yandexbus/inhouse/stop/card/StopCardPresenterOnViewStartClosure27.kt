/*
 * On a feedback item click, passes the root navigator a closure that runs the feedback step once
 * an activity is available.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.stop.card.items.FeedbackItem

internal class StopCardPresenterOnViewStartClosure27(private val navigator: StopCardNavigator) : (FeedbackItem) -> Unit {
    override operator fun invoke(item: FeedbackItem) {
        navigator.rootNavigator.runWithActivity(StopCardNavigatorToFeedbackClosure(navigator, item))
    }
}
