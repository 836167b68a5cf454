/*
 * Subscriber action that shows the search library's splash and ignores the emitted value.
 */
package ru.yandex.yandexbus.inhouse.service

import ru.yandex.searchlib.SearchLib

import rx.functions.Action1

object SearchLibVisibilityControllerStartClosure2 : Action1<Any> {
    override fun call(any: Any?) {
        SearchLib.showSplash()
    }
}
