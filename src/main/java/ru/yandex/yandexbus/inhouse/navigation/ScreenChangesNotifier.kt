/*
 * Turns RootNavigator screen transitions into a stream of ScreenChange events, with STOP for the
 * screen being left and START for the one arriving, and lets map start and stop be reported for
 * whichever screen is on top. All events go into one BehaviorSubject, so a new subscriber of
 * screenChanges first receives the latest event. start() subscribes through
 * ScreenChangesNotifierStartClosure, and stop() drops that subscription.
 */
package ru.yandex.yandexbus.inhouse.navigation

import ru.yandex.yandexbus.inhouse.utils.Screen
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

class ScreenChangesNotifier(val rootNavigator: RootNavigator) {

    internal val _screenChanges = BehaviorSubject.create<ScreenChange>()

    val screenChanges: Observable<ScreenChange> = _screenChanges

    var subscriptions = CompositeSubscription()

    @Suppress("UNCHECKED_CAST")
    fun start() {
        // Each call adds another subscription, so calling start() twice without stop() in between
        // makes every transition emit its events twice.
        subscriptions.add((rootNavigator.screenTransitions as Observable<Pair<Screen?, Screen>>)
                .subscribe(ScreenChangesNotifierStartClosure(this)))
    }

    /**
     * CompositeSubscription.clear() unsubscribes and removes the held subscriptions but leaves the
     * composite usable, so start() can be called again afterwards.
     */
    fun stop() = subscriptions.clear()

    fun onMapStart() = _screenChanges.onNext(ScreenChange(rootNavigator.topScreen, ScreenChange.StatusChange.START))

    fun onMapStop() = _screenChanges.onNext(ScreenChange(rootNavigator.topScreen, ScreenChange.StatusChange.STOP))
}
