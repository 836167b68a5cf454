/*
 * An Action0 that does nothing when called, usable as an empty handler.
 */
package ru.yandex.yandexbus.inhouse.repos

import rx.functions.Action0

object SavedPlaceRepositoryAddOrUpdateClosure3: Action0 {
    override fun call() {
    }
}
