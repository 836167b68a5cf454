/*
 * Rx action that does nothing, for places that need a callback when the value is not used.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import rx.functions.Action1

internal object SearchSuggestPresenterBindClosure5 : Action1<Any?> {
    override fun call(ignored: Any?) {}
}
