/*
 * No-op Action1 that ignores each value, including null.
 */
package ru.yandex.yandexbus.inhouse.activity

import rx.functions.Action1

internal object BusActivityOnResumeClosure4 : Action1<Any> {
    override fun call(it: Any?) {

    }

}
