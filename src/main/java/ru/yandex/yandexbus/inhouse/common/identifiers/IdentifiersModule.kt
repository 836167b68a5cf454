/*
 * Builds the Single that fetches uuid and device id. The request is retried after each failure,
 * its result is delivered on the main thread, and the outcome is cached.
 */
package ru.yandex.yandexbus.inhouse.common.identifiers

import android.app.Application

import com.yandex.android.startup.identifier.metricawrapper.MetricaStartupClientIdentifierProvider

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.utils.rx.RetryWithDelay

import rx.Single
import rx.android.schedulers.AndroidSchedulers

object IdentifiersModule {

    /**
     * With Int.MAX_VALUE, failures are retried practically without limit.
     */
    private const val RETRIES_COUNT = Int.MAX_VALUE
    /**
     * Passed to RetryWithDelay in seconds.
     */
    private const val TIME_OUT = 7L

    fun fetchIdentifiers(context: Application): Single<Identifiers> {
        val identifiersProvider = MetricaStartupClientIdentifierProvider(context)
        return Single
                .fromEmitter<Identifiers>(FetchAction(identifiersProvider, context))
                .retryWhen(RetryWithDelay(RETRIES_COUNT, TIME_OUT, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .cache()
    }
}
