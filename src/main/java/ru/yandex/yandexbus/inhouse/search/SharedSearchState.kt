/*
 * Shares search state through Rx subjects: the latest query text, which starts empty, and separate
 * event streams for submits and resets.
 */
package ru.yandex.yandexbus.inhouse.search

import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class SharedSearchState {
    val currentQuery: BehaviorSubject<String> = BehaviorSubject.create("")
    val submits: PublishSubject<Unit> = PublishSubject.create()
    val resets: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Returns the BehaviorSubject's latest value.
     */
    fun currentQueryText(): String = currentQuery.value
}
