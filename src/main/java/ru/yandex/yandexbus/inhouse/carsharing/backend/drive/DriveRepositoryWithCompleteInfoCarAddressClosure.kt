/*
 * Maps a route point to its address; input that is not a RoutePoint makes the cast throw.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint

import rx.functions.Func1

object DriveRepositoryWithCompleteInfoCarAddressClosure : Func1<Any?, Any?> {
    override fun call(any: Any?) = (any as RoutePoint).address
}
