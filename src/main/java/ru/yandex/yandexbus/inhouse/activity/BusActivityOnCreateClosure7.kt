/*
 * No-op Action1: every received value is discarded unused.
 */
package ru.yandex.yandexbus.inhouse.activity

import rx.functions.Action1

internal object BusActivityOnCreateClosure7 : Action1<Any> {
    override fun call(o: Any?) {

    }
}
