/*
 * Passes each emitted Stop to M.tapStopCard, together with the presenter's transportModel as read
 * at call time.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.transport.card.items.Stop
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import rx.functions.Action1

internal final class TransportCardPresenterBindClosure24(private val presenter: TransportCardPresenter) : Action1<Stop> {

    override fun call(p0: Stop): Unit = M.tapStopCard(presenter.transportModel, p0)

}
