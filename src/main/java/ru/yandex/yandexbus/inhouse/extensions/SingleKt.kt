package ru.yandex.yandexbus.inhouse.extensions

import kotlin.collections.asList
import rx.Single

fun <T1, T2> zip(s1: Single<T1>, s2: Single<T2>): Single<Pair<T1, T2>> =
    Single.zip(s1, s2, { r1, r2 -> r1 to r2 })

/**
 * Single.zip hands results as Object[] in the order of singles; the cast restores the element
 * type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> zip(singles: List<Single<T>>): Single<List<T>> =
    Single.zip(singles, { it.asList() as List<T> })

fun <T1, T2> zipToPair(s1: Single<T1>, s2: Single<T2>): Single<Pair<T1, T2>> = zip(s1, s2)

/**
 * The results in the order of the singles; no singles give an empty list.
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<Single<T>>.zipToList(): Single<List<T>> =
    if (isEmpty()) Single.just(emptyList()) else Single.zip(this) { it.asList() as List<T> }
