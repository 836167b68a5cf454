/*
 * Holds the main-thread, IO and computation Rx schedulers. Outside code can only build it with the
 * Android main thread and RxJava's standard io and computation schedulers.
 */
package ru.yandex.yandexbus.inhouse

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SchedulerProvider private constructor(val main: Scheduler, val io: Scheduler,
                                            val computation: Scheduler) {
    constructor() : this(AndroidSchedulers.mainThread(), Schedulers.io(), Schedulers.computation())
}
