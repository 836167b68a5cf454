/*
 * Forwards each emitted zoom range to setZoomRange on presenter.view, which is read at each call
 * rather than captured.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.stop.layer.StopOnLineLayerObject
import rx.functions.Action1

internal final class TransportCardPresenterBindClosure20(private val presenter: TransportCardPresenter) : Action1<StopOnLineLayerObject.ZoomRange> {

    override fun call(p0: StopOnLineLayerObject.ZoomRange): Unit = presenter.view.setZoomRange(p0)

}
