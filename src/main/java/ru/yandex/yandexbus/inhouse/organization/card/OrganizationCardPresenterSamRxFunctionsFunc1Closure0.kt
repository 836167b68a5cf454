package ru.yandex.yandexbus.inhouse.organization.card

import rx.functions.Func1

// Adapts a Kotlin function to rx Func1
internal class OrganizationCardPresenterSamRxFunctionsFunc1Closure0(private val f: (Any?) -> Any?) : Func1<Any?, Any?> {
    /**
     * The result of f is passed through unchanged.
     */
    override fun call(t: Any?): Any? {
        return f(t)
    }
}
