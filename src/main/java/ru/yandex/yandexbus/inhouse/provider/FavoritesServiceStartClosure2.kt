/*
 * No-op onNext for the favorites stream, whose values carry no data because the writing happens
 * inside the combiner.
 */
package ru.yandex.yandexbus.inhouse.provider

import rx.functions.Action1

object FavoritesServiceStartClosure2 : Action1<Unit?> {

    override fun call(found: Unit?) {
        // ignored
    }
}
