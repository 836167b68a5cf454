/*
 * Turns the asynchronous identifier request into a Single. FetchCallback later completes the
 * emitter with either the identifiers or an error.
 */
package ru.yandex.yandexbus.inhouse.common.identifiers

import android.content.Context

import com.yandex.android.startup.identifier.metricawrapper.MetricaStartupClientIdentifierProvider

import rx.SingleEmitter
import rx.functions.Action1

internal class FetchAction(
        private val provider: MetricaStartupClientIdentifierProvider,
        private val context: Context) : Action1<SingleEmitter<Identifiers>> {

    /**
     * This runs again on every subscription and on every retry.
     */
    override fun call(emitter: SingleEmitter<Identifiers>) {
        // requests the identifiers, the result arrives in the callback
        provider.requestIdentifiers(context, FetchCallback(emitter))
    }
}
