package ru.yandex.yandexbus.inhouse.organization.card

import rx.functions.Action1

// Adapts a Kotlin function to rx Action1
internal class OrganizationCardPresenterSamRxFunctionsAction1Closure0(private val f: (Any?) -> Any?) : Action1<Any?> {
    /**
     * The result of f is discarded because Action1 returns nothing.
     */
    override fun call(t: Any?) {
        f(t)
    }
}
