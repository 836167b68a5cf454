/*
 * Logs any error passed to it through Timber at error level.
 */
package ru.yandex.yandexbus.inhouse.common.session

import rx.functions.Action1

import timber.log.Timber

internal object SessionStatsCollectorReportGlobalParametersClosure2 : Action1<Throwable> {

    override fun call(th: Throwable) {
        Timber.e(th)
    }
}
