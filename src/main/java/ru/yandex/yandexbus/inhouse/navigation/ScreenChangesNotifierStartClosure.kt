/*
 * Handles one transition pair from RootNavigator by emitting STOP for the previous screen, then
 * START for the next one, into the notifier's subject. A null previous screen, as for the first
 * screen shown, yields only the START event.
 */
package ru.yandex.yandexbus.inhouse.navigation

import kotlin.Pair

import ru.yandex.yandexbus.inhouse.utils.Screen

import rx.functions.Action1

class ScreenChangesNotifierStartClosure(private val notifier: ScreenChangesNotifier) : Action1<Pair<Screen?, Screen>> {

    override fun call(pair: Pair<Screen?, Screen>) {
        val previous = pair.first
        val next = pair.second

        // Emitting STOP before START lets subscribers see the old screen end before the new one
        // begins.
        if (previous != null) notifier._screenChanges.onNext(ScreenChange(previous, ScreenChange.StatusChange.STOP))
        notifier._screenChanges.onNext(ScreenChange(next, ScreenChange.StatusChange.START))
    }
}
