/*
 * Wraps a plain Kotlin stream function as an Rx Transformer so it can be passed to compose.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.Observable

internal class FunctionTransformer(val function: (Observable<Any?>) -> Observable<Any?>) : Observable.Transformer<Any?, Any?> {

    override fun call(origin: Observable<Any?>): Observable<Any?> {
        return function(origin)
    }

}
