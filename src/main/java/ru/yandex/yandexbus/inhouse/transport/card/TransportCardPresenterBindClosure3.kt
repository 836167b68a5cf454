/*
 * Combines a RelativeRect and a BoundingBox into a single Pair, so that both travel downstream
 * together as one value.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.BoundingBox
import ru.yandex.yandexbus.inhouse.view.RelativeRect
import rx.functions.Func2

internal final object TransportCardPresenterBindClosure3 : Func2<RelativeRect, BoundingBox, Pair<RelativeRect, BoundingBox>> {

    override fun call(p0: RelativeRect, p1: BoundingBox): Pair<RelativeRect, BoundingBox> = p0 to p1

}
