/*
 * Hands each emitted sliding-panel Anchor to the presenter's onAnchorChanged, with one call per
 * emission.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.maps.uikit.slidingpanel.Anchor
import rx.functions.Action1

internal final class TransportCardPresenterBindClosure26(private val presenter: TransportCardPresenter) : Action1<Anchor> {

    override fun call(p0: Anchor): Unit = presenter.onAnchorChanged(p0)

}
