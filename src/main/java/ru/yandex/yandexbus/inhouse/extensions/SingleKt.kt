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
