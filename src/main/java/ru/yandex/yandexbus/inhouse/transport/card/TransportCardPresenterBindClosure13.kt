/*
 * Ignores the emitted value and, on each emission, tracks a go-to-maps event with the LINE card
 * source.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import rx.functions.Action1

internal final class TransportCardPresenterBindClosure13(private val presenter: TransportCardPresenter) : Action1<Any?> {

    override fun call(p0: Any?): Unit = presenter.followYMapsAnalytics.trackGotoMaps(GenaAppAnalytics.BustomapsCardCard.LINE)

}
