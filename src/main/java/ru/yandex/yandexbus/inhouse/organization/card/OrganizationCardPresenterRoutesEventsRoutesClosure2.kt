/*
 * Logs a failed routes load at verbose level. The input must be a Throwable.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import rx.functions.Action1
import timber.log.Timber

internal object OrganizationCardPresenterRoutesEventsRoutesClosure2 : Action1<Any?> {
    override fun call(t: Any?) = Timber.v(t as Throwable, "Unable to load routes")
}
