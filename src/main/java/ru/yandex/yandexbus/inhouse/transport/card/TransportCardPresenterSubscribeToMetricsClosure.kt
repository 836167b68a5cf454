/*
 * Passes a panel anchor on only when it equals the view's fullAnchor, which is read again on each
 * call.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.maps.uikit.slidingpanel.Anchor
import rx.functions.Func1

internal class TransportCardPresenterSubscribeToMetricsClosure(private val presenter: TransportCardPresenter) : Func1<Any, Boolean> {
    override fun call(t: Any): Boolean {
        val anchor = t as Anchor
        return anchor == presenter.view.fullAnchor
    }
}
