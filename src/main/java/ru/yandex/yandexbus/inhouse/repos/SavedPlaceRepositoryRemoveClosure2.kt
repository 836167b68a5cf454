/*
 * An empty Action0: calling it has no effect, like an empty completion handler.
 */
package ru.yandex.yandexbus.inhouse.repos

import rx.functions.Action0

object SavedPlaceRepositoryRemoveClosure2: Action0 {
    override fun call() {
    }
}
