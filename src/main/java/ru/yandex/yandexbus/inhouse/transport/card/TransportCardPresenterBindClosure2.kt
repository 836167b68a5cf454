/*
 * Filter predicate that passes only RelativeRect values whose hasArea() returns true.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.view.RelativeRect
import rx.functions.Func1

internal final object TransportCardPresenterBindClosure2 : Func1<RelativeRect, Boolean> {

    override fun call(p0: RelativeRect): Boolean = p0.hasArea()

}
