/*
 * Maps any input to Unit and ignores its value.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import rx.functions.Func1

internal object OrganizationCardPresenterOnViewStartClosure2x1 : Func1<Any?, Unit> {
    override fun call(t: Any?) {}
}
