/*
 * Turns any trigger value into the presenter's from and to route points, zipped into one Pair and
 * returned as an Observable.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint

import rx.Single
import rx.functions.Func1

internal class MapContextMenuPresenterBindClosure4(
    private val presenter: MapContextMenuPresenter
) : Func1<Any?, Any?> {

    /**
     * The input is ignored, and the zip emits only after both Singles succeed; an error from
     * either one fails the whole stream.
     */
    override fun call(p0: Any?): Any? = Single.zip(
        presenter.fromPoint,
        presenter.toPoint
    ) { from: RoutePoint, to: RoutePoint -> from to to }.toObservable()
}
