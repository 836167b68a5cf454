@file:JvmName("ObservableKt")

package ru.yandex.yandexbus.inhouse.extensions

import ru.yandex.yandexbus.inhouse.utils.Tuple4
import rx.Observable
import rx.Scheduler
import rx.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

fun <T> Observable<T>.throttleFirstShort() = throttleFirst(600L, TimeUnit.MILLISECONDS)

fun <T1, T2> combineLatest(o1: Observable<T1>, o2: Observable<T2>): Observable<Pair<T1, T2>> =
    Observable.combineLatest(o1, o2, { r1, r2 -> r1 to r2 })

fun <T1, T2, T3, T4> combineLatest(o1: Observable<T1>, o2: Observable<T2>, o3: Observable<T3>, o4: Observable<T4>): Observable<Tuple4<T1, T2, T3, T4>> =
    Observable.combineLatest(o1, o2, o3, o4, { r1, r2, r3, r4 -> Tuple4(r1, r2, r3, r4) })


inline fun <T, R> Observable<T>.switchMapSingle(crossinline mapper: (T) -> Single<R>) =
    switchMap { mapper(it).toObservable() }

@Suppress("UNCHECKED_CAST")
fun <T> Observable<T?>.filterNotNull(): Observable<T> = filter { it != null } as Observable<T>

@Suppress("UNCHECKED_CAST")
fun <T> Observable<T?>.takeFirstNotNull(): Observable<T> = takeFirst { it != null } as Observable<T>

fun <T, R> Observable<T>.mapNotNull(func: (T) -> R?) = map(func).filterNotNull()

// Emits [value] once when [timeout] elapses before the source has emitted or terminated;
// source events pass through unchanged.
@Suppress("ReplaceGetOrSet", "UNCHECKED_CAST")
fun <T> Observable<T>.onTimeoutNext(timeout: Long, timeUnit: TimeUnit, scheduler: Scheduler, value: () -> T): Observable<T> {
    // Wrapping gives each emission a distinct identity even when T values are equal or null.
    class ValueHolder(val value: T)

    // Holds the exact wrapper the timer emitted, so the filter can recognise it by reference.
    val resetValues = AtomicReference<ValueHolder>()
    // Cleared by the first source event or termination; after that a late timer value is dropped.
    val isAllowedReset = AtomicBoolean(true)

    val resetObservable: Observable<ValueHolder> = Observable
        .timer(timeout, timeUnit, scheduler)
        .map { ValueHolder(value()) }
        .doOnNext { resetValues.set(it) }

    // add to distinguish forced timeout events
    val eventObservable = this.map { ValueHolder(it) }
        .doOnNext { isAllowedReset.set(false) }
        .doOnTerminate { isAllowedReset.set(false) }

    // The timer's ValueHolder is passed only while no source event or termination has happened;
    // identity comparison separates it from source values that could be equal.
    return Observable.merge(resetObservable, eventObservable)
        .serialize()
        .filter { resetValues.get() !== it || isAllowedReset.get() }
        .map { it.value }
}

fun <T1, T2> Observable<T1>.combineWith(other: Observable<T2>): Observable<Pair<T1, T2>> = combineLatest(this, other)

fun <T1, T2> combineToPair(o1: Observable<T1>, o2: Observable<T2>): Observable<Pair<T1, T2>> = combineLatest(o1, o2)

/**
 * Each item with the latest item of the other, once the other has one.
 */
fun <T, U> Observable<T>.withLatestFrom(other: Observable<U>): Observable<Pair<T, U>> =
    withLatestFrom(other, { t, u -> t to u })

/**
 * One subscription upstream for all subscribers.
 */
fun <T> Observable<T>.toSharedObservable(): Observable<T> = share()

fun <T> Observable<T>.firstOnly(): Observable<T> = take(1)

/**
 * The same items, as a plain Observable that hides what produces them.
 */
fun <T> Observable<T>.toObservable(): Observable<T> = asObservable()
