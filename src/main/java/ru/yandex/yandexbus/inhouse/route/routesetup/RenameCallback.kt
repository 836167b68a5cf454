/*
 * Pushes each name passed to this function into an Rx emitter.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.Emitter

internal class RenameCallback(private val emitter: Emitter<String>) : (String) -> Unit {
    override fun invoke(s: String) {
        emitter.onNext(s)
    }
}
