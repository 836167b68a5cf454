/*
 * Keeps the latest route details args in memory and saves each newly published value to storage on
 * the io scheduler. When nothing has been published yet, it falls back to a single disk read.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.yandexbus.inhouse.extensions.filterNotNull
import ru.yandex.yandexbus.inhouse.extensions.switchMapSingle
import ru.yandex.yandexbus.inhouse.metrics.getRecording
import rx.Single
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

/**
 * Container for [RouteDetailsArgs]
 */
class RouteDetailsArgumentsHolder(
    private val storage: RouteDetailsStorage
) {

    /**
     * Holds the latest args; the subscription in init saves every value that differs from the one
     * before it.
     */
    private val argsSubject: BehaviorSubject<RouteDetailsArgs> = BehaviorSubject.create()
    private var diskReadStarted = false

    init {
        argsSubject
            .filterNotNull()
            .distinctUntilChanged()
            .switchMapSingle {
                Single.fromCallable(RouteDetailsStorageSaveClosure(storage, it))
                    .onErrorReturn { null }
                    .subscribeOn(Schedulers.io())
            }
            .subscribe()
    }

    fun publishArgs(routeDetailsArgs: RouteDetailsArgs) = argsSubject.onNext(routeDetailsArgs)

    fun getArgs(): RouteDetailsArgs {
        // Nothing published yet: read the saved args from disk once
        if (!argsSubject.hasValue() && !diskReadStarted) {
            // Set before the read, so the read is tried at most once; if it fails, the subject
            // stays empty and empty args are returned.
            diskReadStarted = true
            val spanRead = getRecording("RouteDetails.readArgsFromDisk")
            val read = Single.fromCallable(RouteDetailsStorageReadRouteDetailsClosure(storage))
            spanRead.stop()
            read.subscribe({ argsSubject.onNext(it) }, { })
        }
        return if (argsSubject.hasValue()) argsSubject.value!!
        else RouteDetailsArgs.empty()
    }
}
