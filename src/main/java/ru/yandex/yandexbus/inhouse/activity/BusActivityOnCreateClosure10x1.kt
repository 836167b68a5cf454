/*
 * No-op Action0: calling it does nothing.
 */
package ru.yandex.yandexbus.inhouse.activity

import rx.functions.Action0

internal object BusActivityOnCreateClosure10x1 : Action0 {
    override fun call() {

    }
}
