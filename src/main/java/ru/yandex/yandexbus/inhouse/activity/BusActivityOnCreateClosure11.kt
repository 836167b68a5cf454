/*
 * No-op Action0 with an empty body that performs no work.
 */
package ru.yandex.yandexbus.inhouse.activity

import rx.functions.Action0

internal object BusActivityOnCreateClosure11 : Action0 {
    override fun call() {

    }
}
