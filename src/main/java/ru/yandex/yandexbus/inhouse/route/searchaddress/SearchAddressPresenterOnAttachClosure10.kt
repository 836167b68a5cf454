package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.Observable
import rx.functions.Func1

internal object SearchAddressPresenterOnAttachClosure10 : Func1<Any?, Observable<Any>> {
    /**
     * Maps every value to the same Observable.empty(), ignoring the input, including null.
     */
    override fun call(value: Any?): Observable<Any> = Observable.empty()
}
